package app.checkout.listeners;

import androidx.lifecycle.Observer;

import com.mobile.newFramework.objects.cart.CartEntity;

/**
 * Ignores every cart update; it exists only to be registered as an observer.
 */
public final class CheckoutCartObserver implements Observer<CartEntity> {

    @Override
    public void onChanged(CartEntity cartEntity) {
        // Nothing to do on cart changes
    }
}
