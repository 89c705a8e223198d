/*
 * Inflates a square item layout with a ConstraintLayout root and binds its FrameLayout image
 * container, an included item layout and a title TextView. The include is found as a plain View
 * and wrapped by ZenteViaSquareItemBinding.bind before the title is looked up. Lookups run in
 * order, and the first missing id ends with a NullPointerException naming it. Otherwise the
 * constructor builds the binding from the root and the three results. The field names differ from
 * the ids they are read from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

public final class ZenteViaSquareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout zenteViaSquareImage;

  @NonNull
  public final ZenteViaSquareItemBinding zenteViaSquareImageInclude;

  @NonNull
  public final TextView zenteViaSquareItemTitle;

  public ZenteViaSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout zenteViaSquareImage,
      @NonNull ZenteViaSquareItemBinding zenteViaSquareImageInclude,
      @NonNull TextView zenteViaSquareItemTitle) {
    this.rootView = rootView;
    this.zenteViaSquareImage = zenteViaSquareImage;
    this.zenteViaSquareImageInclude = zenteViaSquareImageInclude;
    this.zenteViaSquareItemTitle = zenteViaSquareItemTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenteViaSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflates with attachToRoot false, so parent only supplies layout params and the caller must
    // add getRoot to a container.
    View rootView = inflater.inflate(R.layout.ratio_one_one_free_links_layout, parent, false);
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.free_links_square_image;
      FrameLayout zenteViaSquareImage = ViewBindings.findChildViewById(rootView, id);
      if (zenteViaSquareImage == null) {
        break missingId;
      }

      id = R.id.free_links_square_image_include;
      View zenteViaSquareImageInclude = ViewBindings.findChildViewById(rootView, id);
      if (zenteViaSquareImageInclude == null) {
        break missingId;
      }
      // The nested binding is built before the title check. A missing free_links_square_item_title
      // is therefore reported only after ZenteViaSquareItemBinding.bind has already run on the
      // include.
      ZenteViaSquareItemBinding binding_zenteViaSquareImageInclude = ZenteViaSquareItemBinding.bind(zenteViaSquareImageInclude);

      id = R.id.free_links_square_item_title;
      TextView zenteViaSquareItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (zenteViaSquareItemTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of another type throws
      // ClassCastException here.
      return new ZenteViaSquareBinding((ConstraintLayout) rootView, zenteViaSquareImage,
          binding_zenteViaSquareImageInclude, zenteViaSquareItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
