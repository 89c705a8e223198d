/*
 * Keeps the shimmer container of the payment skeleton and six separator views, stored once by the
 * constructor.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views of the loading skeleton of the payment section. The adapter looks each view up
 * and builds this holder itself.
 */
public final class PaymentSkeletonBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator5;

  @NonNull
  public final View separator7;

  @NonNull
  public final View separator8;

  /**
   * Separator parameters run in ascending number order, matching the fields; all are plain View,
   * so a misplaced one still compiles.
   */
  public PaymentSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View separator1,
      @NonNull View separator3,
      @NonNull View separator4,
      @NonNull View separator5,
      @NonNull View separator7,
      @NonNull View separator8) {
    this.rootView = rootView;
    this.separator1 = separator1;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.separator7 = separator7;
    this.separator8 = separator8;
  }

  /**
   * Returned as ShimmerFrameLayout, so a caller can start or stop the shimmer effect without a
   * cast.
   */
  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }
}
