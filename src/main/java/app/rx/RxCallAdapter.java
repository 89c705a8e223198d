/*
 * Retrofit CallAdapter that turns each Call into the reactive type chosen by its flags. adapt
 * picks an asynchronous or synchronous response source, optionally maps it to Result or body
 * values, and optionally subscribes it on the scheduler. It then wraps the result for the first of
 * the flowable, single, maybe and completable flags that is set, returning the plain source when
 * none is.
 */
package app.rx;

import cs.f;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class RxCallAdapter<R> implements CallAdapter<R, Object> {
	/**
	 * Returned by responseType, which Retrofit uses to choose the converter for the response body.
	 */
	public final Type type;
	public final Scheduler scheduler;
	public final boolean isAsync;
	public final boolean isResult;
	public final boolean isBody;
	public final boolean isFlowable;
	public final boolean isSingle;
	public final boolean isMaybe;
	public final boolean isCompletable;

	public RxCallAdapter(Type type, Scheduler scheduler, boolean isAsync, boolean isResult, boolean isBody,
	                     boolean isFlowable, boolean isSingle, boolean isMaybe, boolean isCompletable) {
		this.type = type;
		this.scheduler = scheduler;
		this.isAsync = isAsync;
		this.isResult = isResult;
		this.isBody = isBody;
		this.isFlowable = isFlowable;
		this.isSingle = isSingle;
		this.isMaybe = isMaybe;
		this.isCompletable = isCompletable;
	}

	@Override
	public Type responseType() {
		return type;
	}

	@Override
	public Object adapt(Call<R> call) {
		// isAsync chooses enqueue with callbacks over execute on the subscribing thread.
		f responseObservable = isAsync ? new CallEnqueueObservable<>(call) : new CallExecuteObservable<>(call);

		f observable;
		// isResult is checked first, so when both isResult and isBody are set the Result form
		// wins.
		if (isResult) {
			observable = new ResultObservable<>(responseObservable);
		} else if (isBody) {
			observable = new BodyObservable<>(responseObservable);
		} else {
			observable = responseObservable;
		}

		// With a scheduler, ObservableSubscribeOn moves subscription to that scheduler, and with
		// it a synchronous execute; a null scheduler leaves it on the caller's thread.
		if (scheduler != null) {
			observable = new ObservableSubscribeOn<>(observable, scheduler);
		}

		if (isFlowable) {
			// Wrap the source according to the backpressure strategy
			final BackpressureStrategy strategy = BackpressureStrategy.LATEST;
			final ks.b_2 source = new ks.b_2<>(observable);
			cs.c_2 flowable = source;
			switch (strategy) {
				case DROP:
					flowable = new ks.d_2<>(source);
					break;
				case LATEST:
					flowable = new ks.f<>(source);
					break;
				case MISSING:
					break;
				case ERROR:
					flowable = new ks.e_2<>(source);
					break;
				default:
					gs.b_2.b(cs.c_2.a);
					flowable = new ks.c_2<>(source);
					break;
			}
			return flowable;
		}
		// The checks run in order, so only the first set flag among single, maybe and completable
		// applies.
		if (isSingle) {
			return new ls.f<>(observable, null);
		}
		if (isMaybe) {
			return new ls.e_2<>(observable);
		}
		if (isCompletable) {
			return new ls.d_2<>(observable);
		}
		return observable;
	}
}
