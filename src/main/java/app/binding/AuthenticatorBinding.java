/*
 * Binds the views of the my_account_user_data_fragment layout to typed fields. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks each required child up by id,
 * casts the root to NoNestedScrollView and builds the binding, and getRoot returns that root. A
 * null lookup makes bind throw, so a binding returned by bind holds every view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mobile.authenticator.AuthenticatorView;
import com.mobile.components.customfontviews.TextView;
import com.mobile.components.scrollview.NoNestedScrollView;
import com.mobile.view.error.ErrorView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.zando.android.app.jalrotor.R;

public final class AuthenticatorBinding implements ViewBinding {

  /**
   * The layout root, taken by casting the view given to bind rather than by an id lookup.
   */
  @NonNull
  public final NoNestedScrollView scrollView;

  @NonNull
  public final AuthenticatorView authenticatorView;

  @NonNull
  public final ErrorView errorView;

  /**
   * loadingState is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View loadingState;

  @NonNull
  public final RelativeLayout mainContentContainer;

  @NonNull
  public final LinearLayout userDataContainer;

  @NonNull
  public final TextView userDataSaveButton;

  /**
   * Stores the views as given, without checks; missing views are caught in bind, not here.
   */
  public AuthenticatorBinding(
    @NonNull NoNestedScrollView scrollView,
    @NonNull AuthenticatorView authenticatorView, @NonNull ErrorView errorView,
    @NonNull View loadingState, @NonNull RelativeLayout mainContentContainer,
    @NonNull LinearLayout userDataContainer, @NonNull TextView userDataSaveButton) {
    this.scrollView = scrollView;
    this.authenticatorView = authenticatorView;
    this.errorView = errorView;
    this.loadingState = loadingState;
    this.mainContentContainer = mainContentContainer;
    this.userDataContainer = userDataContainer;
    this.userDataSaveButton = userDataSaveButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return scrollView;
  }

  @NonNull
  public static AuthenticatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false here even when attachToParent is true. A non-null parent
    // still supplies the root's layout parameters, and attaching is done only by the addView call
    // below.
    View root = inflater.inflate(R.layout.my_account_user_data_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up in my_account_user_data_fragment and fails with the name of the first one it lacks. */
  @NonNull
  public static AuthenticatorBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a failed check it names the view that was
    // missing. For example, if authenticator_view is found but error_view is not, the check after
    // the error_view lookup fails while id is still R.id.error_view, and that name goes into the
    // message.
    int id;
    id = R.id.authenticator_view;
    AuthenticatorView authenticatorView = ViewBindings.findChildViewById(rootView, id);
    if (authenticatorView != null) {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView != null) {
        id = R.id.loading_state;
        View loadingState = ViewBindings.findChildViewById(rootView, id);
        if (loadingState != null) {
          id = R.id.main_content_container;
          RelativeLayout mainContentContainer = ViewBindings.findChildViewById(rootView, id);
          if (mainContentContainer != null) {
            id = R.id.user_data_container;
            LinearLayout userDataContainer = ViewBindings.findChildViewById(rootView, id);
            if (userDataContainer != null) {
              id = R.id.user_data_save_button;
              TextView userDataSaveButton = ViewBindings.findChildViewById(rootView, id);
              if (userDataSaveButton != null) {
                // A root of another type throws ClassCastException at this cast instead of the
                // missing-view exception.
                return new AuthenticatorBinding((NoNestedScrollView) rootView, authenticatorView, errorView, loadingState, mainContentContainer, userDataContainer, userDataSaveButton);
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
