/*
 * Binds one recommendation widget row: a title above a horizontal product list, with a skeleton
 * view that can stand in while loading. Each bind builds a new RecommendedProductsAdapter from the
 * widget's products and gives it the listener and trackingOrin passed at construction.
 */
package recommendations

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import app.databinding.HorizontalListWidgetBinding

import com.mobile.components.recycler.SpacingItemDecoration
import com.zando.android.app.R
import widgets.WidgetInformation

class RecommendationWidgetViewHolder(
    val view: HorizontalListWidgetBinding,
    val listener: RecommendedProductsListener,
    val trackingOrin: String
) : RecyclerView.ViewHolder(view.root) {


    fun showSkeleton(show: Boolean) {
        view.contentLayout.visibility = if (show) View.GONE else View.VISIBLE
        view.skeletonBinding.root.visibility = if (show)View.VISIBLE else View.GONE
    }

    fun bindRecommendation(recommendation: WidgetInformation) {
        // An empty or null product list hides both the skeleton and the content, so the row shows
        // nothing.
        if (recommendation.products.isNullOrEmpty()) {
            view.skeletonBinding.root.visibility = View.GONE
            view.contentLayout.visibility = View.GONE
        } else {
            showSkeleton(false)
            view.titleView.text = recommendation.title
            view.listView.apply {
                // The same RecyclerView is reused across binds, so the spacing decoration is added
                // only once; without this check the spacing would stack on each rebind.
                if (itemDecorationCount == 0) {
                    val decoration = SpacingItemDecoration(view.root.context)
                    decoration.setSpacing(R.dimen.dimen_4dp)
                    addItemDecoration(decoration)
                }
                recommendation.products?.let {
                    adapter = RecommendedProductsAdapter(
                        it,
                        listener
                    ).also { adapter -> adapter.trackOrigin = trackingOrin }
                }
            }
        }
    }
}
