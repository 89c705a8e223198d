/*
 * Abstract data binding base for the checkout summary screen: it stores the address, delivery,
 * payment, voucher and fulfillment views plus an included totals binding, and declares five
 * bindable variables. Values reach those variables through abstract setters that a concrete
 * subclass implements, while the getters simply return whatever was last stored. The constructor
 * hands the root view and the binding component to ViewDataBinding along with the number of local
 * fields the binding may observe.
 */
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

public abstract class CheckoutSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView summaryAddressRegion;

  @NonNull
  public final TextView summaryAddressStreet;

  @NonNull
  public final TextView summaryAddressPhone;

  @NonNull
  public final TextView summaryAddressCity;

  @NonNull
  public final TextView summaryAddressName;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final TextView summaryDeliveryTime;

  @NonNull
  public final TextView summaryDeliveryMethod;

  @NonNull
  public final LinearLayout ralreTixDetails;

  @NonNull
  public final TextView summaryPaymentMethod;

  @NonNull
  public final View voucherDivider;

  @NonNull
  public final TextView voucherCode;

  @NonNull
  public final NestedScrollView summaryScrollView;

  @NonNull
  public final Button placeOrderButton;

  @NonNull
  public final ButtonLoadingWrapper placeOrderLoadingWrapper;

  @NonNull
  public final CardView fulfillmentCard;

  @NonNull
  public final RecyclerView fulfillmentList;

  @NonNull
  public final Button changeAddressButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button changeDeliveryButton;

  @NonNull
  public final Button changePaymentButton;

  @NonNull
  public final TextView fulfillmentTitle;

  /**
   * Included totals layout, held as its own child binding rather than as a view.
   */
  @NonNull
  public final CartTotalsBaseBinding includedInfo;

  @NonNull
  public final Button removeVoucherButton;

  @NonNull
  public final TextView voucherLabel;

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
   * Fields are filled strictly by position, not by parameter name: for example subtotalLabel is
   * stored in summaryAddressRegion, applyCouponButton in changeAddressButton and noteText in
   * voucherLabel. Many parameters share the TextView or Button type, so passing views in the wrong
   * order still compiles but binds text and clicks to the wrong view.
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
    // 10 is the local field count passed to ViewDataBinding, i.e. how many observable slots this
    // binding reserves.
    super(_bindingComponent, _root, 10);
    this.summaryAddressRegion = subtotalLabel;
    this.summaryAddressStreet = subtotalValue;
    this.summaryAddressPhone = shippingLabel;
    this.summaryAddressCity = shippingValue;
    this.summaryAddressName = totalLabel;
    this.firstDivider = firstDivider;
    this.summaryDeliveryTime = discountLabel;
    this.summaryDeliveryMethod = discountValue;
    this.ralreTixDetails = discountRow;
    this.summaryPaymentMethod = grandTotalLabel;
    this.voucherDivider = secondDivider;
    this.voucherCode = totalValue;
    this.summaryScrollView = scrollView;
    this.placeOrderButton = placeOrderButton;
    this.placeOrderLoadingWrapper = submitButton;
    this.fulfillmentCard = cardView;
    this.fulfillmentList = itemsRecycler;
    this.changeAddressButton = applyCouponButton;
    this.rootLayout = rootLayout;
    this.changeDeliveryButton = checkoutButton;
    this.changePaymentButton = continueButton;
    this.fulfillmentTitle = couponText;
    this.includedInfo = includedInfo;
    this.removeVoucherButton = cancelButton;
    this.voucherLabel = noteText;
  }

  public abstract void setSummaryHandler(@Nullable CheckoutSummaryHandler summaryHandler);

  public abstract void setItemState(@Nullable AddressActionState itemState);

  public abstract void setPresenter(@Nullable LoadingState presenter);

  public abstract void setFragment(@Nullable Fragment fragment);

  public abstract void setViewModel(@Nullable CheckoutSummaryViewModel viewModel);

  /**
   * Each getter returns its field as stored, which is null until the matching setter has run.
   */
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
