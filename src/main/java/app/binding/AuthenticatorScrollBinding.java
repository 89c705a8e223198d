/*
 * Binds the order_status_fragment layout, whose root is a NestedScrollView, to typed fields. bind
 * makes four direct lookups, then finds the wrong_account_view container and binds it through
 * WrongAccountBinding.bind. As a result, this binding holds a nested binding there rather than a
 * raw view. inflate builds the layout and delegates to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.authenticator.AuthenticatorView;
import com.mobile.components.customfontviews.TextView;
import com.mobile.view.error.ErrorView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.zando.android.app.jalrotor.R;

public final class AuthenticatorScrollBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AuthenticatorView authenticatorViewContent;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView rvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusMoreDetails;

  /**
   * Nested binding for the wrong_account_view subtree. The button and title inside that subtree
   * are reached through its own fields.
   */
  @NonNull
  public final WrongAccountBinding wrongAccountView;

  public AuthenticatorScrollBinding(@NonNull final NestedScrollView scrollView,
      @NonNull final AuthenticatorView authenticatorViewContent, @NonNull final ErrorView errorView,
      @NonNull final RecyclerView rvOrderStatus, @NonNull final TextView tvOrderStatusMoreDetails,
      @NonNull final WrongAccountBinding wrongAccountView) {
    this.scrollView = scrollView;
    this.authenticatorViewContent = authenticatorViewContent;
    this.errorView = errorView;
    this.rvOrderStatus = rvOrderStatus;
    this.tvOrderStatusMoreDetails = tvOrderStatusMoreDetails;
    this.wrongAccountView = wrongAccountView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the scroll view, which is the top of the whole screen.
    return scrollView;
  }

  @NonNull
  public static AuthenticatorScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticatorScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, a non-null parent
    // is needed for the addView below.
    View root = inflater.inflate(R.layout.order_status_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up in order_status_fragment and fails with the name of the first one it lacks. */
  @NonNull
  public static AuthenticatorScrollBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.authenticator_view_content;
    AuthenticatorView authenticatorViewContent = ViewBindings.findChildViewById(rootView, id);
    if (authenticatorViewContent != null) {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView != null) {
        id = R.id.rv_order_status;
        RecyclerView rvOrderStatus = ViewBindings.findChildViewById(rootView, id);
        if (rvOrderStatus != null) {
          id = R.id.tv_order_status_more_details;
          TextView tvOrderStatusMoreDetails = ViewBindings.findChildViewById(rootView, id);
          if (tvOrderStatusMoreDetails != null) {
            id = R.id.wrong_account_view;
            // The container is fetched as a plain View first, because the views inside it are
            // bound in a separate step.
            View wrongAccountViewView = ViewBindings.findChildViewById(rootView, id);
            if (wrongAccountViewView != null) {
              // If a view inside the container is missing, WrongAccountBinding.bind throws and
              // names that inner id, for example tv_wrong_account_title, rather than
              // wrong_account_view. That container must also be a ConstraintLayout for the cast
              // inside that bind.
              WrongAccountBinding wrongAccountView = WrongAccountBinding.bind(wrongAccountViewView);
              // rootView must be a NestedScrollView or the cast throws.
              return new AuthenticatorScrollBinding((NestedScrollView) rootView, authenticatorViewContent, errorView, rvOrderStatus, tvOrderStatusMoreDetails, wrongAccountView);
            }
          }
        }
      }
    }
    // Only the four direct lookups and the container lookup reach this point. For example, if
    // rv_order_status is absent, the message names rv_order_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
