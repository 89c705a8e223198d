package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of the promotions block's skeleton (pdv_promotions_block_holder): firstView is its
 * shimmer, which PromotionsViewHolder shows while the product is loading. ProductDetailsAdapter
 * looks up the divider and the four placeholder views to require them and builds it.
 */
public final class FooterViewBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout firstView;

  public FooterViewBinding(@NonNull ShimmerFrameLayout firstView, @NonNull View dividingPromo,
      @NonNull View skeletonView1, @NonNull View skeletonView2, @NonNull View skeletonView3,
      @NonNull View skeletonView4) {
    this.firstView = firstView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return firstView;
  }
}
