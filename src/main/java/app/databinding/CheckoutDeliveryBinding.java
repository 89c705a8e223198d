/*
 * Declares the views and five binding variables of the older checkout's delivery step for a
 * concrete subclass. The constructor stores each view in a final field, including the nested
 * CheckoutFormBinding2 of an included layout, and tells the superclass to track thirteen
 * observable local fields. Each variable has a getter that returns the field as it stands and an
 * abstract setter. The accessor names differ from the field names, so the pairing must be read
 * from the code rather than inferred from the names.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.checkout.delivery.CheckoutDeliveryViewModel;
import com.mobile.components.customfontviews.Button;
import com.mobile.components.customfontviews.TextView;

import app.checkout.listeners.NavigationCallbacks;
import app.ui.state.AddressActionState;
import app.ui.state.LoadingState;

/**
 * Base for the delivery step of the older checkout (fragment_checkout_delivery): the address, the
 * delivery options, the shipments, the package consolidation choice and the totals.
 */
public abstract class CheckoutDeliveryBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ConstraintLayout deliveryContainer;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView hint;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final View divider;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView totalText;

  /**
   * Binding of an included layout. Its views are reached through this object rather than through
   * fields of this class.
   */
  @NonNull
  public final CheckoutFormBinding2 includedBinding;

  @Bindable
  protected NavigationCallbacks itemState;

  @Bindable
  protected AddressActionState summary;

  @Bindable
  protected Fragment fragment;

  @Bindable
  protected LoadingState optionState;

  @Bindable
  protected CheckoutDeliveryViewModel viewModel;

  /**
   * Views map by position: for example, the third argument is titleText and the last is
   * includedBinding. confirmButton and cancelButton share the Button type, and optionsList and
   * itemsList share RecyclerView, so swapping either pair compiles but binds the wrong view.
   */
  public CheckoutDeliveryBinding(Object bindingComponent, View root, TextView titleText,
      TextView subtitleText, TextView priceText, TextView noteText, TextView footerText,
      LinearLayout detailsLayout, Button confirmButton, ConstraintLayout deliveryContainer,
      RecyclerView optionsList, AppCompatImageView icon, TextView label, TextView hint,
      Button cancelButton, View divider, CardView cardView, AppCompatCheckBox checkBox,
      RecyclerView itemsList, TextView totalText, CheckoutFormBinding2 includedBinding) {
    // Local fields 0 to 12: the view model's live data and the included totals.
    super(bindingComponent, root, 13);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.noteText = noteText;
    this.footerText = footerText;
    this.detailsLayout = detailsLayout;
    this.confirmButton = confirmButton;
    this.deliveryContainer = deliveryContainer;
    this.optionsList = optionsList;
    this.icon = icon;
    this.label = label;
    this.hint = hint;
    this.cancelButton = cancelButton;
    this.divider = divider;
    this.cardView = cardView;
    this.checkBox = checkBox;
    this.itemsList = itemsList;
    this.totalText = totalText;
    this.includedBinding = includedBinding;
  }

  /**
   * Returns the itemState field, a NavigationCallbacks, despite the view-model name. It is null
   * until the matching setter runs.
   */
  @Nullable
  public NavigationCallbacks getIncludedViewModel() {
    return itemState;
  }

  /**
   * Returns the summary field, an AddressActionState.
   */
  @Nullable
  public AddressActionState getActionState() {
    return summary;
  }

  @Nullable
  public Fragment getFragment() {
    return fragment;
  }

  /**
   * Returns the optionState field, a LoadingState, despite the view-model name.
   */
  @Nullable
  public LoadingState getOptionsViewModel() {
    return optionState;
  }

  @Nullable
  public CheckoutDeliveryViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Setter counterpart of getIncludedViewModel, so the concrete binding targets itemState. Null is
   * accepted.
   */
  public abstract void setIncludedViewModel(@Nullable NavigationCallbacks navigationCallbacks);

  /**
   * Pairs with getActionState and the summary field.
   */
  public abstract void setActionState(@Nullable AddressActionState actionState);

  public abstract void setFragment(@Nullable Fragment fragment);

  /**
   * Pairs with getOptionsViewModel and the optionState field.
   */
  public abstract void setOptionsViewModel(@Nullable LoadingState loadingState);

  /**
   * Pairs with getViewModel and the viewModel field. This is the only variable whose accessor
   * names match its field name.
   */
  public abstract void setViewModel(@Nullable CheckoutDeliveryViewModel viewModel);
}
