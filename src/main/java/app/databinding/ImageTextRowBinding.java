package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root row layout of a 9:5 thumbnail with its image and label. Nothing here checks that the three views
 * belong to the same inflated row.
 */
public final class ImageTextRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView fenroVelProductImage;

  @NonNull
  public final AppCompatTextView fenroVelProductLabel;

  public ImageTextRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView fenroVelProductImage,
      @NonNull AppCompatTextView fenroVelProductLabel) {
    this.rootLayout = rootView;
    this.fenroVelProductImage = fenroVelProductImage;
    this.fenroVelProductLabel = fenroVelProductLabel;
  }

  /**
   * Returns the same ConstraintLayout passed as rootView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
