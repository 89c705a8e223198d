/*
 * Passes upstream values to each subscriber, dropping any value equal to the one just before it.
 * Each subscription gets its own DistinctSubscriber, which keeps the last value in lastKey and
 * whether one exists in hasLastKey. Both onNext and poll compare the incoming value with lastKey
 * using ObjectHelpers.areEqual, and lastKey becomes the newest value whether it passed or was
 * dropped. For the input 1, 1, 2, 2, 1, downstream receives 1, 2, 1.
 */
package observable.ops;

import cs.Observable;
import cs.Observer2;

import es.BiPredicate;
import es.Function;

import gs.DefaultFunctions;
import gs.ObjectHelpers;

import io.reactivex.subjects.PublishSubject;

import is.BaseFuseableObserver;

import hexcodec.Throwables;

public final class DistinctObservable<T, K> extends UpstreamObservable<T, T> {
    public final BiPredicate<? super K, ? super K> comparer;
    public final Function<? super T, K> keySelector;

    public DistinctObservable(PublishSubject subject) {
        super(subject);
        Function<? super T, K> function = DefaultFunctions.IDENTITY;
        BiPredicate predicate = ObjectHelpers.EQUALS;
        this.keySelector = function;
        this.comparer = predicate;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer2) {
        ((Observable) this.source).subscribe(new DistinctObservable.DistinctSubscriber(observer2, this.keySelector, this.comparer));
    }

    public static final class DistinctSubscriber<T, K> extends BaseFuseableObserver<T, T> {

        public final Function<? super T, K> keySelector;

        public final BiPredicate<? super K, ? super K> comparer;

        public K lastKey;
        public boolean hasLastKey;
        public DistinctSubscriber(Observer2<? super T> observer2, Function<? super T, K> function, BiPredicate<? super K, ? super K> predicate) {
            super(observer2);
            this.keySelector = function;
            this.comparer = predicate;

        }

        @Override
        public final void onNext(T source) {
            // Values that arrive once done is set are ignored.
            if (this.done) return;

            try {
                if (hasLastKey) {
                    K lastKey = this.lastKey;

                    // Consecutive equal values are dropped.
                    if (ObjectHelpers.areEqual(lastKey, source)) {
                        this.lastKey = (K) source;
                        return;
                    }
                }
                // The first value always passes, because hasLastKey stays false until this line.
                this.hasLastKey = true;
                this.lastKey = (K) source;
            } catch (Throwable throwable) {
                // When a step inside the try throws, the throwable goes to Throwables.handle,
                // upstream is disposed and the stream ends with onError, in that order.
                Throwables.handle(throwable);
                upstream.dispose();
                onError(throwable);
                return;
            }
            // The emission sits outside the try, so an exception thrown by downstream is not
            // caught here.
            downstream.onNext(source);
        }

        @Override
        public final T poll() throws Exception {
            // The loop skips equal values, so one poll returns the next value that differs from
            // its predecessor, or null once the queue is empty.
            while (true) {
                Object object = this.queue.poll();
                if (object == null) {
                    return null;
                }
                if (!this.hasLastKey) {
                    this.hasLastKey = true;
                    this.lastKey = (K) object;
                    return (T) object;
                }
                K lastKey = this.lastKey;

                if (!ObjectHelpers.areEqual(lastKey, object)) {
                    this.lastKey = (K) object;
                    return (T) object;
                }
                // A dropped value still becomes lastKey, matching onNext, so a run of equal values
                // leaves lastKey at the newest one.
                this.lastKey = (K) object;
            }
        }

        @Override
        public final int requestFusion(int i) {
            // Returning 0 declines fusion for every request mode.
            return 0;
        }
    }
}
