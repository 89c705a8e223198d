/*
 * Data-binding class holding a Button, a FrameLayout container, a Toolbar and a
 * CustomToastLikeView, plus one bindable WarningMessage field, mWarning. The constructor stores
 * the four views in the order given, and its 0 means no observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mobile.utils.compoundviews.CustomToastLikeView;
import com.mobile.utils.ui.WarningMessage;

public abstract class ToolbarWarningBinding2 extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomToastLikeView toastView;

  @Bindable
  public WarningMessage mWarning;

  public ToolbarWarningBinding2(Object _bindingComponent, View _root, Button button,
      FrameLayout container, Toolbar toolbar, CustomToastLikeView toastView) {
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.container = container;
    this.toolbar = toolbar;
    this.toastView = toastView;
  }
}
