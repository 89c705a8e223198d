/*
 * Abstract data-binding holder for a toast-like message. It pairs a FrameLayout and a
 * CustomToastLikeView with one bindable WarningMessage input, whose setter subclasses implement.
 * The superclass is given zero local observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mobile.utils.compoundviews.CustomToastLikeView;
import com.mobile.utils.ui.WarningMessage;

public abstract class ToastBinding extends ViewDataBinding {
  @Bindable
  public WarningMessage mWarningMessage;

  /**
   * This root field is one of the bound child views passed to the constructor, not the _root
   * argument handed to the superclass.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CustomToastLikeView toastView;

  public ToastBinding(Object _bindingComponent, View _root, FrameLayout root,
      CustomToastLikeView toastView) {
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.toastView = toastView;
  }

  public abstract void setWarningMessage( @Nullable WarningMessage warningMessage);
}
