/*
 * Holds the views of a countdown state layout, including a nested image-loading binding and a
 * ConstraintLayout Group; getRoot returns the root ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

public final class CountdownStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageLoadingBinding2 countdownBar;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order differs from field order: contentGroup comes after subtitleText and separator
   * is last. counterText and subtitleText are both TextViews, so swapping them still compiles;
   * callers must follow this list.
   */
  public CountdownStateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionText,
      @NonNull ImageLoadingBinding2 countdownBar, @NonNull TextView counterText,
      @NonNull TextView subtitleText, @NonNull Group contentGroup,
      @NonNull ProgressBar progressBar, @NonNull TextView titleText, @NonNull View separator) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.countdownBar = countdownBar;
    this.contentGroup = contentGroup;
    this.counterText = counterText;
    this.progressBar = progressBar;
    this.separator = separator;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
