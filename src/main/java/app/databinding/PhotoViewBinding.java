/*
 * Abstract data binding for a gallery item that holds a photo view and a loading progress bar.
 * inflate delegates to DataBindingUtil with the pdv_gallery_item layout, which returns the
 * concrete binding registered for that layout. The 0 passed to the superclass means no observable
 * fields are tracked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.zando.android.app.R;

public abstract class PhotoViewBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  @NonNull
  public final PhotoView galleryImage;
  @NonNull
  public final ProgressBar galleryLoadingProgress;

  static {
    DEFAULT_VALUE = 0;
  }

  public PhotoViewBinding(Object _bindingComponent, View _root,
      PhotoView _oldPhotoView, ProgressBar _oldLoadingIndicator) {
    super(_bindingComponent, _root, 0);
    this.galleryImage = _oldPhotoView;
    this.galleryLoadingProgress = _oldLoadingIndicator;
  }

  @NonNull
  public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so with true the inflated view is added to root as
    // it is created.
    return DataBindingUtil.inflate(inflater, R.layout.pdv_gallery_item, root, attachToRoot);
  }
}
