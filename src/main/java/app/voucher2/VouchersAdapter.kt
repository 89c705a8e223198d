/*
 * Shows vouchers in a RecyclerView, one row per item, diffed by name and content through
 * VoucherDiffCallback. onCreateViewHolder inflates the voucher_item layout, checks that each
 * required child view exists, and wraps an ItemVoucherBinding in a VoucherViewHolder that also
 * receives the event handler. onBindViewHolder fills that binding from the item at the position:
 * the code, the copy action, the discount name, value and icon, the status, the date labels and
 * values, the colours and up to two badges. A disabled item hides the copy action and greys its
 * text and icon. Tapping copy reports the voucher name to the handler.
 */
package app.voucher2

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemVoucherBinding
import app.voucher.ui.VoucherViewHolder
import com.mobile.components.badge.BadgeView
import com.mobile.components.customfontviews.TextView
import com.mobile.newFramework.objects.vouchers.VouchersItem
import com.zando.android.app.R
import com.zando.android.app.jalrotor.R as JalrotorR

/**
 * The handler receives copy taps from the listener set in onBindViewHolder, and it is also passed
 * to every VoucherViewHolder.
 */
class VouchersAdapter(val eventHandler: VoucherEventHandler) :
    ListAdapter<VouchersItem, RecyclerView.ViewHolder>(VoucherDiffCallback()) {
    /**
     * The cast assumes every holder is a VoucherViewHolder, which onCreateViewHolder always
     * returns; any other holder type would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as VoucherViewHolder) {
            // The safe call skips binding when the item is null. Inside the block, unqualified
            // names such as name, cta, discountType and badges are the item's own properties.
            getItem(position)?.run {
                binding.tvVoucherCode.text = this.name

                // A null isDisabled counts as enabled, here and for the colours below.
                if (isDisabled == true) {
                    // The copy action is hidden only when isDisabled is exactly true.
                    binding.tvVoucherCopy.visibility = View.GONE
                } else {
                    binding.tvVoucherCopy.text = this.cta
                    binding.tvVoucherCopy.visibility = View.VISIBLE
                    // The name is read when the tap happens, and an empty string is passed in its
                    // place if it is null.
                    binding.tvVoucherCopy.setOnClickListener { eventHandler.onVoucherCopied(name.orEmpty()) }
                }

                // If discountType is null, the name text is set to null.
                binding.tvVoucherDiscountTypeName.text = discountType?.name
                // A non-null amount is formatted through setCurrency. When amount or discountType
                // is null, the elvis branch shows discountType.value instead, which is null if
                // discountType is null.
                discountType?.amount?.run { binding.tvVoucherDiscountTypeValue.setCurrency(this) }
                    ?: run { binding.tvVoucherDiscountTypeValue.text = discountType?.value }

                // Only the exact string "credit" gets the credit icon. Any other type, including a
                // null discountType, gets the coupon icon.
                if (discountType?.type == "credit") {
                    binding.ivVoucherDiscountTypeIcon.setImageResource(R.drawable.svg_voucher_credit)
                } else {
                    binding.ivVoucherDiscountTypeIcon.setImageResource(R.drawable.svg_voucher_coupon)
                }
                binding.tvVoucherStatus.text = statusText
                binding.tvVoucherDateFromLabel.text = textFrom
                binding.tvVoucherDateFromValue.text = dateFrom
                binding.tvVoucherDateUntilLabel.text = textUntil
                binding.tvVoucherDateUntilValue.text = dateUntil

                // The flag is computed once, so the colour, tint and badge choices below agree
                // with the copy-action check above.
                val disabled = isDisabled == true

                // Disabled rows use pkthemeGray300 for both colours. Enabled rows use
                // pkthemeGray800 for most text and pkthemeMallPrimary500 for the discount value.
                val primaryTextColor = if (disabled) R.color.pkthemeGray300 else R.color.pkthemeGray800
                val secondaryTextColor = if (disabled) R.color.pkthemeGray300 else R.color.pkthemeMallPrimary500
                // Colours are set on every bind, in both states, so a recycled holder never keeps
                // the colours of the item it showed before.
                binding.tvVoucherCode.setTextColorId(primaryTextColor)
                binding.tvVoucherDiscountTypeName.setTextColorId(primaryTextColor)
                binding.tvVoucherStatus.setTextColorId(primaryTextColor)
                binding.tvVoucherDateFromLabel.setTextColorId(primaryTextColor)
                binding.tvVoucherDateFromValue.setTextColorId(primaryTextColor)
                binding.tvVoucherDateUntilLabel.setTextColorId(primaryTextColor)
                binding.tvVoucherDateUntilValue.setTextColorId(primaryTextColor)
                binding.tvVoucherDiscountTypeValue.setTextColorId(secondaryTextColor)

                // A disabled row tints the icon pkthemeGray300. An enabled row clears the tint
                // with null, so a holder recycled from a disabled item does not stay grey.
                ImageViewCompat.setImageTintList(
                    binding.ivVoucherDiscountTypeIcon,
                    if (disabled) {
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.pkthemeGray300
                            )
                        )
                    } else {
                        null
                    }
                )

                // Each badge slot shows the entry at its index. A null list or a missing index
                // hides the slot, and entries past the second are never shown. For example, a
                // one-badge list shows viewVoucherBadge and hides viewVoucherBadge2.
                binding.viewVoucherBadge.visibility =
                    if (badges?.getOrNull(0) != null) View.VISIBLE else View.GONE
                // bindBadge is called only for a non-null entry, and it receives the row's
                // disabled flag along with the badge.
                badges?.getOrNull(0)?.let { VoucherViewHolder.bindBadge(binding.viewVoucherBadge, disabled, it) }

                binding.viewVoucherBadge2.visibility =
                    if ((badges?.getOrNull(1)) != null) View.VISIBLE else View.GONE
                // The second slot follows the same rule as the first, using index 1.
                badges?.getOrNull(1)?.let { VoucherViewHolder.bindBadge(binding.viewVoucherBadge2, disabled, it) }
            }
        }
    }

    /**
     * viewType is ignored: every row uses the same layout and holder. The layout is inflated with
     * attachToRoot false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(JalrotorR.layout.voucher_item, parent, false)

        // Every child view of the layout is required
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup below calls missingView when its id is absent. That call throws
        // NullPointerException with the resource name in the message, so inflation fails early
        // instead of failing later during binding.
        val ivVoucherDiscountTypeIcon =
            ViewBindings.findChildViewById<AppCompatImageView>(view, JalrotorR.id.iv_voucher_discount_type_icon)
                ?: missingView(JalrotorR.id.iv_voucher_discount_type_icon)
        // The Space, and later the Flow, are looked up only to confirm they exist; neither one is
        // passed to the binding.
        ViewBindings.findChildViewById<Space>(view, JalrotorR.id.space_voucher_discount_start)
            ?: missingView(JalrotorR.id.space_voucher_discount_start)
        val tvVoucherCode = ViewBindings.findChildViewById<TextView>(view, JalrotorR.id.tv_voucher_code)
            ?: missingView(JalrotorR.id.tv_voucher_code)
        val tvVoucherCopy = ViewBindings.findChildViewById<TextView>(view, JalrotorR.id.tv_voucher_copy)
            ?: missingView(JalrotorR.id.tv_voucher_copy)
        val tvVoucherDateFromLabel =
            ViewBindings.findChildViewById<TextView>(view, JalrotorR.id.tv_voucher_date_from_label)
                ?: missingView(JalrotorR.id.tv_voucher_date_from_label)
        val tvVoucherDateFromValue =
            ViewBindings.findChildViewById<TextView>(view, JalrotorR.id.tv_voucher_date_from_value)
                ?: missingView(JalrotorR.id.tv_voucher_date_from_value)
        val tvVoucherDateUntilLabel =
            ViewBindings.findChildViewById<TextView>(view, JalrotorR.id.tv_voucher_date_until_label)
                ?: missingView(JalrotorR.id.tv_voucher_date_until_label)
        val tvVoucherDateUntilValue =
            ViewBindings.findChildViewById<TextView>(view, JalrotorR.id.tv_voucher_date_until_value)
                ?: missingView(JalrotorR.id.tv_voucher_date_until_value)
        val tvVoucherDiscountTypeName =
            ViewBindings.findChildViewById<TextView>(view, JalrotorR.id.tv_voucher_discount_type_name)
                ?: missingView(JalrotorR.id.tv_voucher_discount_type_name)
        val tvVoucherDiscountTypeValue =
            ViewBindings.findChildViewById<TextView>(view, JalrotorR.id.tv_voucher_discount_type_value)
                ?: missingView(JalrotorR.id.tv_voucher_discount_type_value)
        val tvVoucherStatus = ViewBindings.findChildViewById<TextView>(view, JalrotorR.id.tv_voucher_status)
            ?: missingView(JalrotorR.id.tv_voucher_status)
        val viewVoucherBadge = ViewBindings.findChildViewById<BadgeView>(view, JalrotorR.id.view_voucher_badge)
            ?: missingView(JalrotorR.id.view_voucher_badge)
        val viewVoucherBadge2 = ViewBindings.findChildViewById<BadgeView>(view, JalrotorR.id.view_voucher_badge_2)
            ?: missingView(JalrotorR.id.view_voucher_badge_2)
        ViewBindings.findChildViewById<Flow>(view, JalrotorR.id.voucher_badges_adjuster_flow)
            ?: missingView(JalrotorR.id.voucher_badges_adjuster_flow)

        // The cast throws ClassCastException if the layout root is not a ConstraintLayout. The
        // constructor arguments are positional, so their order must match the parameter order of
        // ItemVoucherBinding.
        val itemBinding = ItemVoucherBinding(
            view as ConstraintLayout,
            ivVoucherDiscountTypeIcon,
            tvVoucherCode,
            tvVoucherCopy,
            tvVoucherDateFromLabel,
            tvVoucherDateFromValue,
            tvVoucherDateUntilLabel,
            tvVoucherDateUntilValue,
            tvVoucherDiscountTypeName,
            tvVoucherDiscountTypeValue,
            tvVoucherStatus,
            viewVoucherBadge,
            viewVoucherBadge2
        )
        // onBindViewHolder casts this holder back to VoucherViewHolder.
        return VoucherViewHolder(itemBinding, eventHandler)
    }
}
