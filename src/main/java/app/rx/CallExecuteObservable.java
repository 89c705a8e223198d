/*
 * Runs a Retrofit Call synchronously on the subscribing thread, once per subscriber on a fresh
 * clone. The CallExecuteDisposable handed to the observer through a cancels that clone, and each
 * step after execute checks it so that a disposed observer receives nothing further.
 */
package app.rx;

import cs.f;
import cs.i_2;

import io.reactivex.exceptions.CompositeException;

import retrofit2.Call;
import retrofit2.Response;

public final class CallExecuteObservable<T> extends f<Response<T>> {
    public final Call<T> originalCall;

    public CallExecuteObservable(Call<T> originalCall) {
        this.originalCall = originalCall;
    }

    @Override
    public void g(i_2<? super Response<T>> observer) {
        // Clone the call for each new observer.
        Call<T> call = originalCall.clone();
        CallExecuteDisposable disposable = new CallExecuteDisposable(call);
        observer.a(disposable);
        // An observer that disposed inside a gets no request at all.
        if (disposable.disposed) return;

        boolean terminated = false;
        try {
            Response<T> response = call.execute();
            if (!disposable.disposed) {
                observer.c(response);
            }
            if (!disposable.disposed) {
                // Set before b so that, if b throws, the exception goes to qs.a_2.b instead of a
                // second terminal call through onError.
                terminated = true;
                observer.b();
            }
        } catch (Throwable t) {
            n3.b_2.b(t);
            if (terminated) {
                qs.a_2.b(t);
            } else if (!disposable.disposed) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    n3.b_2.b(inner);
                    qs.a_2.b(new CompositeException(t, inner));
                }
            }
        }
    }

    public static final class CallExecuteDisposable implements ds.b_2 {
        public final Call<?> call;
        public volatile boolean disposed;

        public CallExecuteDisposable(Call<?> call) {
            this.call = call;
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
    }
}
