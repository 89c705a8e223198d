/*
 * Inflates the warning layout straight into a caller-given parent and binds its image and text,
 * with the parent itself serving as the root view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

public final class WarningLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView warningImage;

  @NonNull
  public final TextView warningText;

  public WarningLayoutBinding(@NonNull View rootView, @NonNull AppCompatImageView warningImage,
      @NonNull TextView warningText) {
    this.rootView = rootView;
    this.warningImage = warningImage;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check is explicit despite the annotation, so a null parent fails with a
    // NullPointerException named "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so the new views are already in
    // place and the lookups run on parent.
    inflater.inflate(R.layout.warning, parent);
    int id;
    missingId: {
      // A missing warning_button_close aborts inflation just like the image and the text.
      id = R.id.warning_button_close;
      AppCompatImageView warningButtonClose = ViewBindings.findChildViewById(parent, id);
      if (warningButtonClose == null) {
        break missingId;
      }

      id = R.id.warning_image;
      AppCompatImageView warningImage = ViewBindings.findChildViewById(parent, id);
      if (warningImage == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(parent, id);
      if (warningText == null) {
        break missingId;
      }

      // The binding's root is parent, not the inflated layout, so getRoot returns the caller's
      // view group.
      return new WarningLayoutBinding(parent, warningImage, warningText);
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
