package app.productdetails;

import com.mobile.products.details.PdvFragment;

/**
 * Fills the product details fragment's injected fields.
 */
public interface PdvFragmentInjector {
    void inject(PdvFragment fragment);
}
