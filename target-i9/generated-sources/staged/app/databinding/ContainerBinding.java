package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * layoutId is always 0, assigned once in the static block.
 */
public abstract class ContainerBinding extends ViewDataBinding {
  public static final int layoutId;

  @NonNull
  public final LinearBaseBinding content;

  static {
    layoutId = 0;
  }

  public ContainerBinding(Object _bindingComponent, View _root, LinearBaseBinding content) {
    // Reserves one observable local field slot.
    super(_bindingComponent, _root, 1);
    this.content = content;
  }
}
