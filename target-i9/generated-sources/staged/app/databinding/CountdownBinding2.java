package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.Button;
import com.mobile.components.customfontviews.TextView;

/**
 * Holds references for one action button and two text views under a ConstraintLayout. It has no
 * binding logic.
 */
public final class CountdownBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView subtextView;

  @NonNull
  public final TextView textView;

  /**
   * textView precedes subtextView, and both share a type, so a swap would still compile.
   */
  public CountdownBinding2(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull TextView textView, @NonNull TextView subtextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.textView = textView;
    this.subtextView = subtextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
