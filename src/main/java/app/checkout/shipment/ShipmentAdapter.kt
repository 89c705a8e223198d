/*
 * Shows each checkout shipment as a card in a RecyclerView list, diffing items by id and by
 * whole-value equality. Creating a holder inflates the card layout and checks every required child
 * view before wrapping them in a binding. Binding fills that card from one item: it numbers the
 * card against the list size, sets two click listeners that receive the item and the adapter's
 * labels, and fills a nested product list through a fresh ShipmentProductAdapter. All labels and
 * the action handler come from the constructor and are shared by every card.
 */
package app.checkout.shipment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.checkout7.CheckoutActions
import app.ui.binding.CardListBinding2

import com.google.android.material.card.MaterialCardView
import com.mobile.components.customfontviews.TextView
import com.zando.android.app.jcheckout.R

/**
 * Labels are used as given, and none of them is replaced when null, so the string templates and
 * concatenations below print a null label as the text null.
 */
internal class ShipmentAdapter(
    private val quantityLabel: String?,
    private val fulfilledBy: String?,
    private val shipmentLabel: String?,
    private val shipmentTimeLabel: String?,
    private val actionLabel: String?,
    private val digitalSectionLabel: String?,
    private val shipmentTimeNote: String?,
    private val actionUrl: String?,
    private val paymentTitle: String?,
    private val actionTitle: String?,
    private val deliveryTitle: String?,
    private val currencyTitle: String?,
    private val shippingTypeTitle: String?,
    private val clickListener: CheckoutActions?
) : ListAdapter<CheckoutShipmentInnerItemUiModel, RecyclerView.ViewHolder>(ShipmentDiffCallback()) {
    /**
     * Views are checked in a fixed order, and missingId is updated before each lookup, so the
     * exception names the first absent view. Four of the checked views are only tested for
     * presence and are not handed to the binding. The cast of the root to ConstraintLayout throws
     * ClassCastException if the layout root is another type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view =
            inflater.inflate(R.layout.checkout_shipment_section_shipment_item, parent, false)

        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.cv_card_shipment_products
        val productsCard: MaterialCardView? = ViewBindings.findChildViewById(view, missingId)
        if (productsCard != null) {
            missingId = R.id.date_barrier
            if (ViewBindings.findChildViewById<Barrier>(view, missingId) != null) {
                missingId = R.id.group_action
                val actionGroup: Group? = ViewBindings.findChildViewById(view, missingId)
                if (actionGroup != null) {
                    missingId = R.id.group_shipment_time
                    val shipmentTimeGroup: Group? = ViewBindings.findChildViewById(view, missingId)
                    if (shipmentTimeGroup != null) {
                        missingId = R.id.iv_action_arrow
                        val actionArrow: AppCompatImageView? = ViewBindings.findChildViewById(view, missingId)
                        if (actionArrow != null) {
                            missingId = R.id.ll_shipment_name_container
                            if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId) != null) {
                                missingId = R.id.rv_products
                                val productsList: RecyclerView? = ViewBindings.findChildViewById(view, missingId)
                                if (productsList != null) {
                                    missingId = R.id.shipment_time_value
                                    val shipmentTimeValue: TextView? = ViewBindings.findChildViewById(view, missingId)
                                    if (shipmentTimeValue != null) {
                                        missingId = R.id.shipments_cv
                                        if (ViewBindings.findChildViewById<MaterialCardView>(view, missingId) != null) {
                                            missingId = R.id.tv_fulfilled_by
                                            val fulfilledByText: AppCompatTextView? =
                                                ViewBindings.findChildViewById(view, missingId)
                                            if (fulfilledByText != null) {
                                                missingId = R.id.tv_payment_group_title
                                                val paymentGroupTitle: AppCompatTextView? =
                                                    ViewBindings.findChildViewById(view, missingId)
                                                if (paymentGroupTitle != null) {
                                                    missingId = R.id.tv_shipment_action_label
                                                    val actionLabelText: AppCompatTextView? =
                                                        ViewBindings.findChildViewById(view, missingId)
                                                    if (actionLabelText != null) {
                                                        missingId = R.id.tv_shipment_name
                                                        val shipmentName: TextView? =
                                                            ViewBindings.findChildViewById(view, missingId)
                                                        if (shipmentName != null) {
                                                            missingId = R.id.tv_shipping_price_block_holder
                                                            if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                                                                val binding = CardListBinding2(
                                                                    view as ConstraintLayout,
                                                                    productsCard,
                                                                    actionGroup,
                                                                    shipmentTimeGroup,
                                                                    actionArrow,
                                                                    productsList,
                                                                    shipmentTimeValue,
                                                                    fulfilledByText,
                                                                    paymentGroupTitle,
                                                                    actionLabelText,
                                                                    shipmentName
                                                                )

                                                                return ShipmentViewHolder(binding)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Holders are recycled between shipments, so most view state is set again on every bind. The
     * blocks below run in order, and later ones can override what earlier ones set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            val viewHolder = holder as ShipmentViewHolder
            val shipmentNumber = position + 1
            val totalItems = itemCount
            val isDigital = item.id == "digital"

            // Numbering starts at 1: position 1 of 3 items gives shipmentNumber 2 and the text
            // "<shipmentLabel> 2/3", while a one-item list drops the total and shows
            // "<shipmentLabel> 1".
            viewHolder.binding.firstLabel.text = if (totalItems == 1)
                "$shipmentLabel $shipmentNumber"
            else
                String.format("%s %d/%d", shipmentLabel, shipmentNumber, totalItems)

            // If the seller entity or its name is null, the text ends in the word null, because
            // Kotlin string concatenation renders a null operand that way.
            viewHolder.binding.secondLabel.text =
                fulfilledBy + " " + item.sellerEntity?.name

            viewHolder.binding.secondValue.text = actionLabel

            // The detail text shows only when there is a choice of shipping types: 2 or more gives
            // VISIBLE, while 1, 0 or a null list gives GONE.
            val visibility: Int = if ((item.shippingTypes?.size ?: 0) > 1)
                View.VISIBLE
            else
                View.GONE
            viewHolder.binding.detailText.visibility = visibility

            // Each bind installs new listeners that replace those left from the card's previous
            // item, so a click acts on the item now shown; both listeners get the same holder,
            // item and labels.
            viewHolder.binding.secondValue.setOnClickListener(
                ShipmentSelectClickListener(
                    viewHolder,
                    clickListener,
                    item,
                    shipmentTimeNote,
                    actionUrl,
                    paymentTitle,
                    shipmentTimeLabel,
                    actionTitle,
                    deliveryTitle,
                    currencyTitle,
                    shippingTypeTitle
                )
            )
            viewHolder.binding.captionText.setOnClickListener(
                ShipmentChangeClickListener(
                    viewHolder,
                    clickListener,
                    item,
                    shipmentTimeNote,
                    actionUrl,
                    paymentTitle,
                    shipmentTimeLabel,
                    actionTitle,
                    deliveryTitle,
                    currencyTitle,
                    shippingTypeTitle
                )
            )

            // A null shippingTypes counts as an empty list, so a card reused from another shipment
            // hides the time group and shows this shipment's own name, or hides it when it has none.
            item.shippingTypes.orEmpty().let { types ->
                val selectedType = types.find { it.selected == true }

                // The first type whose selected flag equals true is used, and a null flag counts
                // as not selected. The date needs both a nonblank shipmentTimeLabel and a non-null
                // date, and it is parsed as HTML, so tags in it are rendered. In the else branch
                // titleText keeps its old text and only footerText is hidden.
                if (!shipmentTimeLabel.isNullOrBlank() && selectedType?.date != null) {
                    viewHolder.binding.titleText.text =
                        HtmlCompat.fromHtml(selectedType.date, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    viewHolder.binding.footerText.visibility = View.VISIBLE
                } else {
                    viewHolder.binding.footerText.visibility = View.GONE
                }

                // firstValue takes the item name when there is one; a null name hides it and
                // leaves its previous text in place.
                viewHolder.binding.firstValue.visibility = item.name?.let {
                    viewHolder.binding.firstValue.text = it
                    View.VISIBLE
                } ?: View.GONE
            }


            // Runs after the shipping-type block, so it overrides that block for the shipment
            // whose id is exactly "digital": the digital label replaces the date text, and both
            // views are shown even with no selected type or name. A blank digitalSectionLabel
            // leaves the earlier results as they are.
            if (isDigital && !digitalSectionLabel.isNullOrBlank()) {
                viewHolder.binding.firstValue.visibility = View.VISIBLE
                viewHolder.binding.titleText.text =
                    HtmlCompat.fromHtml(digitalSectionLabel, HtmlCompat.FROM_HTML_MODE_LEGACY)
                viewHolder.binding.footerText.visibility = View.VISIBLE
            }

            // A new product adapter is created on every bind and set on the nested list, so no
            // product rows carry over from another shipment. When products is null, this block
            // does not run, and the nested list and subtitleText keep whatever they had before.
            item.products?.let {
                viewHolder.binding.subtitleText.visibility = View.VISIBLE
                val adapter = ShipmentProductAdapter(quantityLabel)
                viewHolder.binding.badgeText.adapter = adapter
                adapter.submitList(it)
            }
        }
    }

    /**
     * Items count as the same shipment when their ids match, so a changed id is handled as a
     * removal plus an insertion. Contents are compared through data-class equality over every
     * property, including the mutable shippingTypes list.
     */
    private class ShipmentDiffCallback : DiffUtil.ItemCallback<CheckoutShipmentInnerItemUiModel>() {
        override fun areItemsTheSame(
            oldItem: CheckoutShipmentInnerItemUiModel,
            newItem: CheckoutShipmentInnerItemUiModel
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: CheckoutShipmentInnerItemUiModel,
            newItem: CheckoutShipmentInnerItemUiModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
