package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the placeholder views of a product skeleton. With no inflate or bind here, instances come
 * only from this constructor.
 */
public final class ProductSkeletonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imageSkeleton;

  @NonNull
  public final ImageView nameSkeleton;

  @NonNull
  public final ImageView priceSkeleton;

  /**
   * The root is the last argument, after the divider and the three skeleton images.
   */
  public ProductSkeletonBinding(@NonNull View dividerView, @NonNull ImageView imageSkeleton,
      @NonNull ImageView nameSkeleton, @NonNull ImageView priceSkeleton,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.imageSkeleton = imageSkeleton;
    this.nameSkeleton = nameSkeleton;
    this.priceSkeleton = priceSkeleton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
