package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.checkout.summary.CheckoutSummaryViewModel;
import com.mobile.components.customfontviews.Button;
import com.mobile.components.customfontviews.TextView;
import com.mobile.utils.compoundviews.ButtonLoadingWrapper;

import app.ui.state.AddressActionState;
import app.ui.state.LoadingState;
import app.summary.CheckoutSummaryHandler;

/**
 * Abstract base for the checkout summary binding. Views are assigned once in the constructor; the
 * five binding variables change only through the abstract setters.
 */
public abstract class CheckoutSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtotalLabel;

  @NonNull
  public final TextView subtotalValue;

  @NonNull
  public final TextView shippingLabel;

  @NonNull
  public final TextView shippingValue;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final TextView discountValue;

  @NonNull
  public final LinearLayout discountRow;

  @NonNull
  public final TextView grandTotalLabel;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button placeOrderButton;

  @NonNull
  public final ButtonLoadingWrapper submitButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final Button applyCouponButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button checkoutButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView couponText;

  /**
   * includedInfo is an included layout held as its own binding, so its views are reached through
   * it.
   */
  @NonNull
  public final CartTotalsBaseBinding includedInfo;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView noteText;

  /**
   * The fields keep an m prefix that the setter names drop; for example, setSummaryHandler is the
   * setter for mSummaryHandler.
   */
  @Bindable
  public CheckoutSummaryHandler mSummaryHandler;

  @Bindable
  public AddressActionState mItemState;

  @Bindable
  public LoadingState mPresenter;

  @Bindable
  public Fragment mFragment;

  @Bindable
  public CheckoutSummaryViewModel mViewModel;

  /**
   * The 25 view arguments are positional, and many share a type (TextView, Button, View), so a
   * swapped argument still compiles. Their order must match the assignments below.
   */
  public CheckoutSummaryBinding(Object _bindingComponent, View _root,
      TextView subtotalLabel, TextView subtotalValue, TextView shippingLabel,
      TextView shippingValue, TextView totalLabel, View firstDivider, TextView discountLabel,
      TextView discountValue, LinearLayout discountRow, TextView grandTotalLabel,
      View secondDivider, TextView totalValue, NestedScrollView scrollView,
      Button placeOrderButton, ButtonLoadingWrapper submitButton, CardView cardView,
      RecyclerView itemsRecycler, Button applyCouponButton, ConstraintLayout rootLayout,
      Button checkoutButton, Button continueButton, TextView couponText,
      CartTotalsBaseBinding includedInfo, Button cancelButton, TextView noteText) {
    // Reserves 10 local observable field ids for the subclass's LiveData or observable
    // registrations.
    super(_bindingComponent, _root, 10);
    this.subtotalLabel = subtotalLabel;
    this.subtotalValue = subtotalValue;
    this.shippingLabel = shippingLabel;
    this.shippingValue = shippingValue;
    this.totalLabel = totalLabel;
    this.firstDivider = firstDivider;
    this.discountLabel = discountLabel;
    this.discountValue = discountValue;
    this.discountRow = discountRow;
    this.grandTotalLabel = grandTotalLabel;
    this.secondDivider = secondDivider;
    this.totalValue = totalValue;
    this.scrollView = scrollView;
    this.placeOrderButton = placeOrderButton;
    this.submitButton = submitButton;
    this.cardView = cardView;
    this.itemsRecycler = itemsRecycler;
    this.applyCouponButton = applyCouponButton;
    this.rootLayout = rootLayout;
    this.checkoutButton = checkoutButton;
    this.continueButton = continueButton;
    this.couponText = couponText;
    this.includedInfo = includedInfo;
    this.cancelButton = cancelButton;
    this.noteText = noteText;
  }

  public abstract void setSummaryHandler(@Nullable CheckoutSummaryHandler summaryHandler);

  public abstract void setItemState(@Nullable AddressActionState itemState);

  public abstract void setPresenter(@Nullable LoadingState presenter);

  public abstract void setFragment(@Nullable Fragment fragment);

  public abstract void setViewModel(@Nullable CheckoutSummaryViewModel viewModel);

  @Nullable
  public CheckoutSummaryHandler getSummaryHandler() {
    return mSummaryHandler;
  }

  @Nullable
  public AddressActionState getItemState() {
    return mItemState;
  }

  @Nullable
  public LoadingState getPresenter() {
    return mPresenter;
  }

  @Nullable
  public Fragment getFragment() {
    return mFragment;
  }

  @Nullable
  public CheckoutSummaryViewModel getViewModel() {
    return mViewModel;
  }
}
