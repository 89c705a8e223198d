package crosssell;

import com.mobile.products.cart.crosssell.CrossSellDialogFragment;

/**
 * Fills the cross-sell dialog's injected fields.
 */
public interface CrossSellComponent {
    void injectCrossSellDialogFragment(CrossSellDialogFragment fragment);
}
