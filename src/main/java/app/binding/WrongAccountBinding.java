/*
 * Binds a view rooted in a ConstraintLayout and exposes its button and title. bind checks four ids
 * in a labelled block and keeps two of them. AuthenticatorScrollBinding calls this bind on its
 * wrong_account_view container, so a failure here propagates through that caller's bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.Button;
import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.jalrotor.R;

public final class WrongAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button wrongAccountButton;

  @NonNull
  public final TextView titleText;

  public WrongAccountBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final Button wrongAccountButton, @NonNull final TextView titleText) {
    this.rootLayout = rootLayout;
    this.wrongAccountButton = wrongAccountButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WrongAccountBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each break jumps past the return to the error path, leaving id set to the lookup that
    // failed.
    missingId: {
      id = R.id.bt_wrong_account_button;
      Button wrongAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (wrongAccountButton == null) {
        break missingId;
      }

      // imageView and tv_wrong_account_description must be present for bind to succeed, though
      // neither is passed to the constructor.
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_wrong_account_description;
      TextView tvWrongAccountDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongAccountDescription == null) {
        break missingId;
      }

      id = R.id.tv_wrong_account_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise the cast throws.
      return new WrongAccountBinding((ConstraintLayout) rootView, wrongAccountButton, titleText);
    }
    // For example, if the button, image and description are found but tv_wrong_account_title is
    // not, id is R.id.tv_wrong_account_title and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
