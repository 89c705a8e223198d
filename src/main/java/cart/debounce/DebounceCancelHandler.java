package cart.debounce;

import android.view.View;

import com.mobile.utils.cart.DebounceButton;

import io.reactivex.functions.Cancellable;

public final class DebounceCancelHandler implements Cancellable {

    public final DebounceButton button;

    public DebounceCancelHandler(DebounceButton button) {
        this.button = button;
    }

    @Override
    public final void cancel() {
        View view = this.button;
        int stable = DebounceButton.INITIAL_STATE;
        // Clearing the listener means taps on the button do nothing until a new listener is set.
        view.setOnClickListener(null);
    }
}
