/*
 * Image view that turns its clicks into an RxJava stream through DebounceButtonHolder, reports
 * every click at once and reports a debounced event after a quiet period of emitEveryMilliseconds.
 * Nothing is wired until setEmitEveryMilliseconds runs subscribe, which builds the chain, and then
 * observeResults, which subscribes to it. The Disposable captured on subscription is disposed on
 * detach, and on reattach the chain is rebuilt if it was disposed. When debounceEnabled is false,
 * both window hooks do nothing.
 */
package com.mobile.utils.cart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.disposables.Disposable;

import cart.debounce.DebounceButtonHolder;

public class DebounceButton extends AppCompatImageView {

    public static final int INITIAL_STATE = 0;

    public Disposable subscription;
    public Observable<Object> debouncedObservable;
    public boolean debounceEnabled = true;
    /**
     * Reset to INITIAL_STATE each time a debounced result is delivered.
     */
    public AtomicInteger clickCounter = new AtomicInteger(INITIAL_STATE);

    public interface OnEverClickListener {
        void onEverClick();
    }

    /**
     * Debounce timeout in milliseconds.
     */
    public int emitEveryMilliseconds = 500;

    public DebounceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DebounceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private OnEverClickListener onEverClickListener;
    private OnAccumulatedRequestsReadListener onAccumulatedRequestsReadListener;

    public void setOnEverClickListener(OnEverClickListener onEverClickListener) {
        this.onEverClickListener = onEverClickListener;
    }

    public void setOnAccumulatedRequestsRead(OnAccumulatedRequestsReadListener listener) {
        this.onAccumulatedRequestsReadListener = listener;
    }

    /**
     * Each call builds a new chain and subscribes again, and the subscription field then holds the
     * newest Disposable through doOnSubscribe.
     */
    public void setEmitEveryMilliseconds(int emitEveryMilliseconds) {
        this.emitEveryMilliseconds = emitEveryMilliseconds;
        subscribe();
        observeResults();
    }

    public interface OnAccumulatedRequestsReadListener {
        void onAccumulatedRequestsRead();
    }

    public final void subscribe() {
        DebounceButtonHolder holder = new DebounceButtonHolder(this);

        // Each click is reported to the every-click listener before the debounce.
        Observable<Object> obs = Observable.create(holder)
                .doOnSubscribe(disposable -> subscription = disposable)
                .doOnNext(click -> { if (onEverClickListener != null) onEverClickListener.onEverClick(); });
        // Emits a click only after no further click arrives for the period: with 500 ms, clicks at
        // 0, 200 and 400 ms give one emission at about 900 ms.
        debouncedObservable = obs.debounce(emitEveryMilliseconds, TimeUnit.MILLISECONDS);
    }

    @SuppressLint("all")
    public final void observeResults() {
        Observable<Object> source = this.debouncedObservable;
        Scheduler scheduler = AndroidSchedulers.mainThread();
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // Upstream work runs on the main thread, and results are moved to the main executor so
        // the consumer can touch views.
        Observable<Object> subscribedOn = source.subscribeOn(scheduler);
        Executor mainExecutor = ContextCompat.getMainExecutor(getContext());
        Scheduler mainScheduler = Schedulers.from(mainExecutor);
        int bufferSize = Observable.bufferSize();
        // debounce with a time unit emits on RxJava's computation scheduler, so results are moved
        // to the main executor before the listener runs, and with delayError false an error is
        // passed on without waiting for buffered items.
        subscribedOn.observeOn(mainScheduler, false, bufferSize)
                .subscribe(click -> {
                    // The clicks counted since the last debounced result are read here.
                    clickCounter.set(INITIAL_STATE);
                    if (onAccumulatedRequestsReadListener != null) onAccumulatedRequestsReadListener.onAccumulatedRequestsRead();
                });
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!debounceEnabled) {
            return;
        }

        // The chain is rebuilt only when an earlier subscription exists and was disposed, so
        // attaching before setEmitEveryMilliseconds has run starts nothing.
        if (subscription != null && subscription.isDisposed()) {
            subscribe();
            observeResults();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (!debounceEnabled) {
            return;
        }

        // Disposing ends the stream, so no debounced event arrives while the view is detached.
        if (subscription != null) {
            subscription.dispose();
        }
    }
}
