/*
 * Holds typed references to the views of the cart checkout bar and builds them from an inflated
 * layout. bind looks up each required child by id in a fixed order, wraps the included shimmer
 * skeleton in its own ShimmerSkeletonBinding3, and returns a binding whose getRoot is the top
 * ConstraintLayout. Any missing view stops the lookup and throws with that view's resource name,
 * so a layout change that drops or renames one of these ids fails at bind time rather than later.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

public final class CartCheckoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout checkoutContent;

  @NonNull
  public final ShimmerSkeletonBinding3 skeletonBinding;

  @NonNull
  public final AppCompatImageView orderButton;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final View shadowView;

  public CartCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout checkoutContent, @NonNull ShimmerSkeletonBinding3 skeletonBinding,
      @NonNull AppCompatImageView orderButton, @NonNull TextView totalText,
      @NonNull View shadowView) {
    this.rootView = rootView;
    this.checkoutContent = checkoutContent;
    this.skeletonBinding = skeletonBinding;
    this.orderButton = orderButton;
    this.totalText = totalText;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored in id before its lookup, so breaking out of this labelled block leaves id
    // naming the first view that was not found, which the throw below reports.
    missingId: {
      id = R.id.cl_cart_checkout_content;
      ConstraintLayout checkoutContent = ViewBindings.findChildViewById(rootView, id);
      if (checkoutContent == null) {
        break missingId;
      }

      id = R.id.ic_cart_checkout_skeleton;
      View icCartCheckoutSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (icCartCheckoutSkeleton == null) {
        break missingId;
      }

      // The skeleton's own children are looked up inside the included layout
      int skeletonId = R.id.view1;
      // skeletonId moves on to view2 only after view1 is found, so if view1 is missing view2 is
      // never searched and the message names view1; if view1 exists but view2 does not, it names
      // view2.
      View skeletonFirstView = ViewBindings.findChildViewById(icCartCheckoutSkeleton, skeletonId);
      View skeletonSecondView = null;
      if (skeletonFirstView != null) {
        skeletonId = R.id.view2;
        skeletonSecondView = ViewBindings.findChildViewById(icCartCheckoutSkeleton, skeletonId);
      }
      if (skeletonSecondView == null) {
        String missingSkeletonId = icCartCheckoutSkeleton.getResources().getResourceName(skeletonId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingSkeletonId));
      }
      // The included root is cast to ShimmerFrameLayout, so the skeleton include must have that
      // type at its root or this throws ClassCastException.
      ShimmerSkeletonBinding3 skeletonBinding = new ShimmerSkeletonBinding3(
          (ShimmerFrameLayout) icCartCheckoutSkeleton, skeletonFirstView, skeletonSecondView);

      id = R.id.iv_checkout_call_to_order_button;
      AppCompatImageView orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.tv_checkout_total;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.v_shadow;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      return new CartCheckoutBinding((ConstraintLayout) rootView, checkoutContent, skeletonBinding,
          orderButton, totalText, shadowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
