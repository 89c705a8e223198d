/*
 * Handles clicks for one of five actions, chosen by the numeric id, and casts the untyped target
 * to the type that id expects. Id 0 returns the chosen filter values to the calling activity and
 * then resets the filter action. Ids 1 to 3 hand off to game, catalog or feed handlers. Any other
 * id runs target as a function with no arguments.
 */
package app.filters

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.view.View
import com.mobile.filtersmodule.FilterEvent
import com.mobile.filtersmodule.FiltersActivity
import com.mobile.filtersmodule.FiltersFragment
import com.mobile.gamification.gameone.GameOneAnimationHandler
import com.mobile.gamification.gameone.GameOneFragment
import com.mobile.products.catalog.ProdsCatalogFragment
import com.mobile.shop.newsfeed.tab.TabFeedAction
import com.mobile.shop.newsfeed.tab.TabFeedFragment

class FilterClickListener(
    @JvmField val target: Any,
    @JvmField val id: Int
) :
    View.OnClickListener {

    // id selects which click action runs on target.
    override fun onClick(v: View) {
        @Suppress("UNCHECKED_CAST")
        when (id) {
            0 -> (target as FiltersFragment).apply {
                val activity = this.activity as? FiltersActivity

                // The values come from the launching intent, with an empty ContentValues used when
                // the activity is not a FiltersActivity or the extra is missing.
                val activityExtras: ContentValues = activity?.intent
                    ?.getBundleExtra("com.mobile.view.catalogFilter")
                    ?.getParcelable("filterValues")
                    ?: ContentValues()

                // Copies the values so that the result does not share the intent's instance.
                val extras = activityExtras.let(::ContentValues)

                // When navigator is null, no result is set and the activity stays open, but the
                // filter action below is still reset.
                navigator?.let { holder ->
                    holder.activity.setResult(Activity.RESULT_OK, Intent().putExtra("filters_bundle_extra", viewModel.toContentValues() ?: extras))
                    holder.activity.finish()
                }

                viewModel.setFilterAction(FilterEvent.ParameterlessEvent.Default)
            }

            1 -> GameOneAnimationHandler.onClick(target as GameOneFragment, v)
            2 -> (target as ProdsCatalogFragment).onButtonClick()
            3 -> (target as TabFeedFragment).viewModel.setTabListener(TabFeedAction.EmptyAction)
            else -> (target as Function0<Unit>).invoke()
        }
    }

}
