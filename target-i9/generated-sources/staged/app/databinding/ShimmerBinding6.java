package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding whose only view is the shimmer layout, which is also the root.
 */
public final class ShimmerBinding6 implements ViewBinding {
  @NonNull public final ShimmerFrameLayout rootView;

  public ShimmerBinding6(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
