package inbox3

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductHeaderBinding
import inbox2.InboxEventHandler

class InboxCardViewHolder(
    private val binding: ProductHeaderBinding,
    val callback: InboxEventHandler?,

    ) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Mutable per-row selection flag; the binding itself stays private.
     */
    var selected: Boolean = false
}
