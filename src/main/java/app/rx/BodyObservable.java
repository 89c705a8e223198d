/*
 * Adapts a stream of Retrofit Response objects into a stream of their bodies. g subscribes
 * upstream with a BodyObserver, which forwards each successful (2xx) body through c and turns any
 * other response into an HttpException sent to onError.
 */
package app.rx;

import cs.f;
import cs.i_2;

import io.reactivex.exceptions.CompositeException;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.HttpException;

public final class BodyObservable<T> extends f<T> {
	public final f<Response<T>> upstream;

	public BodyObservable(f<Response<T>> upstream) {
		this.upstream = upstream;
	}

	@Override
	public void g(i_2<? super T> observer) {
		upstream.f(new BodyObserver<>(observer));
	}

	public static final class BodyObserver<R> implements i_2<Response<R>> {
		public final i_2<? super R> observer;
		/**
		 * Set once an HTTP error has been sent downstream; after that b is dropped, and a later
		 * onError is reported through qs.a_2.b instead of reaching the observer.
		 */
		public boolean terminated;

		public BodyObserver(i_2<? super R> observer) {
			this.observer = observer;
		}

		@Override
		public void a(ds.b_2 disposable) {
			observer.a(disposable);
		}

		@Override
		public void b() {
			if (!terminated) {
				observer.b();
			}
		}

		@Override
		public void c(Response<R> response) {
			if (response.isSuccessful()) {
				observer.c(response.body());
			} else {
				terminated = true;
				final Throwable t = new HttpException(response);
				// If the observer's own onError throws, both throwables are combined in a
				// CompositeException and passed to qs.a_2.b, so neither is lost.
				try {
					observer.onError(t);
				} catch (Throwable inner) {
					n3.b_2.b(inner);
					qs.a_2.b(new CompositeException(t, inner));
				}
			}
		}

		@Override
		public void onError(Throwable throwable) {
			if (!terminated) {
				observer.onError(throwable);
			} else {
				final AssertionError assertionError = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
				assertionError.initCause(throwable);
				qs.a_2.b(assertionError);
			}
		}
	}
}
