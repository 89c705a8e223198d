/*
 * Turns a tap into the holder listener's start-shopping call; a null listener ignores it.
 */
package app.listing.holders

import android.view.View

class ListingHolderClickListener(private val holder: ClickableViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.listener?.onStartShoppingClicked()
    }

}
