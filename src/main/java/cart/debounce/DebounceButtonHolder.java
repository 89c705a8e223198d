package cart.debounce;

import com.mobile.utils.cart.DebounceButton;

import app.slider.handlers.MultiClickListener;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Holds only the DebounceButton passed in; the reference is final.
 */
public final class DebounceButtonHolder implements ObservableOnSubscribe<Object> {

    public final DebounceButton button;

    public DebounceButtonHolder(DebounceButton button) {
        this.button = button;
    }

    /**
     * Each click on the button is emitted; disposing the chain clears the button's click listener.
     */
    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        button.setOnClickListener(new MultiClickListener(1, button, emitter));
        emitter.setCancellable(new DebounceCancelHandler(button));
    }
}
