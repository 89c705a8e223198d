/*
 * Fills one card of delivery and payment info: an optional subtitle, a footer text and an icon,
 * both chosen by the symbol type. The value is shown as the footer text for most types. Warranty
 * and policy ignore it and show fixed strings, and standard falls back to a fixed string when it
 * is empty.
 */
package app.delivery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardLayoutBinding
import app.products.delivery.DeliveryOverlayListener
import com.mobile.products.details.holders.deliverypayment.rvdelivery.DeliverySymbolTypes
import com.zando.android.app.R

class DeliveryInfoViewHolder(val binding : CardLayoutBinding,
                             val listener: DeliveryOverlayListener?) : RecyclerView.ViewHolder(binding.root) {

    companion object{
        /**
         * The adapter uses this constant to tell this row apart from its other rows.
         */
        const val VIEW_TYPE = 0
    }

    fun bind(value : String?, title : String?, type : DeliverySymbolTypes){

        // The content block is made visible on every bind, whatever the type.
        binding.contentDeliveryPaymentInfoItem.visibility = View.VISIBLE

        // A null title hides the subtitle and takes away its space. An empty title still shows it,
        // with blank text.
        if(title == null){
            binding.subtitleDeliveryPaymentInfo.visibility = View.GONE
        } else{
            binding.subtitleDeliveryPaymentInfo.text = title
            binding.subtitleDeliveryPaymentInfo.visibility = View.VISIBLE
        }

        when(type){
            DeliverySymbolTypes.STANDARD -> {
                // For example, a null or "" value shows the generic delivery information string,
                // while "3-5 days" is shown as it is.
                if(value.isNullOrEmpty()){
                    binding.footerText.setText(R.string.pdv_delivery_information)
                } else{
                    binding.footerText.text = value
                }

                binding.icon.setImageResource(R.drawable.ic_standard_delivery)
            }

            DeliverySymbolTypes.WARRANTY -> {
                // Warranty and policy cards show no shipping fee or shipping state, so both views
                // are hidden.
                binding.shippingFeeDetails.visibility = View.GONE
                binding.shippingState.visibility = View.GONE
                binding.footerText.setText(R.string.pdv_warranty_info)
                binding.icon.setImageResource(R.drawable.ic_warranty_svg)
            }

            DeliverySymbolTypes.POLICY -> {
                binding.shippingFeeDetails.visibility = View.GONE
                binding.shippingState.visibility = View.GONE
                binding.footerText.setText(R.string.pdv_return_policy)
                binding.icon?.setImageResource(R.drawable.ic_return_policy)
            }

            DeliverySymbolTypes.PICKUP -> {
                // The value is set as given, so a null value leaves this footer blank and no
                // fallback string is used.
                binding.footerText.text = value
                binding.icon?.setImageResource(R.drawable.ic_pickup)
            }

            DeliverySymbolTypes.EXPRESS -> {
                binding.footerText.text = value
                binding.icon?.setImageResource(R.drawable.ic_express_delivery)
            }

            DeliverySymbolTypes.DOOR -> {
                binding.footerText.text = value
                binding.icon.setImageResource(R.drawable.ic_standard_delivery)
            }

            DeliverySymbolTypes.ECONOMY -> {
                binding.footerText.text = value
                binding.icon.setImageResource(R.drawable.ic_postal)
            }

            DeliverySymbolTypes.FLAT -> {
                binding.footerText.text = value
                binding.icon.setImageResource(R.drawable.ic_postal)
            }

            else -> {
                // Any type not listed above is shown like an empty standard card, with the generic
                // string and the standard icon.
                binding.footerText.setText(R.string.pdv_delivery_information)
                binding.icon.setImageResource(R.drawable.ic_standard_delivery)
            }
        }
    }

}
