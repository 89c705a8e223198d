/*
 * Abstract data-binding holder for a layout with a frame, an included search-toolbar binding and a
 * toast-like view, plus a bindable warning message that subclasses bind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mobile.utils.compoundviews.CustomToastLikeView;
import com.mobile.utils.ui.WarningMessage;

public abstract class AbstractWarningBinding extends ViewDataBinding {
  public static final int CLASS_INIT;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final SearchToolbarBinding contentBinding;

  @NonNull
  public final CustomToastLikeView toastView;

  @Bindable
  public WarningMessage message;

  static {
    CLASS_INIT = 0;
  }

  /**
   * The argument order differs from the field order: the root comes first, and toastView comes
   * before contentBinding. The zero passed up means no local observable fields are tracked.
   */
  public AbstractWarningBinding(View _root, FrameLayout frame, CustomToastLikeView toastView,
      SearchToolbarBinding contentBinding, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.frame = frame;
    this.contentBinding = contentBinding;
    this.toastView = toastView;
  }
}
