package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding whose root is the ShimmerFrameLayout itself, so getRoot hands back the shimmer
 * layout, with both child views inside it.
 */
public final class ShimmerLayoutBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View contentView;

  @NonNull
  public final View footerView;

  public ShimmerLayoutBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View contentView,
      @NonNull View footerView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
