package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the item header views. countdownTimer is a nested binding. There is no bind method here, so
 * callers pass views already found.
 */
public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout countdownCustomView;

  @NonNull
  public final TextView countdownMessage;

  @NonNull
  public final TitleBinding countdownTimer;

  @NonNull
  public final TextView countdownSubtitle;

  @NonNull
  public final TextView countdownTitle;

  /**
   * Parameter order differs from field order: countdownSubtitle comes before countdownTimer.
   */
  public ItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout countdownCustomView, @NonNull TextView countdownMessage,
      @NonNull TextView countdownSubtitle, @NonNull TitleBinding countdownTimer,
      @NonNull TextView countdownTitle) {
    this.rootView = rootView;
    this.countdownCustomView = countdownCustomView;
    this.countdownMessage = countdownMessage;
    this.countdownTimer = countdownTimer;
    this.countdownSubtitle = countdownSubtitle;
    this.countdownTitle = countdownTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
