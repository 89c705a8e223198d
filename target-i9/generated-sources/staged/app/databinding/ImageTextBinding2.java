package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Holds an image, a plain View used as divider, and a custom font TextView under a
 * ConstraintLayout root.
 */
public final class ImageTextBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView text;

  public ImageTextBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull View divider, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.divider = divider;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
