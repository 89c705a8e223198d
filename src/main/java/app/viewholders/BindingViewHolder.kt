/*
 * RecyclerView holder for a seller profile info binding; ViewUtils.setup runs once on its root
 * when the holder is created.
 */
package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SellerProfileInfoBinding
import hexcodec.ViewUtils

class BindingViewHolder(val binding: SellerProfileInfoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        ViewUtils.setup(binding.root)
    }
}
