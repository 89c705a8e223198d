/*
 * Shows checkout vouchers in a RecyclerView and reports to the given handler the code of the
 * voucher whose apply action is tapped. onCreateViewHolder inflates the item layout and builds the
 * binding by hand, checking each child view by id. onBindViewHolder fills that binding from the
 * voucher at the given position. The list passed at construction is read directly for both the
 * count and the binding.
 */
package app.voucher3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.VoucherItemBinding
import com.mobile.components.customfontviews.TextView
import com.mobile.remote.model.jcheckout.summary.VoucherCheckoutModel
import com.zando.android.app.R
import com.zando.android.app.jcheckout.R as JCheckoutR

class VoucherListAdapter(
    private val vouchers: List<VoucherCheckoutModel>,
    private val eventHandler: VoucherSelectedHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return vouchers.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This adapter only ever creates VoucherViewHolder, so the cast holds; any other holder
        // would throw ClassCastException.
        holder as VoucherViewHolder
        val item = vouchers[position]
        holder.binding.tvVoucherName.text = item.code
        // With a null amount the value view is cleared so it shows no amount.
        holder.binding.tvCouponValue.text = null
        item.amount?.let {
            holder.binding.tvCouponValue.setCurrency(it.toDouble())
        }
        holder.binding.tvCouponValueLabel.text = item.name
        holder.binding.tvVoucherListApplyAction.text = item.applyLabel
        // Holders are recycled, so the listener is cleared first; otherwise a voucher without a
        // code would keep the listener, and the code, of the row bound before it.
        holder.binding.tvVoucherListApplyAction.setOnClickListener(null)
        item.code?.let {
            holder.binding.tvVoucherListApplyAction.setOnClickListener(
                VoucherApplyClickListener(eventHandler, it)
            )
        }
        holder.binding.tvVoucherItemDateFromLabel.text = item.fromLabel
        holder.binding.tvVoucherItemDateUntilLabel.text = item.untilLabel
        // Both date values come from one object, so a null date clears both.
        holder.binding.tvVoucherItemDateFromValue.text = null
        holder.binding.tvVoucherItemDateUntilValue.text = null
        item.date?.let {
            holder.binding.tvVoucherItemDateFromValue.text = it.from
            holder.binding.tvVoucherItemDateUntilValue.text = it.until
        }
        // Only the exact type string credit picks the credit icon; a null or any other type falls
        // back to the coupon icon.
        if (item.type == "credit") {
            holder.binding.ivCouponIcon.setImageResource(R.drawable.svg_voucher_credit)
        } else {
            holder.binding.ivCouponIcon.setImageResource(R.drawable.svg_voucher_coupon)
        }
    }

    /**
     * Inflated with attachToRoot false, because the RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            JCheckoutR.layout.checkout_bottom_sheet_vouchers_list_item,
            parent,
            false
        )

        // Looks up a required child view, failing on the first one that is missing
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val ivCouponIcon = requireView<AppCompatImageView>(JCheckoutR.id.iv_coupon_icon)
        // These two containers are not kept in the binding but are still checked, so a layout that
        // lacks them fails here, at creation.
        requireView<LinearLayoutCompat>(JCheckoutR.id.ll_coupon_dates)
        requireView<LinearLayoutCompat>(JCheckoutR.id.ll_coupon_value)
        val tvCouponValue = requireView<TextView>(JCheckoutR.id.tv_coupon_value)
        val tvCouponValueLabel = requireView<TextView>(JCheckoutR.id.tv_coupon_value_label)
        val tvVoucherItemDateFromLabel =
            requireView<TextView>(JCheckoutR.id.tv_voucher_item_date_from_label)
        val tvVoucherItemDateFromValue =
            requireView<TextView>(JCheckoutR.id.tv_voucher_item_date_from_value)
        val tvVoucherItemDateUntilLabel =
            requireView<TextView>(JCheckoutR.id.tv_voucher_item_date_until_label)
        val tvVoucherItemDateUntilValue =
            requireView<TextView>(JCheckoutR.id.tv_voucher_item_date_until_value)
        val tvVoucherListApplyAction =
            requireView<AppCompatTextView>(JCheckoutR.id.tv_voucher_list_apply_action)
        val tvVoucherName = requireView<TextView>(JCheckoutR.id.tv_voucher_name)

        // The root is cast to ConstraintLayout, so a layout with another root type throws
        // ClassCastException.
        val binding = VoucherItemBinding(
            view as ConstraintLayout,
            ivCouponIcon,
            tvCouponValue,
            tvCouponValueLabel,
            tvVoucherItemDateFromLabel,
            tvVoucherItemDateFromValue,
            tvVoucherItemDateUntilLabel,
            tvVoucherItemDateUntilValue,
            tvVoucherListApplyAction,
            tvVoucherName
        )
        // The view type is ignored, so every row uses the same layout and holder.
        return VoucherViewHolder(binding)
    }
}
