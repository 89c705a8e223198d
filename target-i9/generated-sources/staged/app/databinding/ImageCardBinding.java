package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holder for an image card whose root is a MaterialCardView, with its default image and progress
 * bar.
 */
public final class ImageCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView defaultImage;

  @NonNull
  public final ProgressBar progress;

  /**
   * References are stored as given, with no view lookup or setup here.
   */
  public ImageCardBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView defaultImage, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.defaultImage = defaultImage;
    this.progress = progress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
