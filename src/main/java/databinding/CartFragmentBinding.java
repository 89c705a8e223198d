/*
 * Groups the cart screen's views under a FrameLayout root: the error screen, the included checkout
 * bar, the nested coordinator content and the cart list. With no inflate or bind here, the caller
 * must find each child and bind the included bar before construction.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding.CartCheckoutBinding;
import com.mobile.components.NestedCoordinatorLayout;
import com.mobile.view.error.ErrorView;

/**
 * Views of cart_fragment. CartFragment looks each child up itself and builds this binding.
 */
public final class CartFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorView cartErrorScreen;

  /**
   * A nested binding rather than a view, so the checkout bar's own children are reached through
   * it.
   */
  @NonNull
  public final CartCheckoutBinding icCartCheckoutBar;

  @NonNull
  public final NestedCoordinatorLayout nclCartContent;

  @NonNull
  public final RecyclerView rvCart;

  public CartFragmentBinding(@NonNull FrameLayout rootView, @NonNull ErrorView cartErrorScreen,
      @NonNull CartCheckoutBinding icCartCheckoutBar,
      @NonNull NestedCoordinatorLayout nclCartContent, @NonNull RecyclerView rvCart) {
    this.rootView = rootView;
    this.cartErrorScreen = cartErrorScreen;
    this.icCartCheckoutBar = icCartCheckoutBar;
    this.nclCartContent = nclCartContent;
    this.rvCart = rvCart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
