/*
 * Shows delivery fee details as rows, one label and value per Details entry, each inflated from
 * the dialog delivery item layout. Free entries get the highlight color and all-caps value text.
 * All others get the gray color and normal case.
 */
package delivery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FeeRowBinding
import com.mobile.domain.model.productsmodule.delivery.overlay.shipping.Details
import com.zando.android.app.R

class DeliveryDetailsAdapter(
    val data: List<Details>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DeliveryDetailViewHolder -> {
                val detail = data[position]
                holder.binding.feeLabelText.text = detail.label

                // isFree is nullable, so null counts as not free. Both branches set the color and
                // the caps, because recycled rows would otherwise keep the look of a free row
                // bound earlier.
                if (detail.isFree == true) {
                    holder.binding.feeValueText.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context, R.color.pkthemeHighlight700
                        )
                    )
                    holder.binding.feeValueText.isAllCaps = true
                } else {
                    holder.binding.feeValueText.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context, R.color.pkthemeGray800
                        )
                    )
                    holder.binding.feeValueText.isAllCaps = false
                }

                holder.binding.feeValueText.text = detail.value
            }
        }
    }

    /**
     * viewType is ignored, because every row uses the same holder and layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return DeliveryDetailViewHolder(
            FeeRowBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.dialog_rv_delivery_item, parent, false)
            )
        )
    }

}
