package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for layouts rooted in a LinearLayoutCompat container.
 */
public abstract class CompatLayoutBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final LinearLayoutCompat linearContainer;

  static {
    NONE = 0;
  }

  public CompatLayoutBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat linearContainer) {
    // The 0 is the count of observed local fields. This binding watches none.
    super(_bindingComponent, _root, 0);
    this.linearContainer = linearContainer;
  }
}
