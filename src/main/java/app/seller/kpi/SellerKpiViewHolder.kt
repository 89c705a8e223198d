/*
 * Holds the two-text binding for one seller KPI row, preparing its root view on creation.
 */
package app.seller.kpi

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TwoTextBinding
import hexcodec.ViewUtils

class SellerKpiViewHolder(val binding: TwoTextBinding) : RecyclerView.ViewHolder(binding.root){
    init {
        ViewUtils.prepare(binding.root)
    }
}
