package com.mobile.tracking

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Carries the visible range of a scrolling list to its impression tracking. Ranges posted while
 * the list keeps moving are dropped: only the range that stays put for [QUIET_MILLIS] reaches
 * onVisibleState, on the main thread, so a fling does not track every row it passes.
 */
class ThrottleTrackingBus(
    onVisibleState: Consumer<VisibleState>,
    onError: Consumer<Throwable>
) {

    /** The positions of the first and last rows that are wholly on screen. */
    data class VisibleState(val firstCompletelyVisible: Int, val lastCompletelyVisible: Int)

    private val visibleStates = PublishSubject.create<VisibleState>()

    private val subscription: Disposable = visibleStates
        .debounce(QUIET_MILLIS, TimeUnit.MILLISECONDS)
        .distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(onVisibleState, onError)

    fun postViewEvent(state: VisibleState) {
        visibleStates.onNext(state)
    }

    /** Ends the tracking; ranges posted afterwards are ignored. */
    fun unsubscribe() {
        subscription.dispose()
    }

    companion object {
        const val QUIET_MILLIS = 500L
    }
}
