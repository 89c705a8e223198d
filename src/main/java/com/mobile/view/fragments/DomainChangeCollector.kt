/*
 * Handles each domain-change emission by showing the activity's dialog or, once the dialog is
 * flagged as showing, only clearing replayed events.
 */
package com.mobile.view.fragments

import kotlinx.coroutines.flow.FlowCollector

internal class DomainChangeCollector(private val mvvm: BaseActivityMVVM) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (!mvvm.isDomainChangeDialogShowing) {
            mvvm.showDomainChangeDialog()
        } else {
            mvvm.domainChangeManger.domainChangeEvents.resetReplayCache()
        }
    }
}
