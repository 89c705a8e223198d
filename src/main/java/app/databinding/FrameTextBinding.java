/*
 * Groups a ConstraintLayout root, a FrameLayout container, a message text and a nested binding,
 * all taken by the constructor; getRoot returns the ConstraintLayout. The nested binding is kept
 * whole, so its own views are reached through progressBinding rather than through fields here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Holds a frame container and a message text. It also holds a nested binding named progressBinding
 * whose type is ZenteViaSquareItemBinding.
 */
public final class FrameTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ZenteViaSquareItemBinding progressBinding;

  @NonNull
  public final TextView messageText;

  public FrameTextBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull ZenteViaSquareItemBinding progressBinding, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.container = container;
    this.progressBinding = progressBinding;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
