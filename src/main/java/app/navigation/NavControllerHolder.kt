/*
 * Gives screens a holder that applies a chosen filter value through the activity-scoped filters
 * view model and then pops the back stack. A host gets the holder through the nested injector. The
 * injector requires the context to implement NavControllerProvider and throws otherwise.
 */
package app.navigation

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.mobile.filtersmodule.FilterEvent
import com.mobile.filtersmodule.FiltersViewModel
import com.mobile.filtersmodule.FiltersViewModelFactory
import com.zando.android.app.R

class NavControllerHolder(val activity: FragmentActivity) {
    val fragmentManager: FragmentManager = activity.supportFragmentManager
    val containerId: Int = R.id.contentFrame

    /**
     * A category chosen on a filter page is applied to its filter, which fetches the filters again
     * with it, and the list of filters comes back in place of the page.
     */
    fun onClick(info: NavigationInfo) {
        // Only FilterClicked is handled, and any other NavigationInfo passes through with no
        // effect.
        when (info) {
            is NavigationInfo.FilterClicked -> {
                // The view model is scoped to the activity, so every fragment of that activity
                // gets the same instance and sees the sync event.
                ViewModelProvider(activity, FiltersViewModelFactory.getInstance())[FiltersViewModel::class.java]
                    .setFilterAction(FilterEvent.SyncFilters(info.id, info.value))
                // popBackStack is asynchronous: the top entry is removed when the fragment manager
                // next runs its pending transactions.
                fragmentManager.popBackStack()
            }
        }
    }

    interface NavControllerHost {
        fun onNavControllerReady( holder: NavControllerHolder? )
        companion object NavControllerHostInjector {
            fun inject (host: NavControllerHost , context: Context ) {
                // Unlike the cart and screen injectors, a context that is not a provider counts as
                // an error here and fails with an exception.
                when (context) {
                    is NavControllerProvider -> {
                        host.onNavControllerReady(context.getNavController())
                    }
                    else -> {
                        throw RuntimeException("$context must implement NavControllerProvider");
                    }
                }
            }
        }
    }

    interface NavControllerProvider {
        fun getNavController(): NavControllerHolder
    }
}
