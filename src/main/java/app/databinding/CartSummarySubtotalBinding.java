package app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Views of the cart summary's subtotal row (include ic_cart_summary_subtotal): the label, the
 * amount and the shipping-fees note. CartSummaryBinding looks them up and builds this binding.
 */
public final class CartSummarySubtotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cartSummarySubtotalFees;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView subtextView;

  public CartSummarySubtotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cartSummarySubtotalFees, @NonNull TextView textView,
      @NonNull TextView subtextView) {
    this.rootView = rootView;
    this.cartSummarySubtotalFees = cartSummarySubtotalFees;
    this.textView = textView;
    this.subtextView = subtextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
