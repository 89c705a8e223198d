/*
 * Supplies placeholder rows for checkout loading screens: a RecyclerView adapter whose rows are
 * shimmer skeletons chosen by an integer code on each entry of data. getItemViewType hands that
 * code to RecyclerView, which passes it back to onCreateViewHolder. There it is mapped to one of
 * twelve layouts, which is inflated and checked for its required child views. The root and those
 * views are wrapped in a binding, and a holder class specific to that layout is returned.
 * onBindViewHolder then only makes the holder's root visible, so nothing from an entry beyond its
 * code reaches the views. A missing child view raises a NullPointerException naming the resource,
 * and a code outside 0 to 11 raises IllegalArgumentException.
 */
package app.checkout.skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.holder.EighthItemViewHolder
import app.holder.EleventhItemViewHolder
import app.holder.FifthItemViewHolder
import app.holder.FirstItemViewHolder
import app.holder.FourthItemViewHolder
import app.holder.NinthItemViewHolder
import app.holder.SecondItemViewHolder
import app.holder.SeventhItemViewHolder
import app.holder.SixthItemViewHolder
import app.holder.TenthItemViewHolder
import app.holder.ThirdItemViewHolder
import app.holder.TwelfthItemViewHolder
import app.ui.binding.ShimmerLoadingBinding
import app.ui.binding.ShimmerPlaceholderBinding2
import app.ui.binding.CheckoutSkeletonCreateAddressItemBinding
import app.ui.binding.CheckoutSkeletonDeliveryItemBinding
import app.ui.binding.CheckoutSkeletonOrderSuccessButtonItemBinding
import app.ui.binding.CheckoutSkeletonOrderSuccessDeliveryItemBinding
import app.ui.binding.CheckoutSkeletonOrderSuccessInfoItemBinding
import app.ui.binding.CheckoutSkeletonPaymentMethodItemBinding
import app.ui.binding.ShimmerPlaceholderBinding
import app.ui.binding.CheckoutSkeletonRalreTixItemBinding
import app.ui.binding.CheckoutSkeletonShippingItemBinding
import app.ui.binding.CheckoutSkeletonSummaryItemBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.zando.android.app.jcheckout.R

/**
 * data is a public var that getItemCount and getItemViewType read on every call, so reassigning it
 * changes what later calls see. Nothing in this class tells the RecyclerView about the change.
 */
class SkeletonAdapter(var data : List<Ordering>) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // An empty list gives zero rows, so RecyclerView never asks for a view type or a holder.
        return data.size
    }

    /**
     * The entry's code is returned unchanged and becomes the viewType argument of
     * onCreateViewHolder. Only the values 0 to 11 are accepted there; any other code makes row
     * creation throw.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].code
    }

    /**
     * No per-entry content is bound, since the skeleton rows have nothing to fill in. Each holder
     * type built by onCreateViewHolder has a branch here that forces its root to VISIBLE. A holder
     * of any other type falls through the when and is left as it is.
     */
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {

        when(holder){
            is EighthItemViewHolder -> holder.binding.root.visibility = View.VISIBLE
            is SecondItemViewHolder -> holder.binding.root.visibility = View.VISIBLE
            is FourthItemViewHolder -> holder.binding.root.visibility = View.VISIBLE
            is TwelfthItemViewHolder -> holder.binding.root.visibility = View.VISIBLE
            is NinthItemViewHolder -> holder.binding.root.visibility = View.VISIBLE
            is TenthItemViewHolder -> holder.binding.root.visibility = View.VISIBLE
            is FirstItemViewHolder -> holder.binding.root.visibility = View.VISIBLE
            is ThirdItemViewHolder-> holder.binding.root.visibility = View.VISIBLE
            is EleventhItemViewHolder-> holder.binding.root.visibility = View.VISIBLE
            is SeventhItemViewHolder -> holder.binding.root.visibility = View.VISIBLE
            is SixthItemViewHolder -> holder.binding.root.visibility = View.VISIBLE
            is FifthItemViewHolder -> holder.binding.root.visibility = View.VISIBLE
        }

    }

    /**
     * Each branch follows the same steps: inflate the layout, look up each required child by id
     * and throw if it is absent, cast the root to ShimmerFrameLayout, build the binding and return
     * a holder. The cast throws ClassCastException if a layout's root is not a ShimmerFrameLayout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {

        // Maps the integer view type to an Ordering value. For example, a row whose entry has code
        // 4 gets viewType 4, maps to PaymentMethod, inflates the payment method skeleton and
        // returns a NinthItemViewHolder. A code of 12 or -1 maps to Unknown and ends in the
        // IllegalArgumentException at the bottom.
        val viewTypeCode = when(viewType){
            0 -> Ordering.Summary
            1 -> Ordering.Address2
            2 -> Ordering.Delivery2
            3 -> Ordering.Shipping
            4 -> Ordering.PaymentMethod
            5 -> Ordering.PaymentSelected
            6 -> Ordering.AddressList
            7 -> Ordering.CreateAddress
            8 -> Ordering.RalreTix2
            9 -> Ordering.OrderSuccessInfo
            10 -> Ordering.OrderSuccessDelivery
            11 -> Ordering.OrderSuccessButton
            else -> Ordering.Unknown
        }

        when {
            // Summary skeleton: it needs two dividers, a section title and seven placeholder
            // views, all passed to the binding in the order its constructor takes them.
            viewTypeCode is Ordering.Summary -> {
                // Passing parent with attachToRoot false lets the inflated root get layout params
                // from the RecyclerView without being added to it. RecyclerView attaches the row
                // itself.
                val root = LayoutInflater.from(parent.context).inflate(R.layout.checkout_skeleton_summary_item, parent, false)
                val divider1 = ViewBindings.findChildViewById<View>(root, R.id.divider1)
                    ?: throw missingViewException(root, R.id.divider1)
                val divider2 = ViewBindings.findChildViewById<View>(root, R.id.divider2)
                    ?: throw missingViewException(root, R.id.divider2)
                // The result of this lookup is discarded. It only makes inflation fail early with
                // a named error if the layout lacks the image container.
                ViewBindings.findChildViewById<LinearLayout>(root, R.id.image)
                    ?: throw missingViewException(root, R.id.image)
                val sectionTitle = ViewBindings.findChildViewById<View>(root, R.id.skeleton_summary_item_section_title)
                    ?: throw missingViewException(root, R.id.skeleton_summary_item_section_title)
                val view2 = ViewBindings.findChildViewById<View>(root, R.id.view2)
                    ?: throw missingViewException(root, R.id.view2)
                val view22 = ViewBindings.findChildViewById<View>(root, R.id.view2_2)
                    ?: throw missingViewException(root, R.id.view2_2)
                val view3 = ViewBindings.findChildViewById<View>(root, R.id.view3)
                    ?: throw missingViewException(root, R.id.view3)
                val view33 = ViewBindings.findChildViewById<View>(root, R.id.view3_3)
                    ?: throw missingViewException(root, R.id.view3_3)
                val view4 = ViewBindings.findChildViewById<View>(root, R.id.view4)
                    ?: throw missingViewException(root, R.id.view4)
                val view44 = ViewBindings.findChildViewById<View>(root, R.id.view4_4)
                    ?: throw missingViewException(root, R.id.view4_4)
                val view55 = ViewBindings.findChildViewById<View>(root, R.id.view5_5)
                    ?: throw missingViewException(root, R.id.view5_5)
                // The binding receives the views in constructor order, and several share the View
                // type, so a swap here would compile but wire the wrong view. The same holds in
                // every branch.
                val binding = CheckoutSkeletonSummaryItemBinding(
                    root as ShimmerFrameLayout, divider1, divider2, sectionTitle,
                    view2, view22, view3, view33, view4, view44, view55
                )
                return EighthItemViewHolder(binding)
            }

            // Address skeleton: only three placeholder views are required, and they go into a
            // ShimmerLoadingBinding.
            viewTypeCode is Ordering.Address2 -> {
                val root = LayoutInflater.from(parent.context).inflate(R.layout.checkout_skeleton_address_item, parent, false)
                val view1 = ViewBindings.findChildViewById<View>(root, R.id.view1)
                    ?: throw missingViewException(root, R.id.view1)
                val view2 = ViewBindings.findChildViewById<View>(root, R.id.view2)
                    ?: throw missingViewException(root, R.id.view2)
                val view3 = ViewBindings.findChildViewById<View>(root, R.id.view3)
                    ?: throw missingViewException(root, R.id.view3)
                // SecondItemViewHolder wraps this binding, and onBindViewHolder reaches its root
                // through holder.binding.root.
                val binding = ShimmerLoadingBinding(root as ShimmerFrameLayout, view1, view2, view3)
                return SecondItemViewHolder(binding)
            }
            // Delivery skeleton: the two image containers and two radio buttons are checked for
            // presence only. Just view1, view3 and view4 go into the binding.
            viewTypeCode is Ordering.Delivery2 -> {
                val root = LayoutInflater.from(parent.context).inflate(R.layout.checkout_skeleton_delivery_item, parent, false)
                ViewBindings.findChildViewById<LinearLayout>(root, R.id.image)
                    ?: throw missingViewException(root, R.id.image)
                ViewBindings.findChildViewById<LinearLayout>(root, R.id.image2)
                    ?: throw missingViewException(root, R.id.image2)
                // Like the image checks, these radio button lookups are discarded. A layout
                // without radio1 or radio2 still fails here with the resource name in the message.
                ViewBindings.findChildViewById<RadioButton>(root, R.id.radio1)
                    ?: throw missingViewException(root, R.id.radio1)
                ViewBindings.findChildViewById<RadioButton>(root, R.id.radio2)
                    ?: throw missingViewException(root, R.id.radio2)
                val view1 = ViewBindings.findChildViewById<View>(root, R.id.view1)
                    ?: throw missingViewException(root, R.id.view1)
                val view3 = ViewBindings.findChildViewById<View>(root, R.id.view3)
                    ?: throw missingViewException(root, R.id.view3)
                val view4 = ViewBindings.findChildViewById<View>(root, R.id.view4)
                    ?: throw missingViewException(root, R.id.view4)
                // The binding has no slot for a view2, and none is looked up in this branch.
                val binding = CheckoutSkeletonDeliveryItemBinding(root as ShimmerFrameLayout, view1, view3, view4)
                return FourthItemViewHolder(binding)
            }
            // Shipping skeleton: it has the largest set of required children, with two dividers,
            // an image container and ten placeholder views.
            viewTypeCode is Ordering.Shipping -> {
                val root = LayoutInflater.from(parent.context).inflate(R.layout.checkout_skeleton_shipping_item, parent, false)
                val divider2 = ViewBindings.findChildViewById<View>(root, R.id.divider2)
                    ?: throw missingViewException(root, R.id.divider2)
                val divider3 = ViewBindings.findChildViewById<View>(root, R.id.divider3)
                    ?: throw missingViewException(root, R.id.divider3)
                ViewBindings.findChildViewById<LinearLayout>(root, R.id.image)
                    ?: throw missingViewException(root, R.id.image)
                val view1 = ViewBindings.findChildViewById<View>(root, R.id.view1)
                    ?: throw missingViewException(root, R.id.view1)
                val view2 = ViewBindings.findChildViewById<View>(root, R.id.view2)
                    ?: throw missingViewException(root, R.id.view2)
                val view22 = ViewBindings.findChildViewById<View>(root, R.id.view2_2)
                    ?: throw missingViewException(root, R.id.view2_2)
                val view3 = ViewBindings.findChildViewById<View>(root, R.id.view3)
                    ?: throw missingViewException(root, R.id.view3)
                val view33 = ViewBindings.findChildViewById<View>(root, R.id.view3_3)
                    ?: throw missingViewException(root, R.id.view3_3)
                val view4 = ViewBindings.findChildViewById<View>(root, R.id.view4)
                    ?: throw missingViewException(root, R.id.view4)
                val view44 = ViewBindings.findChildViewById<View>(root, R.id.view4_4)
                    ?: throw missingViewException(root, R.id.view4_4)
                val view55 = ViewBindings.findChildViewById<View>(root, R.id.view5_5)
                    ?: throw missingViewException(root, R.id.view5_5)
                val view6 = ViewBindings.findChildViewById<View>(root, R.id.view6)
                    ?: throw missingViewException(root, R.id.view6)
                // Twelve arguments, the root followed by eleven views in the order they were
                // looked up above.
                val binding = CheckoutSkeletonShippingItemBinding(
                    root as ShimmerFrameLayout, divider2, divider3, view1, view2,
                    view22, view3, view33, view4, view44, view55, view6
                )
                return TwelfthItemViewHolder(binding)
            }
            // Payment method skeleton: it checks the same image and radio ids as the delivery
            // branch, and it also needs divider1 and the payment name placeholder.
            viewTypeCode is Ordering.PaymentMethod -> {
                val root = LayoutInflater.from(parent.context).inflate(R.layout.checkout_skeleton_payment_method_item, parent, false)
                val divider1 = ViewBindings.findChildViewById<View>(root, R.id.divider1)
                    ?: throw missingViewException(root, R.id.divider1)
                ViewBindings.findChildViewById<LinearLayout>(root, R.id.image)
                    ?: throw missingViewException(root, R.id.image)
                ViewBindings.findChildViewById<LinearLayout>(root, R.id.image2)
                    ?: throw missingViewException(root, R.id.image2)
                ViewBindings.findChildViewById<RadioButton>(root, R.id.radio1)
                    ?: throw missingViewException(root, R.id.radio1)
                ViewBindings.findChildViewById<RadioButton>(root, R.id.radio2)
                    ?: throw missingViewException(root, R.id.radio2)
                val view1 = ViewBindings.findChildViewById<View>(root, R.id.view1)
                    ?: throw missingViewException(root, R.id.view1)
                val view3 = ViewBindings.findChildViewById<View>(root, R.id.view3)
                    ?: throw missingViewException(root, R.id.view3)
                val view4 = ViewBindings.findChildViewById<View>(root, R.id.view4)
                    ?: throw missingViewException(root, R.id.view4)
                // The payment name placeholder goes last in the binding's arguments, after the
                // three numbered views.
                val paymentName = ViewBindings.findChildViewById<View>(root, R.id.view_payment_name)
                    ?: throw missingViewException(root, R.id.view_payment_name)
                val binding = CheckoutSkeletonPaymentMethodItemBinding(
                    root as ShimmerFrameLayout, divider1, view1, view3, view4, paymentName
                )
                return NinthItemViewHolder(binding)
            }
            // Payment selected skeleton: one image container checked for presence, then three
            // placeholder views for ShimmerPlaceholderBinding.
            viewTypeCode is Ordering.PaymentSelected -> {
                val root = LayoutInflater.from(parent.context).inflate(R.layout.checkout_skeleton_payment_selected_item, parent, false)
                ViewBindings.findChildViewById<LinearLayout>(root, R.id.image)
                    ?: throw missingViewException(root, R.id.image)
                val view1 = ViewBindings.findChildViewById<View>(root, R.id.view1)
                    ?: throw missingViewException(root, R.id.view1)
                val view2 = ViewBindings.findChildViewById<View>(root, R.id.view2)
                    ?: throw missingViewException(root, R.id.view2)
                val view3 = ViewBindings.findChildViewById<View>(root, R.id.view3)
                    ?: throw missingViewException(root, R.id.view3)
                // ShimmerPlaceholderBinding and ShimmerPlaceholderBinding2 are built here and in
                // the address list branch from the same three ids. They are still distinct binding
                // types paired with distinct holders.
                val binding = ShimmerPlaceholderBinding(root as ShimmerFrameLayout, view1, view2, view3)
                return TenthItemViewHolder(binding)
            }
            // Address list skeleton: one image container and one radio button are checked, then
            // view1 to view3 are bound.
            viewTypeCode is Ordering.AddressList -> {
                val root = LayoutInflater.from(parent.context).inflate(R.layout.checkout_skeleton_addresslist_item, parent, false)
                ViewBindings.findChildViewById<LinearLayout>(root, R.id.image)
                    ?: throw missingViewException(root, R.id.image)
                ViewBindings.findChildViewById<RadioButton>(root, R.id.radio1)
                    ?: throw missingViewException(root, R.id.radio1)
                val view1 = ViewBindings.findChildViewById<View>(root, R.id.view1)
                    ?: throw missingViewException(root, R.id.view1)
                val view2 = ViewBindings.findChildViewById<View>(root, R.id.view2)
                    ?: throw missingViewException(root, R.id.view2)
                val view3 = ViewBindings.findChildViewById<View>(root, R.id.view3)
                    ?: throw missingViewException(root, R.id.view3)
                // The second placeholder binding goes to FirstItemViewHolder, and the one in the
                // payment selected branch goes to TenthItemViewHolder.
                val binding = ShimmerPlaceholderBinding2(root as ShimmerFrameLayout, view1, view2, view3)
                return FirstItemViewHolder(binding)
            }
            // Create address skeleton: ten placeholder views and no image or radio checks.
            viewTypeCode is Ordering.CreateAddress -> {
                val root = LayoutInflater.from(parent.context).inflate(R.layout.checkout_skeleton_create_address_item, parent, false)
                val view1 = ViewBindings.findChildViewById<View>(root, R.id.view1)
                    ?: throw missingViewException(root, R.id.view1)
                val view2 = ViewBindings.findChildViewById<View>(root, R.id.view2)
                    ?: throw missingViewException(root, R.id.view2)
                val view3 = ViewBindings.findChildViewById<View>(root, R.id.view3)
                    ?: throw missingViewException(root, R.id.view3)
                val view33 = ViewBindings.findChildViewById<View>(root, R.id.view3_3)
                    ?: throw missingViewException(root, R.id.view3_3)
                val view4 = ViewBindings.findChildViewById<View>(root, R.id.view4)
                    ?: throw missingViewException(root, R.id.view4)
                val view44 = ViewBindings.findChildViewById<View>(root, R.id.view4_4)
                    ?: throw missingViewException(root, R.id.view4_4)
                val view5 = ViewBindings.findChildViewById<View>(root, R.id.view5)
                    ?: throw missingViewException(root, R.id.view5)
                val view6 = ViewBindings.findChildViewById<View>(root, R.id.view6)
                    ?: throw missingViewException(root, R.id.view6)
                val view7 = ViewBindings.findChildViewById<View>(root, R.id.view7)
                    ?: throw missingViewException(root, R.id.view7)
                val view8 = ViewBindings.findChildViewById<View>(root, R.id.view8)
                    ?: throw missingViewException(root, R.id.view8)
                // The root plus ten views, with the doubled ids view3_3 and view4_4 placed right
                // after view3 and view4.
                val binding = CheckoutSkeletonCreateAddressItemBinding(
                    root as ShimmerFrameLayout, view1, view2, view3, view33,
                    view4, view44, view5, view6, view7, view8
                )
                return ThirdItemViewHolder(binding)
            }
            // This branch inflates checkout_skeleton_pickup_station_item. radio1 is only checked
            // for presence, while view1_radio1 becomes one of the binding's views.
            viewTypeCode is Ordering.RalreTix2 -> {
                val root = LayoutInflater.from(parent.context).inflate(R.layout.checkout_skeleton_pickup_station_item, parent, false)
                ViewBindings.findChildViewById<RadioButton>(root, R.id.radio1)
                    ?: throw missingViewException(root, R.id.radio1)
                val view1 = ViewBindings.findChildViewById<View>(root, R.id.view1)
                    ?: throw missingViewException(root, R.id.view1)
                // Ids containing underscores, such as view1_radio1 and view2_2, are named in full
                // in the missing-view message, so a failure points at the exact child.
                val view1Radio1 = ViewBindings.findChildViewById<View>(root, R.id.view1_radio1)
                    ?: throw missingViewException(root, R.id.view1_radio1)
                val view2 = ViewBindings.findChildViewById<View>(root, R.id.view2)
                    ?: throw missingViewException(root, R.id.view2)
                val view3 = ViewBindings.findChildViewById<View>(root, R.id.view3)
                    ?: throw missingViewException(root, R.id.view3)
                val binding = CheckoutSkeletonRalreTixItemBinding(
                    root as ShimmerFrameLayout, view1, view1Radio1, view2, view3
                )
                return EleventhItemViewHolder(binding)
            }
            // Order success info skeleton: its image container uses the id
            // order_success_info_image rather than the image id shared by other branches.
            viewTypeCode is Ordering.OrderSuccessInfo -> {
                val root = LayoutInflater.from(parent.context).inflate(R.layout.checkout_skeleton_order_success_info_item, parent, false)
                // This lookup is a presence check like the others. Its result is not passed to the
                // binding.
                ViewBindings.findChildViewById<LinearLayout>(root, R.id.order_success_info_image)
                    ?: throw missingViewException(root, R.id.order_success_info_image)
                val view2 = ViewBindings.findChildViewById<View>(root, R.id.view2)
                    ?: throw missingViewException(root, R.id.view2)
                val view3 = ViewBindings.findChildViewById<View>(root, R.id.view3)
                    ?: throw missingViewException(root, R.id.view3)
                // Only view2 and view3 are bound here, and this branch looks up no view1.
                val binding = CheckoutSkeletonOrderSuccessInfoItemBinding(root as ShimmerFrameLayout, view2, view3)
                return SeventhItemViewHolder(binding)
            }
            // Order success delivery skeleton: the image container is checked, then view2 to view4
            // go into the binding.
            viewTypeCode is Ordering.OrderSuccessDelivery -> {
                val root = LayoutInflater.from(parent.context).inflate(R.layout.checkout_skeleton_order_success_delivery_item, parent, false)
                ViewBindings.findChildViewById<LinearLayout>(root, R.id.image)
                    ?: throw missingViewException(root, R.id.image)
                val view2 = ViewBindings.findChildViewById<View>(root, R.id.view2)
                    ?: throw missingViewException(root, R.id.view2)
                val view3 = ViewBindings.findChildViewById<View>(root, R.id.view3)
                    ?: throw missingViewException(root, R.id.view3)
                val view4 = ViewBindings.findChildViewById<View>(root, R.id.view4)
                    ?: throw missingViewException(root, R.id.view4)
                val binding = CheckoutSkeletonOrderSuccessDeliveryItemBinding(root as ShimmerFrameLayout, view2, view3, view4)
                return SixthItemViewHolder(binding)
            }
            // Order success button skeleton: the smallest row, with only one required child view.
            viewTypeCode is Ordering.OrderSuccessButton -> {
                val root = LayoutInflater.from(parent.context).inflate(R.layout.checkout_skeleton_order_success_button_item, parent, false)
                val view2 = ViewBindings.findChildViewById<View>(root, R.id.view2)
                    ?: throw missingViewException(root, R.id.view2)
                // With the root and one view, this is the only binding built from two arguments.
                val binding = CheckoutSkeletonOrderSuccessButtonItemBinding(root as ShimmerFrameLayout, view2)
                return FifthItemViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown ViewType")
        }


    }

    // Error raised when an inflated skeleton layout lacks one of its required child views.
    private fun missingViewException(root: View, id: Int): NullPointerException {
        // The id is turned into its full resource name, so the message names the missing child
        // rather than showing a bare integer. getResourceName throws Resources.NotFoundException
        // if the id has no resource.
        val resourceName = root.resources.getResourceName(id)
        // The exception is returned rather than thrown, so each lookup can write "?: throw
        // missingViewException(...)". The throw then happens at the call site, only when the
        // lookup returned null.
        return NullPointerException("Missing required view with ID: " + resourceName)
    }


}
