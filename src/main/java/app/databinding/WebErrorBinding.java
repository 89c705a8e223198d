/*
 * Data binding for the web error layout. A static table maps layout ids to slots, the public
 * constructor fills a bindings array from that table, and four of those views go to the base
 * class. Changes are tracked in dirtyFlags, setVariable routes numeric variable ids to typed
 * setters, and executeBindings only clears the flags without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

import retry.ErrorRetryHandler;
import app.ui.state.DataState;

public final class WebErrorBinding extends ProductDetailsBinding3 {
  @Nullable
  public static final SparseIntArray viewIds;

  static {
    // Each layout id maps to a slot in the array that mapBindings fills; slot 0 is not in this
    // table, and the constructor reads it as the root scroll view.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.cl_web_error_container, 1);
    viewIds.put(R.id.iv_web_error_icon, 2);
    viewIds.put(R.id.tv_web_error_title, 3);
    viewIds.put(R.id.tv_web_error_subtitle, 4);
    viewIds.put(R.id.tv_web_error_order_nr, 5);
    viewIds.put(R.id.tv_web_error_live_chat, 6);
  }

  // dirty flag
  public long dirtyFlags;
  {
    // The value -1 sets every bit, so a fresh instance reports pending bindings until
    // invalidateAll narrows the flags to 8.
    dirtyFlags = -1;
  }

  public WebErrorBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
  }

  // The views are mapped once and then handed to the base binding.
  private WebErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Passes slot 0 as the scroll view, then slots 6, 5 and 4 in that order, which by the table
    // above are the live chat, order number and subtitle text views.
    super(bindingComponent, root, ((NestedScrollView) bindings[0]), ((TextView) bindings[6]), ((TextView) bindings[5]), ((TextView) bindings[4]));
    this.webErrorScrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (31 == variableId) {
        setFragment((Fragment) variable);
      } else if (59 == variableId) {
        setSellerItem((ErrorRetryHandler) variable);
      } else if (26 == variableId) {
        setProductItem((DataState) variable);
      } else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable Fragment fragment) {
  }
  @Override
  public void setProductItem(@Nullable DataState productItem) {
    this.mProductItem = productItem;
  }
  @Override
  public void setSellerItem(@Nullable ErrorRetryHandler sellerItem) {
    this.mSellerItem = sellerItem;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
