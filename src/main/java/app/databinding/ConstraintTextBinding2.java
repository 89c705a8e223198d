/*
 * Binds the overlay title and call-to-action text views of an already inflated row, and checks
 * that both exist before it builds the holder.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

/**
 * Views of cart_cross_sell_last_item: the "more details" row closing a cart product's cross-sell
 * list, with its text and call to action.
 */
public final class ConstraintTextBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOverlayTitle;

  @NonNull
  public final TextView tvOverlayCta;

  public ConstraintTextBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOverlayTitle, @NonNull TextView tvOverlayCta) {
    this.rootView = rootView;
    this.tvOverlayTitle = tvOverlayTitle;
    this.tvOverlayCta = tvOverlayCta;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintTextBinding2 bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null it still names the missing view.
    // ViewBindings.findChildViewById searches rootView's descendants, not rootView itself.
    int id = R.id.tv_overlay_title;
    TextView tvOverlayTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvOverlayTitle != null) {
      id = R.id.tv_overlay_cta;
      TextView tvOverlayCta = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayCta != null) {
        // rootView is cast, so a root that is not a ConstraintLayout throws ClassCastException
        // here.
        return new ConstraintTextBinding2((ConstraintLayout) rootView, tvOverlayTitle, tvOverlayCta);
      }
    }
    // Reached only on a failed lookup. If the title is found but the CTA is not, id holds
    // R.id.tv_overlay_cta, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
