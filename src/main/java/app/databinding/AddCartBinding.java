package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;
import com.mobile.components.stock.StockInfoView;
import com.mobile.products.addcartcomponent.AddCartView;

/**
 * Binding for the add-to-cart block: the AddCartView, a stock info view, a spacer and three text
 * views named only by number.
 */
public final class AddCartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AddCartView addCartView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final StockInfoView ucProductListingInfo;

  /**
   * Arguments follow the field order, with the root first.
   */
  public AddCartBinding(@NonNull ConstraintLayout rootView, @NonNull AddCartView addCartView,
      @NonNull Space spacer, @NonNull TextView textView61, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull StockInfoView ucProductListingInfo) {
    this.rootView = rootView;
    this.addCartView = addCartView;
    this.spacer = spacer;
    this.textView61 = textView61;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.ucProductListingInfo = ucProductListingInfo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
