/*
 * Holds the information listener and, when invoked, asks it for remind-me.
 */
package com.mobile.products.details.holders.information

internal class RemindMeConfigAction(
    private val listener: InformationListener,
) : () -> Unit {
    override fun invoke() {
        listener.remindMeListener?.onRemindMeRequested()
    }
}
