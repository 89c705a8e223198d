/*
 * Resolves the image and progress bar of a square card item by id under a MaterialCardView root,
 * and throws a NullPointerException naming the first child it cannot find.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zando.android.app.R;

public final class ZenteViaSquareItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progress;

  public ZenteViaSquareItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView image,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.image = image;
    this.progress = progress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenteViaSquareItemBinding bind(@NonNull View rootView) {
    // The image is looked up first, so when both children are missing the message names the image
    // id.
    int id;
    missingId: {
      id = R.id.free_links_square_item_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.free_links_square_item_progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root of the wrong type shows up as
      // ClassCastException only once both children exist.
      return new ZenteViaSquareItemBinding((MaterialCardView) rootView, image, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
