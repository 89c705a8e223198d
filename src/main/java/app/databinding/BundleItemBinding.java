/*
 * Wraps the bundle_item layout so callers get typed references to its views instead of looking
 * them up by id. inflate builds the layout and hands the root to bind. bind finds each child by
 * id, wraps the product image view in its own ImageLoadingBinding, and builds the instance through
 * the private constructor. bind is therefore the only way to obtain an instance. The fields are
 * final and set once, and getRoot returns the ConstraintLayout that bind received.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.TextView;
import com.mobile.products.addcartcomponent.AddCartView;
import com.zando.android.app.R;

/**
 * Binding of one product of a bundle on the product page (bundle_item): image, name, the item and
 * bundle prices with their labels, and the add-to-cart button or quantity control.
 */
public final class BundleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding around the included image layout. ImageLoadingBinding.bind creates it from
   * the view found under product_image.
   */
  @NonNull
  public final ImageLoadingBinding productImage;

  @NonNull
  public final TextView bundleNameText;

  @NonNull
  public final TextView itemPriceTitleText;

  @NonNull
  public final TextView itemPriceText;

  @NonNull
  public final TextView bundlePriceTitleText;

  @NonNull
  public final TextView bundlePriceText;

  @NonNull
  public final View shoppingcartCheckout;

  @NonNull
  public final AddCartView addCartView;

  private BundleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageLoadingBinding productImage, @NonNull TextView bundleNameText,
      @NonNull TextView itemPriceTitleText, @NonNull TextView itemPriceText,
      @NonNull TextView bundlePriceTitleText, @NonNull TextView bundlePriceText,
      @NonNull View shoppingcartCheckout, @NonNull AddCartView addCartView) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.bundleNameText = bundleNameText;
    this.itemPriceTitleText = itemPriceTitleText;
    this.itemPriceText = itemPriceText;
    this.bundlePriceTitleText = bundlePriceTitleText;
    this.bundlePriceText = bundlePriceText;
    this.shoppingcartCheckout = shoppingcartCheckout;
    this.addCartView = addCartView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is passed to LayoutInflater.inflate with attachToRoot false, so it supplies layout
   * parameters without attaching the view. Attaching, if asked, is done afterwards with addView,
   * so attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static BundleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bundle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child must exist, or a NullPointerException names the first missing one.
   */
  @NonNull
  public static BundleItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    // Each break leaves the block, skips the return and lands on the throw. For example, if
    // bundle_price_text is absent, the first five lookups succeed, id is bundle_price_text at the
    // sixth, and the message carries that resource name.
    missingId: {
      id = R.id.product_image;
      View productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }
      id = R.id.bundle_name_text;
      TextView bundleNameText = ViewBindings.findChildViewById(rootView, id);
      if (bundleNameText == null) {
        break missingId;
      }
      id = R.id.item_price_title_text;
      TextView itemPriceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceTitleText == null) {
        break missingId;
      }
      id = R.id.item_price_text;
      TextView itemPriceText = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceText == null) {
        break missingId;
      }
      id = R.id.bundle_price_title_text;
      TextView bundlePriceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bundlePriceTitleText == null) {
        break missingId;
      }
      id = R.id.bundle_price_text;
      TextView bundlePriceText = ViewBindings.findChildViewById(rootView, id);
      if (bundlePriceText == null) {
        break missingId;
      }
      id = R.id.shoppingcart_checkout;
      View shoppingcartCheckout = ViewBindings.findChildViewById(rootView, id);
      if (shoppingcartCheckout == null) {
        break missingId;
      }
      id = R.id.add_cart_view;
      AddCartView addCartView = ViewBindings.findChildViewById(rootView, id);
      if (addCartView == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown. The image binding is created only here, after every lookup
      // has passed.
      return new BundleItemBinding((ConstraintLayout) rootView,
          ImageLoadingBinding.bind(productImage), bundleNameText, itemPriceTitleText,
          itemPriceText, bundlePriceTitleText, bundlePriceText, shoppingcartCheckout,
          addCartView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
