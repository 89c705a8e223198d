/*
 * Binds one order row: at creation it widens the side padding by a screen-width fraction and
 * routes taps to the listener, which receives orderItem unless it is null. setLoading swaps the
 * content and the skeleton.
 */
package orderlist

import android.util.TypedValue
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemOrderBinding
import com.mobile.jdomain.model.orders.OrderItemModel
import com.mobile.jdomain.model.orders.OrderSalesItemModel
import com.mobile.jutils.DeviceInfoHelper
import com.zando.android.app.R

class OrderItemViewHolder constructor(
    val binding: ItemOrderBinding,
    private val listener: OrderItemClickListener
) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    var orderItem: OrderItemModel? = null
    var orderSalesItem: OrderSalesItemModel? = null

    init {
        val context = itemView.context
        val outValue = TypedValue()
        // Reads the dimen resource into a TypedValue, whose float field gives the multiplier used
        // next.
        context.resources.getValue(R.dimen.home_offset_percentage, outValue, true)
        // Horizontal inset as a fraction of the screen width
        val offset = (outValue.float * DeviceInfoHelper.getScreenWidth(context)).toInt()
        // Adds to the layout's existing padding instead of replacing it; for example, 0.05 on a
        // 1080 px wide screen gives 54 px per side.
        binding.root.updatePadding(left = binding.root.paddingLeft + offset,
            right = binding.root.paddingRight + offset)
        binding.root.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        orderItem?.let {
            listener.onOrderItemClick(orderItem = it)
        }
    }

    fun setLoading(isLoading: Boolean) {
        binding.orderContent.visibility = if (isLoading) GONE else VISIBLE
        binding.orderSkeleton.root.visibility = if (isLoading) VISIBLE else GONE
    }
}
