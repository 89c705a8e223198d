package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Abstract data binding with no bindable variables, only the photo view and its loading indicator.
 */
public abstract class PhotoViewBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  @NonNull
  public final PhotoView photoView;
  @NonNull
  public final ProgressBar loadingIndicator;

  static {
    DEFAULT_VALUE = 0;
  }

  public PhotoViewBinding(Object _bindingComponent, View _root,
      PhotoView _oldPhotoView, ProgressBar _oldLoadingIndicator) {
    // Zero observable-field slots, since nothing here is observed.
    super(_bindingComponent, _root, 0);
    this.photoView = _oldPhotoView;
    this.loadingIndicator = _oldLoadingIndicator;
  }
}
