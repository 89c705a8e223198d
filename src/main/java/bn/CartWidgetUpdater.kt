package bn

import androidx.lifecycle.Observer
import com.mobile.components.recycler.ItemDividerDecoration

/**
 * Follows the search query (kind 0): the suggestion rows are divided while a query is typed; the
 * recent-search history shown for an empty query has no dividers.
 */
class CartWidgetUpdater(private val divider: ItemDividerDecoration, private val kind: Int) : Observer<String?> {
    override fun onChanged(value: String?) {
        if (kind == 0) divider.drawEnabled = !value.isNullOrEmpty()
    }
}
