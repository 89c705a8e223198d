/*
 * Lists the payment options of one group and picks a row type for each item from its disable flag.
 * Both holder types implement PaymentOptionBindable, so binding goes through a single bind call.
 * Only the selectable holder gets the listener and wallet balance. Across updates, options are
 * matched by id and rebound when any field changes.
 */
package checkout.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.checkout7.CheckoutActions
import app.ui.binding.RadioGroupBinding
import app.ui.binding.RadioPairBinding

class PaymentOptionAdapter(
    val listener: CheckoutActions?,
    val walletBalance: String?,
) : ListAdapter<PaymentOptionUiModel, RecyclerView.ViewHolder>(PaymentOptionDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val option = getItem(position)
        if (option != null) {
            (holder as PaymentOptionBindable).bind(option)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_DISABLE -> {
                val binding: RadioPairBinding = RadioPairBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                DisabledPaymentOptionViewHolder(binding)
            }

            VIEW_TYPE_ENABLE -> {
                val binding: RadioGroupBinding = RadioGroupBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                PaymentOptionViewHolder(binding, listener, walletBalance)
            }

            else -> SimpleViewHolder(View(parent.context))
        }

    /**
     * Only an explicit true disables an option. Both null and false give the enabled row.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position).disable == true) {
            VIEW_TYPE_DISABLE
        } else {
            VIEW_TYPE_ENABLE
        }

    class PaymentOptionDiffCallback : DiffUtil.ItemCallback<PaymentOptionUiModel>() {
        /**
         * Options whose ids are both null also compare as the same item.
         */
        override fun areItemsTheSame(
            oldItem: PaymentOptionUiModel,
            newItem: PaymentOptionUiModel,
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: PaymentOptionUiModel,
            newItem: PaymentOptionUiModel,
        ): Boolean = oldItem == newItem
    }

    companion object {
        /**
         * These values only need to be distinct. RecyclerView uses them as keys when it pools and
         * reuses holders.
         */
        private const val VIEW_TYPE_ENABLE = 2
        private const val VIEW_TYPE_DISABLE = 1
    }
}
