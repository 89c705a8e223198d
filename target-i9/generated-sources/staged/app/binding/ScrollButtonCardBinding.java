package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.Button;

/**
 * The ScrollView is the root, and actionButton is the custom-font Button.
 */
public final class ScrollButtonCardBinding implements ViewBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  /**
   * divider is typed View, so any view, including contentLayout or actionButton, would be accepted
   * in its place.
   */
  public ScrollButtonCardBinding(@NonNull final ScrollView scrollView,
      @NonNull final Button actionButton, @NonNull final ConstraintLayout contentLayout,
      @NonNull final View divider) {
    this.scrollView = scrollView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return scrollView;
  }
}
