/*
 * Pairs an AndroidX Toolbar with a CustomToastLikeView under a ConstraintLayout root; instances
 * come only from the constructor, and getRoot returns the ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.utils.compoundviews.CustomToastLikeView;

@SuppressWarnings("all")
public final class ToolbarToastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomToastLikeView toastView;

  /**
   * References are stored as passed, with no lookup or check.
   */
  public ToolbarToastBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull CustomToastLikeView toastView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toastView = toastView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
