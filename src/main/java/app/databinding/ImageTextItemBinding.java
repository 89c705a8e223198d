package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the image and label of a 3:2 thumbnail. There is no inflate or bind here, so callers must
 * find both views themselves and pass them in.
 */
public final class ImageTextItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fenroVelProductImage;

  @NonNull
  public final AppCompatTextView fenroVelProductLabel;

  public ImageTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView fenroVelProductImage,
      @NonNull AppCompatTextView fenroVelProductLabel) {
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
