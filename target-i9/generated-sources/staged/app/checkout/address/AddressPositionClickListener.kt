package app.checkout.address

import android.view.View

/**
 * Forwards a tap to the holder's handler with the bound position.
 */
internal class AddressPositionClickListener(private val holder: AddressViewHolder, private val position: Int): View.OnClickListener {

    override fun onClick(v: View) {
        holder.selectAddressEventHandler.selectPosition(position)
    }
}
