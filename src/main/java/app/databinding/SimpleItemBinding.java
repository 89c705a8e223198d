/*
 * Finds five children of a ConstraintLayout root by id and holds them, or throws naming the first
 * one it cannot find. Only bind looks views up; the constructor takes views that are already
 * resolved.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

/**
 * Views of cart_cross_sell_item: one cross-sell offer under a cart product, with its name, price,
 * image and add button.
 */
public final class SimpleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a plain View, so a view of any class under this id is accepted.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvCrossSellName;

  @NonNull
  public final TextView tvCrossSellPrice;

  @NonNull
  public final ImageView ivCrossSellImage;

  /**
   * Typed as the custom-font TextView: a view of another class under this id fails with
   * ClassCastException at the assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final TextView btCrossSellAdd;

  public SimpleItemBinding(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
      @NonNull TextView tvCrossSellName, @NonNull TextView tvCrossSellPrice,
      @NonNull ImageView ivCrossSellImage, @NonNull TextView btCrossSellAdd) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.tvCrossSellName = tvCrossSellName;
    this.tvCrossSellPrice = tvCrossSellPrice;
    this.ivCrossSellImage = ivCrossSellImage;
    this.btCrossSellAdd = btCrossSellAdd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleItemBinding bind(@NonNull View rootView) {
    // The lookups follow the field order, and a null at any step jumps past the return with id
    // naming that step.
    int id;
    missingId: {
      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }
      id = R.id.tv_cross_sell_name;
      TextView tvCrossSellName = ViewBindings.findChildViewById(rootView, id);
      if (tvCrossSellName == null) {
        break missingId;
      }
      id = R.id.tv_cross_sell_price;
      TextView tvCrossSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCrossSellPrice == null) {
        break missingId;
      }
      id = R.id.iv_cross_sell_image;
      ImageView ivCrossSellImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossSellImage == null) {
        break missingId;
      }
      id = R.id.bt_cross_sell_add;
      TextView btCrossSellAdd = ViewBindings.findChildViewById(rootView, id);
      if (btCrossSellAdd == null) {
        break missingId;
      }
      // The root is cast only once all five children have been found.
      return new SimpleItemBinding((ConstraintLayout) rootView, topDivider, tvCrossSellName,
          tvCrossSellPrice, ivCrossSellImage, btCrossSellAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
