/*
 * Shows delivery details for a product as a RecyclerView list of three row kinds: payment info,
 * shop badge text and region/city selection. Until updateData runs, items and product are unset,
 * so the list has no rows and any binding falls back to default values. updateData stores the rows
 * and the product, clears loading and redraws every row. onCreateViewHolder turns each row's
 * viewType into a DeliveryItemHolder kind and inflates the matching binding. onBindViewHolder then
 * fills the holder from the row at that position, or from the product for the badge row, and
 * attaches click listeners that receive the holder.
 */
package delivery2

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.actions.ClickDispatcher
import app.actions.ClickHandler
import app.analytics.isNotNullOrEmpty
import app.delivery.DeliveryClickListener
import app.delivery.DeliveryInfoViewHolder
import app.delivery.DeliveryRegionViewHolder
import app.delivery.ShippingTextViewHolder
import app.products.delivery.DeliveryOverlayListener
import com.mobile.domain.model.productsmodule.delivery.DeliveryInfo
import com.mobile.domain.model.productsmodule.delivery.DeliveryOption
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.products.details.holders.deliverypayment.rvdelivery.DeliveryItemHolder
import com.zando.android.app.R
import app.databinding.ContentLayoutBinding as PdvDeliveryDetailsItemBinding
import app.databinding.ImageTextBinding2 as PdvFulfillmentDetailsItemBinding
import app.databinding.CardLayoutBinding as PdvPaymentInfoItemBinding

@Suppress("JoinDeclarationAndAssignment", "LocalVariableName")
class DeliveryAdapter(private val listener : DeliveryOverlayListener?, var loading : Boolean = true) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows to show. Set only by updateData and read only after an isInitialized check, because
     * reading an unset lateinit throws.
     */
    lateinit var items : List<DeliveryItemHolder>
    /**
     * Product used only by the badge row. Like items, it is unset until updateData runs.
     */
    private lateinit var product : ProductComplete
    override fun getItemCount(): Int {
        // Before updateData the count is 0, so RecyclerView asks for no positions.
        if(::items.isInitialized) {
            return items.size
        }
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        if(::items.isInitialized) {
            // Each row's viewType must be one that onCreateViewHolder recognises, or creating its
            // holder throws.
            return items[position].viewType
        }
        return 0
    }

    /**
     * The list reference is stored as given, not copied. notifyDataSetChanged rebinds every row,
     * which moves the region row out of its skeleton state.
     */
    fun updateData(types: ArrayList<DeliveryItemHolder>, product: ProductComplete) {
        items = types
        // Cleared before the redraw so that the region row binds real data instead of the
        // skeleton.
        loading = false
        this.product = product
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = if(::items.isInitialized) {
            items[position]
        } else null
        when(holder) {
            is DeliveryInfoViewHolder -> if(item?.deliveryOption==null) {
                if(item != null && item.symbolType!=null) {
                    holder.bind(item.title,item.description, item.symbolType!!)
                }
            } else {
                // Here item and its deliveryOption are non-null, but symbolType must also be set,
                // or the !! throws.
                val deliveryInfo = item?.symbolType!!
                val deliveryOption = item.deliveryOption ?: DeliveryOption("", "", "", false, "", "", null)
                holder.binding.apply {
                    shippingFeeDetails.visibility = View.VISIBLE
                    // A tap on the fee details goes to ClickHandler with the code 1, this option
                    // and the holder.
                    shippingFeeDetails.setOnClickListener(ClickHandler(1, deliveryOption, holder))
                    // When the shipping text is null or empty, the state label is hidden.
                    if(deliveryOption.shippingText.isNullOrEmpty()) {
                        shippingState.visibility = View.GONE
                    } else {
                        // A null isFree counts as not free. Free text gets the highlight colour
                        // and a medium typeface; other text gets the gray colour.
                        if(deliveryOption.isFree == true) {
                            shippingState.text = deliveryOption.shippingText
                            shippingState.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.pkthemeHighlight700))
                            shippingState.setTypeface(Typeface.create("sans-serif-medium", 0))
                        } else {
                            shippingState.text = deliveryOption.shippingText
                            shippingState.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.pkthemeGray800))
                        }
                        shippingState.visibility = View.VISIBLE
                    }
                }
                // The option's name and delivery time fill the same slots that title and
                // description fill in the branch above.
                holder.bind(deliveryOption.name,deliveryOption.deliveryTime, deliveryInfo)
            }
            is ShippingTextViewHolder -> {
                // A blank ProductComplete stands in when updateData has not run yet.
                val product = if(::product.isInitialized) {
                    product
                } else ProductComplete()

                // Shop-first wins over shop-global. A product that is neither leaves this holder
                // as it was.
                if(product.isShopFirst) {
                    holder.binding.expressImageView.setImageResource(R.drawable.ic_galtetia_first)
                    // With both label and overlay, bindShippingText gets both. With only a label,
                    // the label becomes a visible subtitle. With no label, the subtitle is hidden.
                    if(product.shopFirstLabel.isNotNullOrEmpty()) {
                        if(product.shopFirstOverlay.isNotNullOrEmpty()) {
                            holder.bindShippingText(product.shopFirstLabel ?: "", product.shopFirstOverlay)
                        } else {
                            holder.binding.shippingSubtitle.text = product.shopFirstLabel
                            holder.binding.shippingSubtitle.visibility = View.VISIBLE
                        }
                    } else {
                        holder.binding.shippingSubtitle.visibility = View.GONE
                    }
                } else if(product.isShopGlobal) {
                    holder.binding.expressImageView.setImageResource(R.drawable.ic_galtetia_global)
                    // The label defaults to an empty string. The overlay stays empty unless
                    // shopGlobalOverlay has text.
                    val label = product.shopGlobalLabel ?: ""
                    var overlay = ""

                    if(product.shopGlobalOverlay.isNotNullOrEmpty()) {
                        val builder = SpannableStringBuilder()
                        builder.append(product.shopGlobalOverlay)
                        if (product.isShopGlobal && product.customsFeeMessage.isNotNullOrEmpty()) {
                            // The customs message goes on its own line. For example, overlay
                            // "Ships abroad" with customs "Fees apply" gives "Ships abroad\n- Fees
                            // apply".
                            builder.append("\n- ${product.customsFeeMessage}")
                        }
                        overlay = builder.toString()
                    }
                    holder.bindShippingText(label, overlay)
                }
            }
            is DeliveryRegionViewHolder -> {
                // While loading, expanded is true: the skeleton shows and the sections are hidden.
                if (loading) {
                    holder.expanded = loading
                    holder.binding.skeleton.root.visibility =
                        if (holder.expanded) View.VISIBLE else View.GONE
                    holder.setSectionsVisible(!holder.expanded)
                } else {
                    // An empty DeliveryInfo stands in when the row or its deliveryInfo is missing.
                    val deliveryInfo = item?.deliveryInfo ?: DeliveryInfo("", -1, "", -1, emptyList())
                    // Outside loading, expanded is false, so the skeleton is hidden and the
                    // sections are shown.
                    holder.expanded = false
                    holder.binding.skeleton.root.visibility =
                        if (holder.expanded) View.VISIBLE else View.GONE
                    holder.setSectionsVisible(!holder.expanded)
                    holder.binding.regionSection.dropdownText.text = deliveryInfo.region
                    // A tap on the region row is sent through ClickDispatcher with the code 3.
                    holder.binding.regionSection.root.setOnClickListener(ClickDispatcher(holder, 3))
                    // Only an empty city shows the select-city prompt. A null city falls to the
                    // else branch and is set as it is.
                    if (deliveryInfo.city?.isEmpty() == true) {
                        holder.binding.citySection.dropdownText.text =
                            holder.itemView.context.getString(R.string.please_select_city)
                    } else {
                        holder.binding.citySection.dropdownText.text = deliveryInfo.city
                    }
                    // A tap on the city row passes the holder, the code 0 and the current
                    // DeliveryInfo to DeliveryClickListener.
                    holder.binding.citySection.root.setOnClickListener(
                        DeliveryClickListener(holder, 0, deliveryInfo)
                    )
                    holder.binding.apply {
                        // The error shows only when a city id exists and there are no options. For
                        // example, cityId 5 with an empty list shows it, while a null cityId hides
                        // it.
                        if (!deliveryInfo.options.isNullOrEmpty() || deliveryInfo.cityId == null) {
                            errorSection.root.visibility = View.GONE
                        } else {
                            errorSection.root.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Map the view type to its holder kind; anything unmatched falls back to the unknown holder
        val holderType = when(viewType) {
            // The literal 1 is tested first, so it selects DefaultViewHolder even if a singleton's
            // viewType were also 1.
            1 -> DeliveryItemHolder.DefaultViewHolder()
            DeliveryItemHolder.ProductDeliveryHolder.instance.viewType -> DeliveryItemHolder.ProductDeliveryHolder.instance
            DeliveryItemHolder.ShopBadgeHolder.instance.viewType -> DeliveryItemHolder.ShopBadgeHolder.instance
            else -> DeliveryItemHolder.UnknownDeliveryHolder.instance
        }
        // Only three holder kinds get a view; UnknownDeliveryHolder or any other kind ends in the
        // exception.
        when(holderType) {
            is DeliveryItemHolder.ProductDeliveryHolder -> {
                val binding = PdvDeliveryDetailsItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                return DeliveryRegionViewHolder(binding, listener)
            }
            is DeliveryItemHolder.DefaultViewHolder -> {
                val binding = PdvPaymentInfoItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                return DeliveryInfoViewHolder(binding, listener)
            }
            is DeliveryItemHolder.ShopBadgeHolder -> {
                val binding = PdvFulfillmentDetailsItemBinding.inflate(LayoutInflater.from(parent.context), parent,false)
                return ShippingTextViewHolder(binding, listener)
            }
            else -> throw IllegalArgumentException("Unknown ViewType")
        }
    }
}
