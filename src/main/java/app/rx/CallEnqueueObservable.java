/*
 * Turns a Retrofit Call into a source that runs the request asynchronously for each subscriber. g
 * clones the call, hands a CallEnqueueDisposable to the observer through a, and enqueues only if
 * that observer has not disposed it meanwhile. The same object is the Retrofit callback: a
 * response reaches the observer through c followed by b, a failure goes through onError, and
 * dispose cancels the cloned call.
 */
package app.rx;

import cs.f;
import cs.i_2;

import io.reactivex.exceptions.CompositeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CallEnqueueObservable<T> extends f<Response<T>> {
    public final Call<T> originalCall;

    public CallEnqueueObservable(Call<T> originalCall) {
        this.originalCall = originalCall;
    }

    @Override
    public void g(i_2<? super Response<T>> observer) {
        // Clone the call for each new observer.
        Call<T> call = originalCall.clone();
        CallEnqueueDisposable<T> disposable = new CallEnqueueDisposable<>(call, observer);
        observer.a(disposable);
        // Checked because the observer may dispose inside a; the clone is then never started.
        if (!disposable.disposed) {
            call.enqueue(disposable);
        }
    }

    public static final class CallEnqueueDisposable<T> implements ds.b_2, Callback<T> {
        public final Call<?> call;
        public final i_2<? super Response<T>> observer;
        /**
         * Volatile so that a dispose made on another thread is seen by the checks in onResponse.
         */
        public volatile boolean disposed;
        /**
         * Set just before b, so an exception thrown by b itself goes to qs.a_2.b rather than
         * producing an onError after b.
         */
        public boolean hasEmitted = false;

        public CallEnqueueDisposable(Call<?> call, i_2<? super Response<T>> observer) {
            this.call = call;
            this.observer = observer;
        }

        @Override
        public void dispose() {
            disposed = true;
            call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // A failure on a cancelled call, including the cancel made by dispose, is dropped
            // rather than reported.
            if (call.isCanceled()) return;
            try {
                observer.onError(t);
            } catch (Throwable inner) {
                n3.b_2.b(inner);
                qs.a_2.b(new CompositeException(t, inner));
            }
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            if (disposed) return;
            try {
                observer.c(response);
                // Rechecked because the observer may dispose while handling c; b is then skipped.
                if (!disposed) {
                    hasEmitted = true;
                    observer.b();
                }
            } catch (Throwable t) {
                n3.b_2.b(t);
                // An exception from c leaves hasEmitted false and is sent to onError unless
                // disposed, while one from b only goes to qs.a_2.b.
                if (hasEmitted) {
                    qs.a_2.b(t);
                } else if (!disposed) {
                    try {
                        observer.onError(t);
                    } catch (Throwable inner) {
                        n3.b_2.b(inner);
                        qs.a_2.b(new CompositeException(t, inner));
                    }
                }
            }
        }
    }
}
