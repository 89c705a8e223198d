/*
 * Binds an error block made of an image, a main label and a details label under a LinearLayout
 * root. The lookups run in sequence and stop at the first missing child, which is then reported by
 * its resource name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

public final class ImageTextBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView fragmentRootErrorDetailsLabel;

  @NonNull
  public final ImageView fragmentRootErrorImage;

  @NonNull
  public final TextView fragmentRootErrorLabel;

  public ImageTextBinding3(@NonNull LinearLayout rootView, @NonNull TextView fragmentRootErrorDetailsLabel,
      @NonNull ImageView fragmentRootErrorImage, @NonNull TextView fragmentRootErrorLabel) {
    this.rootView = rootView;
    this.fragmentRootErrorDetailsLabel = fragmentRootErrorDetailsLabel;
    this.fragmentRootErrorImage = fragmentRootErrorImage;
    this.fragmentRootErrorLabel = fragmentRootErrorLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Binds the error info block: image, label and details label. */
  @NonNull
  public static ImageTextBinding3 bind(@NonNull View rootView) {
    // Lookups go details label, image, main label. Each nested check runs only after the previous
    // view was found, and id is updated first so it names whichever lookup fails.
    int id = R.id.fragment_root_error_details_label;
    TextView fragmentRootErrorDetailsLabel = ViewBindings.findChildViewById(rootView, id);
    if (fragmentRootErrorDetailsLabel != null) {
      id = R.id.fragment_root_error_image;
      ImageView fragmentRootErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRootErrorImage != null) {
        id = R.id.fragment_root_error_label;
        TextView fragmentRootErrorLabel = ViewBindings.findChildViewById(rootView, id);
        if (fragmentRootErrorLabel != null) {
          // The root is cast to LinearLayout, so binding a different root type throws
          // ClassCastException instead of returning a holder.
          return new ImageTextBinding3((LinearLayout) rootView, fragmentRootErrorDetailsLabel,
              fragmentRootErrorImage, fragmentRootErrorLabel);
        }
      }
    }
    // Example: if the details label and the image exist but fragment_root_error_label does not,
    // the third check fails with id set to that ID. The NullPointerException message then carries
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
