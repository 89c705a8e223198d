package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.authenticator.AuthenticatorView;
import com.mobile.view.error.ErrorView;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AuthenticatorView authenticatorView;

  /**
   * This is android.widget.Button, not the custom-font Button that ScrollActionBinding uses, so
   * the two action buttons differ in type.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A nested binding whose root is a ScrollView; its own actionButton is separate from this one.
   */
  @NonNull
  public final ScrollActionBinding headerBinding;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Two ConstraintLayout parameters and two divider Views are positional, so swapping either pair
   * compiles.
   */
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
}
