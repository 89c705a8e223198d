/*
 * Turns an Observable into a Completable that ignores elements. Each subscription subscribes the
 * source with a new CreateEmitter. The emitter forwards onSubscribe, onComplete and onError to the
 * CompletableObserver and drops every onNext. It hands itself downstream as the Disposable, and
 * its dispose and isDisposed delegate to the upstream disposable it received.
 */
package observable.ops;

import cs.Completable;
import cs.CompletableObserver;
import cs.Observable;
import cs.ObservableSource;
import cs.Observer2;

import ds.Disposable;

public final class CompletableCreate<T> extends Completable {
    public final ObservableSource<T> source;

    public CompletableCreate(Observable observableSource) {
        this.source = observableSource;
    }

    @Override
    public final void subscribeActual(CompletableObserver completableObserver) {
        ((Observable) this.source).subscribe((Observer2) new CreateEmitter(completableObserver));
    }

    public static final class CreateEmitter<T> implements Observer2<T>, Disposable {
        public final CompletableObserver downstream;
        public Disposable upstream;

        public CreateEmitter(CompletableObserver downstream) {
            this.downstream = downstream;

        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            this.upstream = disposable;
            // The downstream observer receives this emitter, not the raw upstream disposable, so
            // it can only dispose through the methods below.
            this.downstream.onSubscribe(this);
        }

        @Override
        public final void onNext(T object) {
            // Elements are ignored; only completion and errors are forwarded.
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void dispose() {
            // This assumes onSubscribe has already run, because upstream is assigned only there.
            this.upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }
        @Override
        public final void onError(Throwable throwable) {
            this.downstream.onError(throwable);
        }
    }

}
