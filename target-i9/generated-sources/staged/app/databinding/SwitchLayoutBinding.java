package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract data binding whose subclass supplies the bindings. It passes 0 to super, so it
 * registers no observable fields.
 */
public abstract class SwitchLayoutBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SwitchCompat switchView;

  static {
    DEFAULT_VALUE = 0;
  }

  public SwitchLayoutBinding(Object _bindingComponent, View _root,
      SwitchCompat switchView, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, 0);
    this.switchView = switchView;
    this.contentLayout = contentLayout;
  }
}
