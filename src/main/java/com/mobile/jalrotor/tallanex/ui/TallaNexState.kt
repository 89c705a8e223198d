/*
 * Models what the screen can show: loading, idle, an error code, or a TallaNexView marked as
 * subscribed or unsubscribed.
 */
package com.mobile.jalrotor.tallanex.ui

import primemodel.TallaNexView

sealed class TallaNexState {

    object Loading : TallaNexState()
    object Idle : TallaNexState()
    data class ErrorState(val errorCode: Int) : TallaNexState()
    data class UnsubscribedTallaNexState(val tallaNexView: TallaNexView) : TallaNexState()
    data class SubscribedTallaNexState(val tallaNexView: TallaNexView) : TallaNexState()
}
