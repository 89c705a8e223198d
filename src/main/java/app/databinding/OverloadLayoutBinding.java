package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.utils.ui.OverloadErrorView;

/**
 * Holds the overload error view and three included layouts under one ConstraintLayout. It has no
 * binding logic.
 */
public final class OverloadLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonsWebViewBinding firstBinding;

  @NonNull
  public final OverloadErrorView overloadErrorView;

  @NonNull
  public final IncludedContentBinding headerBinding;

  @NonNull
  public final DualButtonBinding secondBinding;

  /**
   * firstBinding, headerBinding and secondBinding are distinct types, so a swapped argument fails
   * to compile.
   */
  public OverloadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonsWebViewBinding firstBinding, @NonNull OverloadErrorView overloadErrorView,
      @NonNull IncludedContentBinding headerBinding, @NonNull DualButtonBinding secondBinding) {
    this.rootView = rootView;
    this.firstBinding = firstBinding;
    this.overloadErrorView = overloadErrorView;
    this.headerBinding = headerBinding;
    this.secondBinding = secondBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
