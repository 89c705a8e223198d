/*
 * Abstract data-binding holder for a fulfillment section with title, icon, arrow, price, subtitle
 * and a list view. Its bindable inputs are a delivery text, a Fulfillment, an item count and a
 * limit. Subclasses implement the setters that decide how these values reach the views. The
 * getters read the m-prefixed fields directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.objects.checkout.Fulfillment;
import com.mobile.utils.ui.AutoUpdatableListView;

public abstract class FulfillmentListBinding extends ViewDataBinding {
  @Bindable
  public String mDeliveryText;

  @Bindable
  public Fulfillment mFulfillment;

  /**
   * Boxed Integer rather than int, so null means unset, distinct from a count of 0.
   */
  @Bindable
  public Integer mItemCount;

  /**
   * Also boxed, so an absent limit is null rather than 0.
   */
  @Bindable
  public Integer mLimit;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AutoUpdatableListView list;

  public FulfillmentListBinding(Object _bindingComponent, View _root, TextView title,
      AppCompatImageView icon, AppCompatImageView arrow, TextView price, TextView subtitle,
      AutoUpdatableListView list) {
    super(_bindingComponent, _root, 0);
    this.title = title;
    this.icon = icon;
    this.arrow = arrow;
    this.price = price;
    this.subtitle = subtitle;
    this.list = list;
  }

  public abstract void setDeliveryText( @Nullable String deliveryText);

  public abstract void setFulfillment( @Nullable Fulfillment fulfillment);

  public abstract void setItemCount( @Nullable Integer itemCount);

  public abstract void setLimit( @Nullable Integer limit);

  /**
   * Returns the field as it stands; it stays null until a subclass setter or other code assigns
   * it.
   */
  @Nullable
  public String getDeliveryText() {
    return mDeliveryText;
  }

  @Nullable
  public Fulfillment getFulfillment() {
    return mFulfillment;
  }

  @Nullable
  public Integer getItemCount() {
    return mItemCount;
  }

  @Nullable
  public Integer getLimit() {
    return mLimit;
  }
}
