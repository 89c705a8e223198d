/*
 * Lists payment groups, each as a titled card holding its own nested list of payment options.
 * Every bind builds a new PaymentOptionAdapter carrying the group's wallet balance, and submits
 * the group's options to it. Across list updates, groups are matched by title and rebound when any
 * field differs.
 */
package checkout.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.checkout7.CheckoutActions
import app.ui.binding.CardListPanelBinding

class PaymentGroupAdapter(val listener: CheckoutActions?) :
    ListAdapter<PaymentOptionsGroupUiModel, RecyclerView.ViewHolder>(PaymentGroupDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val paymentGroup = getItem(position)
        if (paymentGroup != null) {
            (holder as PaymentGroupViewHolder).apply {
                binding.titleText.text = paymentGroup.groupTitle
                // A new inner adapter per bind means a rebound group's nested list is rebuilt
                // rather than diffed against its old contents.
                PaymentOptionAdapter(
                    listener = this.listener,
                    walletBalance = paymentGroup.walletBalance,
                ).also {
                    binding.recyclerView.adapter = it
                    it.submitList(paymentGroup.paymentOptions)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: CardListPanelBinding = CardListPanelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return PaymentGroupViewHolder(binding, listener)
    }

    class PaymentGroupDiffCallback : DiffUtil.ItemCallback<PaymentOptionsGroupUiModel>() {
        /**
         * Two groups with the same title count as the same item, so a change of title is seen as
         * one removal plus one insertion.
         */
        override fun areItemsTheSame(
            oldItem: PaymentOptionsGroupUiModel,
            newItem: PaymentOptionsGroupUiModel,
        ): Boolean = oldItem.groupTitle == newItem.groupTitle

        override fun areContentsTheSame(
            oldItem: PaymentOptionsGroupUiModel,
            newItem: PaymentOptionsGroupUiModel,
        ): Boolean = oldItem == newItem
    }
}
