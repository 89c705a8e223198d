/*
 * Declares a data binding for a web error screen: a scroll view, three text views and two bindable
 * model fields that concrete subclasses fill through the abstract setters. inflate builds it from
 * its layout through DataBindingUtil.
 */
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

public abstract class ProductDetailsBinding3 extends ViewDataBinding {
  public static final int defaultFlags;

  @NonNull
  public final NestedScrollView webErrorScrollView;

  @NonNull
  public final TextView tvWebErrorLiveChat;

  @NonNull
  public final TextView tvWebErrorOrderNr;

  @NonNull
  public final TextView tvWebErrorContact;

  @Bindable
  public DataState mProductItem;

  @Bindable
  public ErrorRetryHandler mSellerItem;

  static {
    defaultFlags = 0;
  }

  public ProductDetailsBinding3(Object _bindingComponent, View _root,
      NestedScrollView scrollView, TextView titleText, TextView priceText, TextView subtitleText) {
    // Passes 0 as the number of observable local fields, so this binding tracks no observable
    // fields of its own.
    super(_bindingComponent, _root, 0);
    this.webErrorScrollView = scrollView;
    // Parameters map by position, not by name: titleText fills tvWebErrorLiveChat, priceText fills
    // tvWebErrorOrderNr and subtitleText fills tvWebErrorContact.
    this.tvWebErrorLiveChat = titleText;
    this.tvWebErrorOrderNr = priceText;
    this.tvWebErrorContact = subtitleText;

  }

  public abstract void setProductItem(@Nullable DataState ProductItem);

  public abstract void setFragment(@Nullable Fragment Fragment);

  public abstract void setSellerItem(@Nullable ErrorRetryHandler SellerItem);

  /** Inflates webview_error_fragment (the web page error screen). */
  @NonNull
  public static ProductDetailsBinding3 inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.zando.android.app.R.layout.webview_error_fragment, root, attachToRoot);
  }
}
