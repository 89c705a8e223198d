/*
 * Keeps references to an image view and a text view beneath a ConstraintLayout root. All three are
 * supplied by the constructor, with no lookups of its own. getRoot returns that root so callers
 * can attach the whole item.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holder pairing a 3:4 thumbnail's image with its label under a ConstraintLayout root.
 */
public final class IconTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fenroVelProductImage;

  @NonNull
  public final AppCompatTextView fenroVelProductLabel;

  /**
   * The constructor performs no checks, so callers must pass the non-null views of the matching
   * layout.
   */
  public IconTextBinding(@NonNull ConstraintLayout rootView,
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
