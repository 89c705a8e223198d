/*
 * Binds a cart item's name and quantity to two text views through a dirty-flag word, where bit 0x1
 * marks a changed cart item and bit 0x2 marks a full invalidation. Setting the variable records
 * its bit and requests a rebind. executeBindings later takes and clears the flags under the lock,
 * and it refreshes both texts when either bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.objects.cart.CartItem;
import com.zando.android.app.R;

public final class CartItemBinding2 extends CartItemBinding {

  public CartItemBinding2(@NonNull View root,
      @Nullable final DataBindingComponent bindingComponent) {
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  /**
   * The views arrive in the array that mapBindings built in the public constructor, so the casts
   * and indices must match the layout's binding tags.
   */
  private CartItemBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root
      ,(TextView) bindings[2]
      ,(TextView) bindings[1]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.priceText.setTag(null);
    setRootTag(root);
    // This replaces the all-ones initial flags with the invalidation bit alone, so the first
    // executeBindings fills both texts even if no cart item was ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 14 is accepted. Any other id returns false, so the caller knows the
    // variable was not set here.
    if (14 == variableId) {
      setCartItem((CartItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCartItem(@Nullable CartItem cartItem) {
    this.cartItem = cartItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String cartItemQuantityStringValue = null;
    String cartItemName = null;
    CartItem cartItem = this.cartItem;
    int cartItemQuantity = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        if (cartItem != null) {
            cartItemName = cartItem.getName();
            cartItemQuantity = cartItem.getQuantity();
        }

        // With a null cart item the name stays null and the quantity stays 0, so the string is
        // still formatted (with 0) rather than left null.
        cartItemQuantityStringValue = priceText.getResources().getString(R.string.ph_num_x, Integer.valueOf(cartItemQuantity));
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, cartItemName);
        TextViewBindingAdapter.setText(this.priceText, cartItemQuantityStringValue);
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): cartItem
      flag 1 (0x2L): null
    flag mapping end*/
}
