/*
 * Gives typed access to the views of the carousel_item layout. The inflate overloads create the
 * layout and pass its root to bind. bind finds each child by id in turn, binds the image's
 * included layout through ImageLoadingBinding2 as soon as that view is found, and passes
 * everything to the constructor. A missing child stops bind with a NullPointerException that names
 * its id. The constructor is public, so a caller can also assemble an instance from views it
 * already holds. rootView is a public field as well as the value getRoot returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

/**
 * Binding of a product card of the catalog carousel (carousel_item): image with its loading progress, name,
 * discount, price, and the items-sold bar with its text (grouped by group_mlp). CatalogCarouselAdapter binds it.
 */
public final class CarouselItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageLoadingBinding2 catalogCarouselProductImage;

  @NonNull
  public final TextView catalogCarouselProductName;

  @NonNull
  public final TextView catalogCarouselProductDiscountPercentage;

  @NonNull
  public final TextView catalogCarouselProductPrice;

  @NonNull
  public final ProgressBar itemsSoldProgress;

  @NonNull
  public final TextView itemsSoldText;

  /**
   * Setting this Group's visibility applies to every view it references in the ConstraintLayout,
   * so those views show or hide together.
   */
  @NonNull
  public final Group groupMlp;

  public CarouselItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageLoadingBinding2 catalogCarouselProductImage,
      @NonNull TextView catalogCarouselProductName,
      @NonNull TextView catalogCarouselProductDiscountPercentage,
      @NonNull TextView catalogCarouselProductPrice, @NonNull ProgressBar itemsSoldProgress,
      @NonNull TextView itemsSoldText, @NonNull Group groupMlp) {
    this.rootView = rootView;
    this.catalogCarouselProductImage = catalogCarouselProductImage;
    this.catalogCarouselProductName = catalogCarouselProductName;
    this.catalogCarouselProductDiscountPercentage = catalogCarouselProductDiscountPercentage;
    this.catalogCarouselProductPrice = catalogCarouselProductPrice;
    this.itemsSoldProgress = itemsSoldProgress;
    this.itemsSoldText = itemsSoldText;
    this.groupMlp = groupMlp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. Attaching happens afterwards
   * through addView, so attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselItemBinding bind(@NonNull View rootView) {
    // Each view is looked up in layout order; id names the first one that is missing.
    int id;
    // A break jumps past the return to the throw, and id still holds the lookup that failed. For
    // example, if items_sold_text is absent, the first five lookups pass and the message names
    // items_sold_text.
    missingId: {
      id = R.id.catalog_carousel_product_image;
      View catalogCarouselProductImageView = ViewBindings.findChildViewById(rootView, id);
      if (catalogCarouselProductImageView == null) {
        break missingId;
      }
      // Bound here, before the other lookups, so anything thrown while binding the image surfaces
      // ahead of a later missing-view error.
      ImageLoadingBinding2 catalogCarouselProductImage = ImageLoadingBinding2.bind(catalogCarouselProductImageView);

      id = R.id.catalog_carousel_product_name;
      TextView catalogCarouselProductName = ViewBindings.findChildViewById(rootView, id);
      if (catalogCarouselProductName == null) {
        break missingId;
      }

      id = R.id.catalog_carousel_product_discount_percentage;
      TextView catalogCarouselProductDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (catalogCarouselProductDiscountPercentage == null) {
        break missingId;
      }

      id = R.id.catalog_carousel_product_price;
      TextView catalogCarouselProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (catalogCarouselProductPrice == null) {
        break missingId;
      }

      id = R.id.items_sold_progress;
      ProgressBar itemsSoldProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemsSoldProgress == null) {
        break missingId;
      }

      id = R.id.items_sold_text;
      TextView itemsSoldText = ViewBindings.findChildViewById(rootView, id);
      if (itemsSoldText == null) {
        break missingId;
      }

      // The Group is looked up like any child view, so its id must exist in the layout for bind to
      // succeed.
      id = R.id.group_mlp;
      Group groupMlp = ViewBindings.findChildViewById(rootView, id);
      if (groupMlp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown.
      return new CarouselItemBinding((ConstraintLayout) rootView, catalogCarouselProductImage, catalogCarouselProductName, catalogCarouselProductDiscountPercentage, catalogCarouselProductPrice, itemsSoldProgress, itemsSoldText, groupMlp);
    }
    // getResourceName converts the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
