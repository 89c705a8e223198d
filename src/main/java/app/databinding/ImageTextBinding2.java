/*
 * Builds the binding for a fulfilment-details row. inflate creates the layout unattached,
 * optionally adds it to the parent, and hands the new root to bind. bind resolves the badge image,
 * the divider and the shipping text in that order. It constructs the binding only when all three
 * exist and otherwise throws with the missing view's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

/**
 * Holds the shop badge row of the product page's delivery list (pdv_fulfillment_details_item): the
 * express/global badge image, a plain View used as divider, and the shipping text under a
 * ConstraintLayout root.
 */
public final class ImageTextBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView expressImageView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView shippingSubtitle;

  public ImageTextBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView expressImageView,
      @NonNull View divider, @NonNull TextView shippingSubtitle) {
    this.rootView = rootView;
    this.expressImageView = expressImageView;
    this.divider = divider;
    this.shippingSubtitle = shippingSubtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the inflated layout root as the view
    // that bind receives. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.pdv_fulfillment_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding2 bind(@NonNull View rootView) {
    // Each view is looked up in turn; id names the first one that is missing.
    int id;
    missingId: {
      id = R.id.express_image_view;
      ImageView expressImageView = ViewBindings.findChildViewById(rootView, id);
      if (expressImageView == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.shipping_subtitle;
      TextView shippingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingSubtitle == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException.
      return new ImageTextBinding2((ConstraintLayout) rootView, expressImageView, divider,
          shippingSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never receive a partly bound
    // row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
