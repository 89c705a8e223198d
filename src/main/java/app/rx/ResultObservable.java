/*
 * Wraps each upstream Response in a Result and turns an upstream error into a Result carrying that
 * throwable. The downstream therefore sees failures as ordinary c values followed by b, not
 * through onError.
 */
package app.rx;

import cs.f;
import cs.i_2;

import io.reactivex.exceptions.CompositeException;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

public final class ResultObservable<T> extends f<Result<T>> {
    public final f<Response<T>> upstream;

    public ResultObservable(f<Response<T>> upstream) {
        this.upstream = upstream;
    }

    @Override
    public void g(i_2<? super Result<T>> observer) {
        upstream.f(new ResultObserver<>(observer));
    }

    public static final class ResultObserver<R> implements i_2<Response<R>> {
        public final i_2<? super Result<R>> observer;

        public ResultObserver(i_2<? super Result<R>> observer) {
            this.observer = observer;
        }

        @Override
        public void a(ds.b_2 disposable) {
            observer.a(disposable);
        }

        @Override
        public void b() {
            observer.b();
        }

        @Override
		public void c(Response<R> response) {
            observer.c(Result.response(response));
        }

        @Override
        public void onError(Throwable throwable) {
            // onError is used only when delivering the error Result through c itself throws. That
            // throwable, not the original one, goes to onError, and the early return means b is
            // not called.
            try {
                observer.c(Result.error(throwable));
            } catch (Throwable t2) {
                try {
                    observer.onError(t2);
                } catch (Throwable t3) {
                    n3.b_2.b(t3);
                    qs.a_2.b(new CompositeException(t2, t3));
                }
                return;
            }
            observer.b();
        }
    }
}
