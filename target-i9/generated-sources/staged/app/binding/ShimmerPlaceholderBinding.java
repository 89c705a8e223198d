package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The shimmer layout is itself the root, so getRoot() returns it. The three placeholders are plain
 * View, so mixing up their order still compiles.
 */
public final class ShimmerPlaceholderBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View placeholderOne;

  @NonNull
  public final View placeholderTwo;

  @NonNull
  public final View placeholderThree;

  public ShimmerPlaceholderBinding(@NonNull final ShimmerFrameLayout shimmerLayout,
      @NonNull final View placeholderOne, @NonNull final View placeholderTwo,
      @NonNull final View placeholderThree) {
    this.shimmerLayout = shimmerLayout;
    this.placeholderOne = placeholderOne;
    this.placeholderTwo = placeholderTwo;
    this.placeholderThree = placeholderThree;
  }

  @Override
  @NonNull
  public View getRoot() {
    return shimmerLayout;
  }
}
