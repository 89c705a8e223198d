package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of the description block's skeleton (pdv_description_block_holder): the shimmer the block shows while its product is loading.
 * ProductDetailsAdapter looks up its 2 placeholder views to require them and builds it.
 */
public final class DescriptionSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  public DescriptionSkeletonBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View skeletonView1, @NonNull View skeletonView2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }
}
