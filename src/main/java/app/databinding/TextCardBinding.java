/*
 * Groups a card's frame, title and nested content binding under a ConstraintLayout root. The
 * caller passes every part in, and getRoot returns that root rather than the frame.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

public final class TextCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  /**
   * This is a nested binding, so its views are reached through this object rather than directly.
   */
  @NonNull
  public final ZenteViaSquareItemBinding contentBinding;

  @NonNull
  public final TextView title;

  public TextCardBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull ZenteViaSquareItemBinding contentBinding, @NonNull TextView title) {
    this.rootView = rootView;
    this.frame = frame;
    this.contentBinding = contentBinding;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
