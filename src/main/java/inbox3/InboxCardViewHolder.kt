package inbox3

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductHeaderBinding
import inbox2.InboxEventHandler

class InboxCardViewHolder(
    val binding: ProductHeaderBinding,
    val callback: InboxEventHandler?,

    ) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Mutable per-row selection flag, true while the row shows its skeleton.
     */
    var isSelected: Boolean = false
}
