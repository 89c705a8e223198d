/*
 * One click handler for three screens, where kind sets how target and argument are cast and used.
 * Kind 0 closes the delete-address dialog and returns the address id as a fragment result, kind 1
 * sends the subscribe target to the TallaNex view model, and any other kind opens a product
 * preview for a pending review's product.
 */
package app.ui.listeners2

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.mobile.jaccount.addressbook.addresslist.DeleteAddressConfirmationDialogFragment
import com.mobile.jalrotor.tallanex.ui.TallaNexAction
import com.mobile.jalrotor.tallanex.ui.TallaNexFragment
import com.mobile.jalrotor.tallanex.ui.TallaNexState
import com.mobile.newFramework.objects.ratings.QuickRating
import com.mobile.products.details.ProductPreview
import pendingreview.PendingReviewViewHolder

class DispatchClickListener(
    val kind: Int,
    val target: Any,
    val argument: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = target as DeleteAddressConfirmationDialogFragment
                val addressId = argument as String
                fragment.dismiss()
                // The id goes into the bundle under FRAGMENT_RESULT_ADDRESS_ID_TAG and is
                // delivered to the listener registered for the request key.
                fragment.setFragmentResult("DELETE_ADDRESS_CONFIRMATION_DIALOG_RESULT_KEY", bundleOf("FRAGMENT_RESULT_ADDRESS_ID_TAG" to addressId))
            }

            1 -> {
                val fragment = target as TallaNexFragment
                val primeState = argument as TallaNexState
                // The argument must be the unsubscribed state here, or the cast throws
                // ClassCastException.
                fragment.viewModel.setEventListener(TallaNexAction.NavigateToSubscribe((primeState as TallaNexState.UnsubscribedTallaNexState).tallaNexView.target))
            }

            else -> {
                val viewHolder = target as PendingReviewViewHolder
                val rating = argument as QuickRating
                viewHolder.listener.onProductPreviewClicked(
                    ProductPreview.Factory.fromProductRegular(rating.product)
                )
            }
        }
    }
}
