package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.mobile.components.customfontviews.TextView;

import retry.ErrorRetryHandler;
import app.ui.state.DataState;

/**
 * Abstract base for the product details layout. A subclass supplies the setters and the binding
 * pass.
 */
public abstract class ProductDetailsBinding3 extends ViewDataBinding {
  public static final int defaultFlags;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  public DataState mProductItem;

  @Bindable
  public ErrorRetryHandler mSellerItem;

  static {
    defaultFlags = 0;
  }

  public ProductDetailsBinding3(Object _bindingComponent, View _root,
      NestedScrollView scrollView, TextView titleText, TextView priceText, TextView subtitleText) {
    // The 0 is the count of observed local fields, so the superclass sets up no field listeners.
    super(_bindingComponent, _root, 0);
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;

  }

  public abstract void setProductItem(@Nullable DataState ProductItem);

  public abstract void setFragment(@Nullable Fragment Fragment);

  public abstract void setSellerItem(@Nullable ErrorRetryHandler SellerItem);
}
