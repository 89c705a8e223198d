package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of the ratings and reviews block's skeleton (pdv_rating_reviews_block_holder): the shimmer the block shows while its product is loading.
 * ProductDetailsAdapter looks up its 5 placeholder views to require them and builds it.
 */
public final class ReviewsSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  public ReviewsSkeletonBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View skeletonView1, @NonNull View skeletonView2, @NonNull View skeletonView3, @NonNull View skeletonView4, @NonNull View skeletonView5) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }
}
