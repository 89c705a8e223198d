/*
 * Declares the abstract data-binding base for a price layout with a price text and a discount
 * text. A concrete binding stores PriceRules through setPriceRules, and getPriceRules returns
 * whatever was last stored, or null until then.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.objects.cart.PriceRules;

public abstract class PriceRulesBinding extends ViewDataBinding {
  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView discountText;

  @Bindable
  public PriceRules mPriceRules;

  public PriceRulesBinding(Object _bindingComponent, View _root,
      TextView priceText, TextView discountText) {
    super(_bindingComponent, _root, 0);
    this.priceText = priceText;
    this.discountText = discountText;
  }

  public abstract void setPriceRules(@Nullable PriceRules priceRules);

  @Nullable
  public PriceRules getPriceRules() {
    return mPriceRules;
  }
}
