/*
 * Inflates or binds the order_details_fragment layout and keeps typed references to its
 * authenticator view, error view, loading state view, RecyclerView and a nested
 * WrongAccountBinding. Both inflate overloads end in bind, which looks each child up by id and
 * calls the constructor only when every lookup succeeds. An instance returned from inflate or bind
 * therefore has all six references set. The root is cast to ConstraintLayout, and getRoot returns
 * it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.authenticator.AuthenticatorView;
import com.mobile.view.error.ErrorView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.zando.android.app.jalrotor.R;

/**
 * Holds an authenticator view, error view, divider and list, plus wrongAccountView, a nested
 * WrongAccountBinding whose views are reached through it.
 */
@SuppressWarnings("all")
public final class AuthErrorListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AuthenticatorView authenticatorViewContent;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final View loadingState;

  @NonNull
  public final RecyclerView rvOrderDetails;

  @NonNull
  public final WrongAccountBinding wrongAccountView;

  /**
   * Arguments are stored as given, with no checks; bind passes them in field order, root first.
   */
  public AuthErrorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AuthenticatorView authenticatorViewContent,
      @NonNull ErrorView errorView, @NonNull View loadingState, @NonNull RecyclerView rvOrderDetails,
      @NonNull WrongAccountBinding wrongAccountView) {
    this.rootView = rootView;
    this.authenticatorViewContent = authenticatorViewContent;
    this.errorView = errorView;
    this.loadingState = loadingState;
    this.rvOrderDetails = rvOrderDetails;
    this.wrongAccountView = wrongAccountView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthErrorListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root's XML layout params and nothing is attached;
    // the caller adds the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthErrorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; when attachToParent is true the root is added by hand
    // afterwards, so bind always gets the layout's own root. A true flag with a null parent throws
    // on addView.
    View root = inflater.inflate(R.layout.order_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up in order_details_fragment and fails with the name of the first one it lacks. */
  @NonNull
  public static AuthErrorListBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a miss it still holds the id that failed,
    // which the throw at the end reports.
    id = R.id.authenticator_view_content;
    AuthenticatorView authenticatorViewContent = ViewBindings.findChildViewById(rootView, id);
    if (authenticatorViewContent != null) {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView != null) {
        id = R.id.loading_state;
        View loadingState = ViewBindings.findChildViewById(rootView, id);
        if (loadingState != null) {
          id = R.id.rv_order_details;
          RecyclerView rvOrderDetails = ViewBindings.findChildViewById(rootView, id);
          if (rvOrderDetails != null) {
            id = R.id.wrong_account_view;
            // The wrong-account container is fetched as a plain View and handed to
            // WrongAccountBinding.bind; any exception that call throws propagates unchanged
            // instead of reaching the message below.
            View wrongAccountViewView = ViewBindings.findChildViewById(rootView, id);
            if (wrongAccountViewView != null) {
              WrongAccountBinding wrongAccountView = WrongAccountBinding.bind(wrongAccountViewView);
              // The cast assumes the layout root is a ConstraintLayout; any other root type throws
              // ClassCastException here, after all lookups have succeeded.
              return new AuthErrorListBinding((ConstraintLayout) rootView, authenticatorViewContent, errorView, loadingState, rvOrderDetails, wrongAccountView);
            }
          }
        }
      }
    }
    // getResourceName turns the last id tried into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
