/*
 * Holds the ordered-product skeleton's shimmer root and its separator views, passed to the
 * constructor and stored as given.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views of the loading skeleton of an ordered product row. The adapter looks each view up
 * and builds this holder itself.
 */
public final class ItemSkeletonBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator10;

  @NonNull
  public final View separator13;

  @NonNull
  public final View separator14;

  @NonNull
  public final View separator3;

  /**
   * Unlike the other separators, this one is a FrameLayout, so it is a container and can hold
   * child views.
   */
  @NonNull
  public final FrameLayout separator9;

  /**
   * Parameters follow the field order, with the root first and separator9 last.
   */
  public ItemSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View separator1,
      @NonNull View separator10,
      @NonNull View separator13,
      @NonNull View separator14,
      @NonNull View separator3,
      @NonNull FrameLayout separator9) {
    this.rootView = rootView;
    this.separator1 = separator1;
    this.separator10 = separator10;
    this.separator13 = separator13;
    this.separator14 = separator14;
    this.separator3 = separator3;
    this.separator9 = separator9;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    // Typed as ShimmerFrameLayout so the shimmer can be driven without a cast.
    return rootView;
  }
}
