/*
 * Binds the open-list arrow image and the title text of an already inflated header row, and fails
 * fast when either child is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

/**
 * Views of cart_cross_sell_parent_item: the cross-sell header of a cart product, with its title
 * and the arrow that opens the list.
 */
public final class EmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOpenCrossSell;

  @NonNull
  public final TextView tvCartCrossSellTitle;

  public EmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOpenCrossSell, @NonNull TextView tvCartCrossSellTitle) {
    this.rootView = rootView;
    this.ivOpenCrossSell = ivOpenCrossSell;
    this.tvCartCrossSellTitle = tvCartCrossSellTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutBinding bind(@NonNull View rootView) {
    // Lookups run arrow first, then title; id holds the ID last requested, and that is the ID the
    // error branch reports.
    int id = R.id.iv_open_cross_sell;
    ImageView ivOpenCrossSell = ViewBindings.findChildViewById(rootView, id);
    if (ivOpenCrossSell != null) {
      id = R.id.tv_cart_cross_sell_title;
      TextView tvCartCrossSellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCrossSellTitle != null) {
        // The cast requires the bound root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        return new EmptyLayoutBinding((ConstraintLayout) rootView, ivOpenCrossSell, tvCartCrossSellTitle);
      }
    }
    // Example: with the arrow present but tv_cart_cross_sell_title absent, id still equals
    // R.id.tv_cart_cross_sell_title. getResourceName turns it into the full package:type/entry
    // name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
