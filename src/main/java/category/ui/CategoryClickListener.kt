package category.ui

import listeners.AddressListActionListener
import android.view.View
import com.mobile.newFramework.objects.category.Category
import com.mobile.view.error.ErrorView

class CategoryClickListener(
    val kind: Int,
    val target: Any,
    val item: Any?,
) : View.OnClickListener {
    // kind 0 opens the category held by a view holder; any other kind hides an error view's maintenance screen
    override fun onClick(v: View) {
        // The casts below throw ClassCastException if target or item do not match the kind.
        when (kind) {
            0 -> {
                val holder = target as CategoryViewHolder
                val category = item as Category
                holder.listener.openCategory(category.targetLink, category.mainCategory)
            }
            else -> {
                val errorView = target as ErrorView
                // item may be null; then the maintenance view is still hidden and no retry runs.
                val listener = item as AddressListActionListener?
                errorView.binding.maintenanceView.root.visibility = View.GONE
                listener?.onRetry()
            }
        }
    }

}
