/*
 * Holds the two badge children found under a parent view. inflate adds the merge layout's children
 * straight to that parent and then binds them there, so the parent serves as the root and getRoot
 * returns it rather than a layout of the binding's own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

/**
 * View binding for badge_view, a merge layout: the image badge and the text badge, inflated into
 * the badge view itself.
 */
public final class BadgeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivImageBadge;

  @NonNull
  public final TextView tvTextBadge;

  private BadgeViewBinding(@NonNull View rootView, @NonNull ImageView ivImageBadge,
      @NonNull TextView tvTextBadge) {
    this.rootView = rootView;
    this.ivImageBadge = ivImageBadge;
    this.tvTextBadge = tvTextBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The badge's text view, as the voucher rows read it. */
  @NonNull
  public TextView getText() {
    return tvTextBadge;
  }

  @NonNull
  public static BadgeViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout can only be inflated into a parent, so a null parent is refused with a
    // NullPointerException naming it before inflation is tried.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.badge_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BadgeViewBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup fails it still holds the id that was
    // being sought; for example, if the image is found but the text is not, the message names
    // tv_text_badge.
    int id = R.id.iv_image_badge;
    ImageView ivImageBadge = ViewBindings.findChildViewById(rootView, id);
    if (ivImageBadge != null) {
      id = R.id.tv_text_badge;
      TextView tvTextBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBadge != null) {
        return new BadgeViewBinding(rootView, ivImageBadge, tvTextBadge);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
