/*
 * Abstract data-binding holder for a cart row that keeps a title and a price text view plus a
 * bindable CartItem, and leaves setCartItem to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.objects.cart.CartItem;

public abstract class CartItemBinding extends ViewDataBinding {
    @Bindable
    public CartItem cartItem;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceText;

    /**
     * The 0 tells ViewDataBinding that this class observes no local fields of its own.
     */
    public CartItemBinding(Object dataBindingComponent, View view, TextView titleText, TextView priceText) {
        super(dataBindingComponent, view, 0);
        this.titleText = titleText;
        this.priceText = priceText;
    }

    public abstract void setCartItem(@Nullable CartItem cartItem);

}
