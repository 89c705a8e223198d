package cart.debounce;

import com.mobile.utils.cart.DebounceButton;

/**
 * Holds only the DebounceButton passed in; the reference is final.
 */
public final class DebounceButtonHolder {

    public final DebounceButton button;

    public DebounceButtonHolder(DebounceButton button) {
        this.button = button;
    }
}
