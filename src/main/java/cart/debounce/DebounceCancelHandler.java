/*
 * Registered by DebounceButtonHolder as the emitter's Cancellable, it nulls the button's click
 * listener on disposal so later clicks reach no emitter.
 */
package cart.debounce;

import com.mobile.utils.cart.DebounceButton;

import io.reactivex.functions.Cancellable;

public final class DebounceCancelHandler implements Cancellable {

    public final DebounceButton button;

    public DebounceCancelHandler(DebounceButton button) {
        this.button = button;
    }

    @Override
    public final void cancel() {
        this.button.setOnClickListener(null);
    }
}
