/*
 * Inflates the cart summary layout unattached and resolves every required view by id into an
 * immutable holder. Four of the looked-up views are included sub-layouts. For each one, the
 * children are searched under that include's own root and wrapped in a nested binding object
 * before the next outer id is checked. The first missing view, outer or nested, stops the whole
 * build with a NullPointerException that names its resource. The returned object keeps the
 * FrameLayout root together with all the views and nested bindings.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

/**
 * Every field is final and set once by the constructor, so a binding describes one inflated view
 * tree for its whole life.
 */
public final class CartSummaryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout cartSummaryEntries;

  @NonNull
  public final AppCompatTextView cartSummaryHeader;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final ItemRowBinding shippingExhaustive;

  @NonNull
  public final SimpleRowBinding shippingSimple;

  @NonNull
  public final CartSummarySkeletonBinding skeleton;

  @NonNull
  public final CartSummarySubtotalBinding subtotal;

  /**
   * Only stores the references and checks nothing; inflate is the path that verifies each view
   * exists before calling it.
   */
  public CartSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cartSummaryEntries, @NonNull AppCompatTextView cartSummaryHeader,
      @NonNull ConstraintLayout content, @NonNull View divider,
      @NonNull ItemRowBinding shippingExhaustive, @NonNull SimpleRowBinding shippingSimple,
      @NonNull CartSummarySkeletonBinding skeleton, @NonNull CartSummarySubtotalBinding subtotal) {
    this.rootView = rootView;
    this.cartSummaryEntries = cartSummaryEntries;
    this.cartSummaryHeader = cartSummaryHeader;
    this.content = content;
    this.divider = divider;
    this.shippingExhaustive = shippingExhaustive;
    this.shippingSimple = shippingSimple;
    this.skeleton = skeleton;
    this.subtotal = subtotal;
  }

  @NonNull
  public static CartSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, parent only supplies layout params, and the caller must add the
    // returned root to a parent itself.
    View rootView = inflater.inflate(R.layout.cart_summary_item, parent, false);
    // A missing required view fails with the resource name of its id, looked up on the view
    // that should contain it.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that failed. The
    // code after the block can therefore report exactly that view. A full success returns from
    // inside the block and never reaches the throw.
    missingId: {
      id = R.id.cart_summary_entries;
      LinearLayout cartSummaryEntries = ViewBindings.findChildViewById(rootView, id);
      if (cartSummaryEntries == null) {
        break missingId;
      }

      id = R.id.cart_summary_header;
      AppCompatTextView cartSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (cartSummaryHeader == null) {
        break missingId;
      }

      id = R.id.cl_cart_summary_content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider_summary_cart;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ic_cart_summary_shipping_exhaustive;
      // The include is fetched as a plain View and cast to ConstraintLayout only when
      // ItemRowBinding is built. A wrong root type therefore fails with ClassCastException, not
      // with the missing-view message.
      View icCartSummaryShippingExhaustive = ViewBindings.findChildViewById(rootView, id);
      if (icCartSummaryShippingExhaustive == null) {
        break missingId;
      }
      ItemRowBinding binding_shippingExhaustive;
      // Follows the outer pattern one level down: nestedId records the failing child, and the
      // break of shippingExhaustiveBound skips the throw once all seven children are found.
      shippingExhaustiveBound: {
        int nestedId;
        missingNestedId: {
          nestedId = R.id.cl_cart_summary_shipping_exhaustive;
          // Children are searched under the include rather than rootView, so ids that repeat
          // elsewhere in the layout resolve to this include's own views.
          ConstraintLayout exhaustiveContent =
              ViewBindings.findChildViewById(icCartSummaryShippingExhaustive, nestedId);
          if (exhaustiveContent == null) {
            break missingNestedId;
          }

          nestedId = R.id.divider_cart_summary_shipping_exhaustive;
          View exhaustiveDivider =
              ViewBindings.findChildViewById(icCartSummaryShippingExhaustive, nestedId);
          if (exhaustiveDivider == null) {
            break missingNestedId;
          }

          nestedId = R.id.iv_cart_summary_shipping_exhaustive_image;
          AppCompatImageView exhaustiveImage =
              ViewBindings.findChildViewById(icCartSummaryShippingExhaustive, nestedId);
          if (exhaustiveImage == null) {
            break missingNestedId;
          }

          nestedId = R.id.iv_cart_summary_shipping_exhaustive_info;
          AppCompatImageView exhaustiveInfo =
              ViewBindings.findChildViewById(icCartSummaryShippingExhaustive, nestedId);
          if (exhaustiveInfo == null) {
            break missingNestedId;
          }

          nestedId = R.id.ll_cart_summary_shipping_exhaustive;
          LinearLayout exhaustiveRow =
              ViewBindings.findChildViewById(icCartSummaryShippingExhaustive, nestedId);
          if (exhaustiveRow == null) {
            break missingNestedId;
          }

          nestedId = R.id.tv_cart_summary_shipping_exhaustive_text;
          TextView exhaustiveText =
              ViewBindings.findChildViewById(icCartSummaryShippingExhaustive, nestedId);
          if (exhaustiveText == null) {
            break missingNestedId;
          }

          nestedId = R.id.tv_cart_summary_shipping_exhaustive_title;
          TextView exhaustiveTitle =
              ViewBindings.findChildViewById(icCartSummaryShippingExhaustive, nestedId);
          if (exhaustiveTitle == null) {
            break missingNestedId;
          }

          // Arguments are positional, and exhaustiveText and exhaustiveTitle are both TextView, so
          // swapping them would still compile while showing each text in the other view.
          binding_shippingExhaustive = new ItemRowBinding(
              (ConstraintLayout) icCartSummaryShippingExhaustive, exhaustiveContent,
              exhaustiveDivider, exhaustiveInfo, exhaustiveRow, exhaustiveText, exhaustiveTitle);
          break shippingExhaustiveBound;
        }
        // Reached only through a nested break. getResourceName yields the full package:type/name
        // form, so a missing title view reports its id as the full name of
        // tv_cart_summary_shipping_exhaustive_title.
        String missingNestedId =
            icCartSummaryShippingExhaustive.getResources().getResourceName(nestedId);
        // Callers see the same NullPointerException type for outer and nested misses; only the
        // resource name in the message tells them apart.
        throw new NullPointerException("Missing required view with ID: ".concat(missingNestedId));
      }

      // The simple shipping row is resolved only after the exhaustive row's seven children have
      // all been found. When both are broken, the exhaustive row's error is the one reported.
      id = R.id.ic_cart_summary_shipping_simple;
      View icCartSummaryShippingSimple = ViewBindings.findChildViewById(rootView, id);
      if (icCartSummaryShippingSimple == null) {
        break missingId;
      }
      SimpleRowBinding binding_shippingSimple;
      shippingSimpleBound: {
        int nestedId;
        // Three children are required here: content, divider and label. The lookup order decides
        // which one is named when several are absent.
        missingNestedId: {
          nestedId = R.id.cl_cart_summary_shipping_simple;
          ConstraintLayout simpleContent =
              ViewBindings.findChildViewById(icCartSummaryShippingSimple, nestedId);
          if (simpleContent == null) {
            break missingNestedId;
          }

          nestedId = R.id.divider_cart_summary_shipping_simple;
          View simpleDivider = ViewBindings.findChildViewById(icCartSummaryShippingSimple, nestedId);
          if (simpleDivider == null) {
            break missingNestedId;
          }

          nestedId = R.id.tv_cart_summary_shipping_simple_label;
          TextView simpleLabel = ViewBindings.findChildViewById(icCartSummaryShippingSimple, nestedId);
          if (simpleLabel == null) {
            break missingNestedId;
          }

          // The include root becomes the SimpleRowBinding root, so the include must be a
          // ConstraintLayout or the cast throws.
          binding_shippingSimple = new SimpleRowBinding(
              (ConstraintLayout) icCartSummaryShippingSimple, simpleDivider, simpleLabel);
          break shippingSimpleBound;
        }
        String missingNestedId =
            icCartSummaryShippingSimple.getResources().getResourceName(nestedId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingNestedId));
      }

      id = R.id.ic_cart_summary_skeleton;
      View icCartSummarySkeleton = ViewBindings.findChildViewById(rootView, id);
      if (icCartSummarySkeleton == null) {
        break missingId;
      }
      CartSummarySkeletonBinding binding_skeleton;
      // The skeleton include must be a ShimmerFrameLayout and must hold all eight placeholder
      // views.
      skeletonBound: {
        int nestedId;
        missingNestedId: {
          // Generic ids such as divider1 and view1 are looked up only inside
          // icCartSummarySkeleton, so same-named views in other parts of the tree cannot be picked
          // up.
          nestedId = R.id.divider1;
          View skeletonDivider = ViewBindings.findChildViewById(icCartSummarySkeleton, nestedId);
          if (skeletonDivider == null) {
            break missingNestedId;
          }

          nestedId = R.id.view1;
          View skeletonView1 = ViewBindings.findChildViewById(icCartSummarySkeleton, nestedId);
          if (skeletonView1 == null) {
            break missingNestedId;
          }

          nestedId = R.id.view2;
          View skeletonView2 = ViewBindings.findChildViewById(icCartSummarySkeleton, nestedId);
          if (skeletonView2 == null) {
            break missingNestedId;
          }

          nestedId = R.id.view2_2;
          View skeletonView2Second = ViewBindings.findChildViewById(icCartSummarySkeleton, nestedId);
          if (skeletonView2Second == null) {
            break missingNestedId;
          }

          nestedId = R.id.view3;
          View skeletonView3 = ViewBindings.findChildViewById(icCartSummarySkeleton, nestedId);
          if (skeletonView3 == null) {
            break missingNestedId;
          }

          nestedId = R.id.view3_3;
          View skeletonView3Second = ViewBindings.findChildViewById(icCartSummarySkeleton, nestedId);
          if (skeletonView3Second == null) {
            break missingNestedId;
          }

          nestedId = R.id.view4;
          View skeletonView4 = ViewBindings.findChildViewById(icCartSummarySkeleton, nestedId);
          if (skeletonView4 == null) {
            break missingNestedId;
          }

          nestedId = R.id.view4_4;
          View skeletonView4Second = ViewBindings.findChildViewById(icCartSummarySkeleton, nestedId);
          if (skeletonView4Second == null) {
            break missingNestedId;
          }

          // All eight arguments are typed View, so the compiler cannot catch a reordering. The
          // order must match CartSummarySkeletonBinding's constructor parameter by parameter.
          binding_skeleton = new CartSummarySkeletonBinding(
              (ShimmerFrameLayout) icCartSummarySkeleton, skeletonDivider, skeletonView1,
              skeletonView2, skeletonView2Second, skeletonView3, skeletonView3Second,
              skeletonView4, skeletonView4Second);
          break skeletonBound;
        }
        String missingNestedId = icCartSummarySkeleton.getResources().getResourceName(nestedId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingNestedId));
      }

      id = R.id.ic_cart_summary_subtotal;
      View icCartSummarySubtotal = ViewBindings.findChildViewById(rootView, id);
      if (icCartSummarySubtotal == null) {
        break missingId;
      }
      CartSummarySubtotalBinding binding_subtotal;
      // The subtotal include is checked last, so its error can appear only after every other
      // include has resolved completely.
      subtotalBound: {
        int nestedId;
        missingNestedId: {
          nestedId = R.id.cart_summary_subtotal_fees;
          TextView subtotalFees = ViewBindings.findChildViewById(icCartSummarySubtotal, nestedId);
          if (subtotalFees == null) {
            break missingNestedId;
          }

          nestedId = R.id.cart_summary_subtotal_label;
          TextView subtotalLabel = ViewBindings.findChildViewById(icCartSummarySubtotal, nestedId);
          if (subtotalLabel == null) {
            break missingNestedId;
          }

          nestedId = R.id.cart_summary_subtotal_value;
          TextView subtotalValue = ViewBindings.findChildViewById(icCartSummarySubtotal, nestedId);
          if (subtotalValue == null) {
            break missingNestedId;
          }

          // The three TextViews are passed in fees, label, value order, matching their lookup
          // order above.
          binding_subtotal = new CartSummarySubtotalBinding(
              (ConstraintLayout) icCartSummarySubtotal, subtotalFees, subtotalLabel, subtotalValue);
          break subtotalBound;
        }
        String missingNestedId = icCartSummarySubtotal.getResources().getResourceName(nestedId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingNestedId));
      }

      // Reached only when every outer and nested lookup has succeeded. The inflated root must be a
      // FrameLayout, or this cast throws.
      return new CartSummaryBinding((FrameLayout) rootView, cartSummaryEntries, cartSummaryHeader,
          content, divider, binding_shippingExhaustive, binding_shippingSimple, binding_skeleton,
          binding_subtotal);
    }
    // Reached only through break missingId, with id still holding the last id assigned. If
    // cart_summary_header is absent, the entries lookup has already passed and the message names
    // cart_summary_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the unattached FrameLayout from inflate, the view the caller adds to its own
    // container.
    return rootView;
  }
}
