package cartcomponent;

import com.mobile.cartmodule.shoppingcart.CartFragment;

/**
 * Fills the cart fragment's injected fields.
 */
public interface CartFragmentInjector {
    void injectCartFragment(CartFragment fragment);
}
