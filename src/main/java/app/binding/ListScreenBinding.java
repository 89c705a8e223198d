/*
 * Binds the my_account_address_list_fragment layout, rooted in a ConstraintLayout, to typed
 * fields. bind runs its lookups in a fixed chain. At address_list_empty_state it hands the found
 * view to ScrollActionBinding.bind, so the empty state arrives as a nested binding. inflate builds
 * the layout and then goes through bind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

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

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AuthenticatorView authenticatorView;

  /**
   * The platform android.widget.Button, filled from the view with id bt_add_address.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Nested binding built from the view with id address_list_empty_state. Its own fields reach that
   * view's button and two texts.
   */
  @NonNull
  public final ScrollActionBinding headerBinding;

  @NonNull
  public final ErrorView errorView;

  /**
   * Filled from the view with id address_list_loading.
   */
  @NonNull
  public final View dividerOne;

  /**
   * Filled from the view with id address_list_loading_more.
   */
  @NonNull
  public final View dividerTwo;

  @NonNull
  public final RecyclerView recyclerView;

  public ListScreenBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final AuthenticatorView authenticatorView, @NonNull final Button actionButton,
      @NonNull final ConstraintLayout contentLayout,
      @NonNull final ScrollActionBinding headerBinding, @NonNull final ErrorView errorView,
      @NonNull final View dividerOne, @NonNull final View dividerTwo,
      @NonNull final RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.authenticatorView = authenticatorView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.headerBinding = headerBinding;
    this.errorView = errorView;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.my_account_address_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up in my_account_address_list_fragment and fails with the name of the first one it lacks. */
  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // The order is authenticator_view, bt_add_address, cl_address_list_content,
    // address_list_empty_state, error_view, address_list_loading, address_list_loading_more,
    // rv_address_list. The first null stops the chain, with id left on that entry.
    int id;
    id = R.id.authenticator_view;
    AuthenticatorView authenticatorView = ViewBindings.findChildViewById(rootView, id);
    if (authenticatorView != null) {
      id = R.id.bt_add_address;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton != null) {
        id = R.id.cl_address_list_content;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
          id = R.id.address_list_empty_state;
          View headerBindingView = ViewBindings.findChildViewById(rootView, id);
          if (headerBindingView != null) {
            // This runs before error_view is checked. If the empty-state view lacks one of its
            // children, the nested bind throws naming that inner id, for example
            // tv_empty_address_title, and the remaining lookups here never run. The empty-state
            // view itself must be a ScrollView for the cast inside that bind.
            ScrollActionBinding headerBinding = ScrollActionBinding.bind(headerBindingView);
            id = R.id.error_view;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView != null) {
              id = R.id.address_list_loading;
              View dividerOne = ViewBindings.findChildViewById(rootView, id);
              if (dividerOne != null) {
                id = R.id.address_list_loading_more;
                View dividerTwo = ViewBindings.findChildViewById(rootView, id);
                if (dividerTwo != null) {
                  id = R.id.rv_address_list;
                  RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                  if (recyclerView != null) {
                    // The root must be a ConstraintLayout or the cast throws.
                    return new ListScreenBinding((ConstraintLayout) rootView, authenticatorView, actionButton, contentLayout, headerBinding, errorView, dividerOne, dividerTwo, recyclerView);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Only the direct lookups in this method reach here. For example, a missing rv_address_list
    // yields a message naming rv_address_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
