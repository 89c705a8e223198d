/*
 * Binds an existing view of the catalog_teaser_image_loadable layout as a data binding that
 * exposes its image and its progress bar.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zando.android.app.R;

public abstract class BannerImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progress;

  public BannerImageBinding(Object _bindingComponent, View _root, ImageView image,
      ProgressBar progress) {
    super(_bindingComponent, _root, 0);
    this.image = image;
    this.progress = progress;
  }

  @NonNull
  public static BannerImageBinding bind(@NonNull View view) {
    return bindView(view);
  }

  /**
   * Binds through the default binding component with this layout id and casts the result to this
   * type; bind simply calls this method.
   */
  public static BannerImageBinding bindView(@NonNull View view) {
    return (BannerImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_teaser_image_loadable);
  }
}
