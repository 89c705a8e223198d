package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and two images resolved elsewhere.
 */
public final class ImageLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A plain ImageView, while actionImage is the AppCompat subtype.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatImageView actionImage;

  public ImageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull AppCompatImageView actionImage) {
    this.rootView = rootView;
    this.icon = icon;
    this.actionImage = actionImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
