/*
 * Binds a fixed list of seller KPI scores to rows, one row per score, each showing a label, its
 * value and an icon chosen by type. The list is kept as given and never modified by the adapter.
 */
package app.seller.kpi

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TwoTextBinding
import com.mobile.domain.model.seller.KpisScore
import com.zando.android.app.R

class SellerKpiAdapter(dataSet: List<KpisScore>) :
    RecyclerView.Adapter<SellerKpiViewHolder>() {

    private val kpis: List<KpisScore> = dataSet

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SellerKpiViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.seller_kpi_block_item, parent, false)
        val binding = TwoTextBinding.bind(view)

        return SellerKpiViewHolder(binding)

    }

    override fun onBindViewHolder(holder: SellerKpiViewHolder, position: Int) {

        if (kpis.isNotEmpty()) {

            val item = kpis[position]

            // For example, label Delivery with value 92% gives the title "Delivery: " and the
            // subtitle "92%".
            val spannableStringBuilder = SpannableStringBuilder()
                .append(item.label)
                .append(": ")

            holder.binding.title.text = spannableStringBuilder
            holder.binding.subtitle.text = item.value

            // The icon goes at the start edge with no others; any type other than exactly good,
            // bad or average, including a differently cased one, throws and fails the bind.
            holder.binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(when(item.type){
                "good" -> ContextCompat.getDrawable(holder.binding.root.context, R.drawable.ic_excellent)
                "bad" -> ContextCompat.getDrawable(holder.binding.root.context, R.drawable.ic_poor)
                "average" -> ContextCompat.getDrawable(holder.binding.root.context, R.drawable.ic_standard)
                else -> throw IllegalArgumentException("Unknown KPI Type")
            }, null, null, null)

        }

    }

    override fun getItemCount(): Int {
        return kpis.size
    }

}
