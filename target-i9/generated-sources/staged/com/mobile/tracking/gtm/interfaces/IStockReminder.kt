package com.mobile.tracking.gtm.interfaces

/**
 * Interface for Track stock reminder
 */
interface IStockReminder {

    /**
     * AT Internet tracking back in stock reminder
     *
     * @param from screen where the reminder was set
     */
    fun trackBackStockReminder(from: String)

}
