/*
 * Abstract data binding with one fixed ConstraintLayout reference and one bindable Resource
 * variable. The subclass implements setResource, and the 0 passed to super means no locally
 * observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mobile.repository.Resource;

public abstract class ResourceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  // variables;
  @Bindable public Resource mResource;

  public ResourceBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

  public abstract void setResource(@Nullable Resource resource);
}
