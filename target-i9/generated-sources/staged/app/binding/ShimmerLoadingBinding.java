package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Same fields and order as ShimmerFrameBinding, yet a distinct type, so one cannot be passed where
 * the other is expected. OrderDetailsBinding nests this one.
 */
public final class ShimmerLoadingBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final View placeholderOne;

  @NonNull
  public final View placeholderTwo;

  @NonNull
  public final View placeholderThree;

  public ShimmerLoadingBinding(@NonNull final ShimmerFrameLayout shimmerLayout,
      @NonNull final FrameLayout contentContainer, @NonNull final View placeholderOne,
      @NonNull final View placeholderTwo, @NonNull final View placeholderThree) {
    this.shimmerLayout = shimmerLayout;
    this.contentContainer = contentContainer;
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
