/*
 * View binding for a small image-and-label layout. The constructor stores a ConstraintLayout root
 * plus the image and label views, and getRoot returns that root. No lookup or inflation happens
 * here, so a caller must find the views first.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a free-link thumbnail in the 5:4 ratio: its image and label inside a
 * ConstraintLayout root.
 */
public final class ImageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fenroVelProductImage;

  @NonNull
  public final AppCompatTextView fenroVelProductLabel;

  public ImageTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView fenroVelProductImage,
      @NonNull AppCompatTextView fenroVelProductLabel) {
    // No null checks are made; the @NonNull marks are annotations only.
    this.rootView = rootView;
    this.fenroVelProductImage = fenroVelProductImage;
    this.fenroVelProductLabel = fenroVelProductLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
