package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds references only. Nothing here sets the visibility of imageView or progressBar, so callers
 * decide which one shows.
 */
public final class ImageProgressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  public ImageProgressBinding(@NonNull final FrameLayout rootLayout,
      @NonNull final ImageView imageView, @NonNull final ProgressBar progressBar) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
