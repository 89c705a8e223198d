package com.mobile.utils.cart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import io.reactivex.Scheduler;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableDebounceTimed;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.internal.schedulers.ExecutorScheduler;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import disposal.Disposable;

import observable.ops.CreateObservable;

import operators.ClickFunction;

import scheduling.EventBus;

import defaults.ObservableDefaults;

import functions.ErrorConsumers;
import functions.Preconditions;

import cart.debounce.DebounceButtonHolder;

/**
 * Image view whose click events pass through a timed debounce, with results delivered on the main
 * thread.
 */
public class DebounceButton extends AppCompatImageView {

    public static final int INITIAL_STATE = 0;

    public Disposable subscription;
    public ObservableDebounceTimed debouncedObservable;
    public boolean debounceEnabled = true;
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

    private void setOnEverClickListener(OnEverClickListener onEverClickListener) {
    }

    private void setOnAccumulatedRequestsRead(OnAccumulatedRequestsReadListener listener) {
    }

    /**
     * The chain is rebuilt here because a running chain keeps the timeout it was built with.
     */
    public void setEmitEveryMilliseconds(int emitEveryMilliseconds) {
        this.emitEveryMilliseconds = emitEveryMilliseconds;
        subscribe();
        observeResults();
    }

    public interface OnAccumulatedRequestsReadListener {
        void onAccumulatedRequestsRead();
    }

    /**
     * This only builds the debounced chain. observeResults must run afterwards, since it reads
     * debouncedObservable.
     */
    public final void subscribe() {
        DebounceButtonHolder holder = new DebounceButtonHolder(this);

        ObservableCreate source = new ObservableCreate<>(holder);
        ClickFunction forObservable = new ClickFunction(this);
        CreateObservable obs = new CreateObservable<>(source, forObservable);
        // With the default 500, a click is emitted only after 500 ms pass with no newer click.
        debouncedObservable = obs.debounce(emitEveryMilliseconds, TimeUnit.MILLISECONDS);
    }

    @SuppressLint("all")
    public final void observeResults() {
        ObservableDebounceTimed source = this.debouncedObservable;
        Scheduler scheduler = EventBus.scheduler;
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // Upstream work runs on EventBus.scheduler, and results are moved to the main executor so
        // the consumer can touch views.
        ObservableSubscribeOn subscribedOn = new ObservableSubscribeOn<>(source, scheduler);
        Executor mainExecutor = ContextCompat.getMainExecutor(getContext());
        ExecutorScheduler mainScheduler = new ExecutorScheduler(mainExecutor);
        int bufferSize = ObservableDefaults.bufferSize;
        // bufferSize must be positive for observeOn.
        Preconditions.checkPositive(bufferSize);
        new ObservableObserveOn<>(subscribedOn, mainScheduler, bufferSize)
                .e(new androidx.activity.result.b_2(this), ErrorConsumers.DEFAULT);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With debouncing disabled, attach and detach leave the chain untouched.
        if (!debounceEnabled) {
            return;
        }

        // The chain is rebuilt only after an earlier subscription was disposed, for example by a
        // detach. A null subscription is not rebuilt here.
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

        // Detach disposes the subscription, and a later attach rebuilds it through
        // onAttachedToWindow.
        if (subscription != null) {
            subscription.dispose();
        }
    }
}
