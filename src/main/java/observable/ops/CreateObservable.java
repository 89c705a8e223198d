/*
 * Wraps an upstream ObservableCreate so that each subscriber's observer is placed inside a
 * LifecycleCallbackObserver. That wrapper carries the caller's DisposableConsumer as the subscribe
 * callback and DefaultFunctions.DEFAULT_ACTION as the dispose action.
 */
package observable.ops;

import cs.Observable;
import cs.Observer2;

import ds.Disposable;

import es.Action;
import es.ConsumerCallback;

import gs.DefaultFunctions;

import io.reactivex.internal.operators.observable.ObservableCreate;

import is.LifecycleCallbackObserver;

import o6.DisposableConsumer;

public final class CreateObservable<T> extends UpstreamObservable<T,T> {

    public final Action onDispose;
    public final ConsumerCallback<? super Disposable> onSubscribe;

    public CreateObservable(ObservableCreate observableSource, DisposableConsumer x) {
        super(observableSource);
        // The dispose action is fixed here; only the subscribe callback comes from the caller.
        this.onDispose = DefaultFunctions.DEFAULT_ACTION;
        this.onSubscribe = x;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer2) {
        ((Observable) super.source).subscribe(new LifecycleCallbackObserver(observer2, this.onSubscribe, this.onDispose));
    }
}
