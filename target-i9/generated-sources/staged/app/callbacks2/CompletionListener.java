package app.callbacks2;

public interface CompletionListener {

    /**
     * Signals completion only; no result or error is passed.
     */
    void onComplete();
}
