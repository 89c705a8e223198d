/*
 * Holds direct references to a label row's views: a ConstraintLayout root, a content frame, a
 * nested ZenteViaSquareItemBinding for an included item, and a TextView. There is no bind method
 * here, so instances are built only through the constructor from views the caller has already
 * found.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

public final class CustomFontTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ZenteViaSquareItemBinding iconBinding;

  @NonNull
  public final TextView labelText;

  public CustomFontTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull ZenteViaSquareItemBinding iconBinding,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.iconBinding = iconBinding;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
