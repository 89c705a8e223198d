/*
 * Binds an image with a loading progress bar over a FrameLayout root, locating both children by id
 * and failing with the missing view's resource name.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zando.android.app.R;

public final class ImageLoadingBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView image;

  /**
   * Takes the image before the progress bar, the opposite of the field order, so callers must pass
   * the arguments in this order.
   */
  public ImageLoadingBinding2(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLoadingBinding2 bind(@NonNull View rootView) {
    // id always holds the id last looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.image_loading_progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ImageLoadingBinding2((FrameLayout) rootView, image, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
