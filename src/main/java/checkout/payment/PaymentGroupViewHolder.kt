/*
 * Holds a card panel binding and an optional checkout listener for one payment group row.
 */
package checkout.payment

import androidx.recyclerview.widget.RecyclerView
import app.checkout7.CheckoutActions
import app.ui.binding.CardListPanelBinding

class PaymentGroupViewHolder(
    val binding: CardListPanelBinding,
    val listener: CheckoutActions?,
) : RecyclerView.ViewHolder(binding.card)
