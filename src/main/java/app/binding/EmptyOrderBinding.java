/*
 * Binds a view rooted in a ConstraintLayout and exposes its start shopping button and title text.
 * bind checks four ids in a fixed order but passes only two of the found views to the constructor,
 * which stores them.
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

public final class EmptyOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button startShoppingButton;

  @NonNull
  public final TextView emptyTitleText;

  public EmptyOrderBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final Button startShoppingButton, @NonNull final TextView emptyTitleText) {
    this.rootLayout = rootLayout;
    this.startShoppingButton = startShoppingButton;
    this.emptyTitleText = emptyTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EmptyOrderBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A labelled block replaces nested ifs. Each break skips the return and lands on the error
    // path, with id still set to the lookup that failed.
    missingId: {
      id = R.id.bt_start_shopping;
      Button startShoppingButton = ViewBindings.findChildViewById(rootView, id);
      if (startShoppingButton == null) {
        break missingId;
      }

      id = R.id.empty_order_title;
      TextView emptyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleText == null) {
        break missingId;
      }

      // imageView and textView3 must both exist for bind to succeed, even though the constructor
      // receives neither of them.
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise the cast throws.
      return new EmptyOrderBinding((ConstraintLayout) rootView, startShoppingButton, emptyTitleText);
    }
    // For example, if empty_order_title is absent, the second break fires and the message names
    // empty_order_title; imageView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
