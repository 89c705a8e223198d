/*
 * Tells DiffUtil how the old and new pickup station lists held in listPair differ. Two positions
 * hold the same station when their ids are equal, and that station is unchanged only when all
 * eight compared fields match. ObjectsCompat.equals treats two nulls as equal, so a field missing
 * on both sides counts as unchanged.
 */
package app.checkout.ui

import androidx.core.util.ObjectsCompat
import androidx.recyclerview.widget.DiffUtil

import com.mobile.newFramework.objects.checkout.RalreTix

/**
 * Feeds DiffUtil from listPair; both lists must hold only RalreTix items, or the casts throw.
 */
class RalreTixDiffCallback(val listPair: AddressFormMode) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = listPair.oldList.size

    override fun getNewListSize(): Int = listPair.newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = listPair.oldList[oldItemPosition]
        val newItem = listPair.newList[newItemPosition]

        val o1 = oldItem as RalreTix
        val o2 = newItem as RalreTix
        // Identity rests on id alone, so a station that keeps its id is treated as moved or
        // changed rather than removed and re-added.
        return ObjectsCompat.equals(o1.id, o2.id)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = listPair.oldList[oldItemPosition]
        val newItem = listPair.newList[newItemPosition]

        val o1 = oldItem as RalreTix
        val o2 = newItem as RalreTix
        return ObjectsCompat.equals(o1.address, o2.address) &&
                ObjectsCompat.equals(o1.city, o2.city) &&
                ObjectsCompat.equals(o1.image, o2.image) &&
                ObjectsCompat.equals(o1.name, o2.name) &&
                ObjectsCompat.equals(o1.openingHours, o2.openingHours) &&
                ObjectsCompat.equals(o1.payments, o2.payments) &&
                ObjectsCompat.equals(o1.shippingFee, o2.shippingFee) &&
                ObjectsCompat.equals(o1.place, o2.place)
    }
}
