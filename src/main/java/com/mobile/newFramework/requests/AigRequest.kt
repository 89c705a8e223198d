/*
 * Runs one API call for an event type. It looks up a method by the event's ordinal, invokes it
 * reflectively on the service with the request's non-empty parts, and subscribes to the result
 * behind a connectivity check. Both success and failure cancel the subscription and then reach the
 * requester callback, unless the request asks to discard the response. handleError records a
 * socket timeout so that the next connectivity check lets the call through even without network.
 */
package com.mobile.newFramework.requests

import a.f.b.a.a.a.a.a.a.a
import android.content.Context
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import app.core.ApplicationHolder
import app.core.api.EventMethodCache
import app.core.api.settings.ErrorReporter
import app.core.reactive.functions.EmptyConsumer
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.rest.SessionRequestHolder
import com.mobile.newFramework.rest.errors.AigErrorHandler
import com.mobile.newFramework.rest.errors.AigExceptionNoConnectivity
import com.mobile.newFramework.rest.interfaces.AigResponseCallback
import com.mobile.newFramework.utils.CollectionUtils
import com.mobile.jutils.DeviceInfoHelper
import com.mobile.newFramework.utils.EventType
import com.mobile.newFramework.utils.FirebaseCrashlyticsSDK
import com.mobile.newFramework.utils.NetworkConnectivity
import com.mobile.newFramework.utils.TextUtils
import com.mobile.newFramework.utils.output.Print
import com.mobile.remote.AigApiInterface
import h0.a.p
import h0.a.t
import h0.a.v.b
import h0.a.x.d
import h0.a.y.e.d.h
import io.reactivex.functions.Consumer
import java.net.SocketTimeoutException
import java.util.Objects
import java.util.concurrent.Callable

open class AigRequest<T>(
    private val mRequestBundle: Request,
    private val mRequester: AigResponseCallback,
    private val mService: AigApiInterface
) : a {

    private val mDisposable: b = b()
    /**
     * Set by handleError on a socket timeout and cleared by waitForConnectivity, so it excuses
     * exactly one failed connectivity check.
     */
    private var mIgnoreTimeoutError: Boolean = false
    /**
     * Passed into the chain in execute; cancel sets it to null.
     */
    private var mInitializeAction: Consumer<BaseResponse<*>>? = EmptyConsumer.INSTANCE

    /**
     * The session is saved before the discard check, so even discarded responses update it.
     */
    private val successConsumer: Consumer<BaseResponse<T>> = Consumer { response ->
        Print.i("ON OBS SUCCESS RESPONSE: " + response.hadSuccess())
        SessionRequestHolder.setSession(response.session)

        if (mRequestBundle.discardResponse()) {
            Print.i("REQUESTER IS NULL OR IS TO DISCARDED RESPONSE")
            return@Consumer
        }

        if (response.hadSuccess()) {
            onRequestComplete(response)
            return@Consumer
        }

        // A response with hadSuccess false still arrives here; an error is built from it and the
        // request URL before it is routed to onRequestError.
        response.setError(AigErrorHandler.from(response, this.requestUrl))
        onRequestError(response)
    }

    /**
     * A thrown error carries no response, so an empty BaseResponse is created to hold the error
     * built from the throwable; execute also routes its own exceptions here.
     */
    private val errorConsumer: Consumer<Throwable> = Consumer { e ->
        Print.i("ON OBS ERROR RESPONSE: " + e.cause)
        if (mRequestBundle.discardResponse()) {
            Print.i("REQUESTER IS NULL OR IS TO DISCARDED RESPONSE")
            return@Consumer
        }
        
        val response = BaseResponse<Any>()
        response.setError(AigErrorHandler.from(e, requestUrl))
        onRequestError(response)
    }

    /**
     * f is the object returned by the service method. When isPosPie_28 is true, live connectivity
     * can turn a false hasNetwork into true. With no connectivity and the flag set, f is still
     * returned and the flag resets, so the next failed check takes the error branch.
     */
    fun waitForConnectivity(f: Any?, hasNetwork: Boolean): t<*> {
        var connectivity = hasNetwork
        if (DeviceInfoHelper.isPosPie_28()) {
            val context: Context = ApplicationHolder.application.getApplicationContext()
            if (NetworkConnectivity.isConnected(context)) {
                connectivity = true
            }
        }

        return if (connectivity || mIgnoreTimeoutError) {
            mIgnoreTimeoutError = false
            f as p<*>
        } else {
            ErrorReporter.report()
            val callable: Callable<AigExceptionNoConnectivity> = Callable { AigExceptionNoConnectivity() }
            // Without connectivity the failure is reported and the result is built from a Callable
            // that creates AigExceptionNoConnectivity, not from f.
            h0.a.y.e.e.b<Any>(callable)
        }
    }

    fun execute(@NonNull eventType: EventType) {
        // Lazily create and fill the shared method cache
        var cache = EventMethodCache.instance
        if (cache == null) {
            val created = synchronized(EventMethodCache) { EventMethodCache() }
            created.populate()
            EventMethodCache.instance = created
            cache = created
        }
        // If this event's slot is empty the cache is filled again and read once more; a still-null
        // method fails at invoke and lands in the catch block.
        cache.methods[eventType.ordinal] ?: cache.populate()
        val method = cache.methods[eventType.ordinal]

        FirebaseCrashlyticsSDK.logToCrashlytics(false, EventMethodCache::class.java.getName(), "Event: " + eventType + " method: " + method + " method size " + cache.methods.size)

        // Arguments are added in the fixed order URL, data, query value, array, skipping empty
        // ones, so the service method must accept exactly that subset. For example, a URL plus a
        // query value gives invoke(service, url, query).
        val params = ArrayList<Any?>()

        if (TextUtils.isNotEmpty(mRequestBundle.getFullUrl())) {
            params.add(mRequestBundle.getFullUrl())
        }

        if (CollectionUtils.isNotEmpty(mRequestBundle.getData())) {
            params.add(mRequestBundle.getData())
        }

        if (TextUtils.isNotEmpty(mRequestBundle.getQueryValue())) {
            params.add(mRequestBundle.getQueryValue())
        }

        if (CollectionUtils.isNotEmpty(mRequestBundle.getArray())) {
            params.add(mRequestBundle.getArray())
        }

        // A failure while building the request is logged, sent as non-fatal, and then reported to
        // the requester as an error.
        try {
            val observable = method!!.invoke(mService, *params.toTypedArray())
            val connectivityObservable = AigRequestConnectivityObservable.getConnectivityObservable(this)
            // Each Boolean emitted by the connectivity source is turned into the call (or the
            // no-connectivity result) through waitForConnectivity.
            val mapper = d<Boolean, t<*>> { aBoolean ->
                waitForConnectivity(observable, aBoolean)
            }
            Objects.requireNonNull(connectivityObservable)
            mDisposable.b(h(connectivityObservable, mapper, false)
                    .e(mInitializeAction)
                    .e(mRequestBundle.getResponseSubscriber())
                    .j(h0.a.a0.a.c)
                    .f(h0.a.u.a.a.a())
                    .g(successConsumer, errorConsumer, h0.a.y.b.a.c, h0.a.y.b.a.d))
        } catch (e: Exception) {
            Print.e("WARNING: EXCEPTION REQUEST", e.message)
            FirebaseCrashlyticsSDK.sendNonFatal(e)
            // The discard check in errorConsumer still applies to these failures.
            errorConsumer.accept(e)
        }
    }

    private val requestUrl: String?
        get() = if (mRequestBundle != null) mRequestBundle.getFullUrl() else ""

    /**
     * cancel runs before the requester is notified, so the chain is disposed first.
     */
    private fun onRequestComplete(baseResponse: BaseResponse<*>) {
        cancel()
        mRequester.onRequestComplete(baseResponse)
    }

    private fun onRequestError(baseResponse: BaseResponse<*>) {
        cancel()
        mRequester.onRequestError(baseResponse)
    }

    fun cancel() {
        mDisposable.dispose()
        mInitializeAction = null
    }

    /**
     * Only SocketTimeoutException sets the flag; other exceptions and the string are ignored.
     */
    override fun handleError(e: Exception?, s: String?) {
        if (e is SocketTimeoutException) {
            mIgnoreTimeoutError = true
        }
    }

    /**
     * Any getter may return null; execute skips null or empty values. Both consumers check
     * discardResponse, and getResponseSubscriber is placed in the chain after the initialize
     * action.
     */
    open interface Request {
        @Nullable
        fun getFullUrl(): String?

        @Nullable
        fun getQueryValue(): String?

        @Nullable
        fun getData(): Map<String, String>?

        @Nullable
        fun getArray(): ArrayList<String>?

        fun discardResponse(): Boolean
        fun getResponseSubscriber(): Consumer<BaseResponse<*>>
    }
}
