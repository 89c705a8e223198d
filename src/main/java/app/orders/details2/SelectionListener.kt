/*
 * Callback receiving an optional parcelable product and whether it is checked.
 */
package app.orders.details2

import android.os.Parcelable

interface SelectionListener {
    fun onSelected(
        product: Parcelable?,
        checked: Boolean
    )
}
