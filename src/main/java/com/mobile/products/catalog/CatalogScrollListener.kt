/*
 * Reacts to each scroll of the catalog grid. It toggles the floating filter bar and its companion
 * bar, and asks for a retry once the last fully visible item reaches a threshold. At the bottom it
 * shows the loading footer or signals the list end, and at the top it hides the go-to-top button.
 * It also reports the visible range and the visible sponsored products. It keeps no state of its
 * own: everything is read from the owning fragment's view model and binding.
 */
package com.mobile.products.catalog

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog3.CatalogAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mobile.jdomain.usecases.catalog.FetchCatalogUseCase
import com.mobile.newFramework.objects.product.pojo.ProductSponsored
import com.mobile.tracking.ThrottleTrackingBus
import app.catalog3.CatalogItem

class CatalogScrollListener(private val fragment: ProdsCatalogFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Filter visibility logic
        if (fragment.viewModel.getUiState().value == true) {
            // The threshold is the last floor index, or -1 when there are none. With floorIndexes
            // [0, 5, 12], a first visible position of 12 shows the bar and 11 hides it.
            val showFilterOnFragment =
                (fragment.binding.recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() >=
                        (fragment.viewModel.getPageStructure().floorIndexes.takeIf { it.isNotEmpty() }?.last()
                            ?: -1)
            fragment.binding.filterOnFragment.root.visibility =
                if (showFilterOnFragment && fragment.viewModel.getPageStructure().isFilterBarEnable) View.VISIBLE else View.GONE
            // This bar follows the threshold alone, whereas the filter bar also needs
            // isFilterBarEnable.
            fragment.binding.seltaRiaOnFragment.root.visibility =
                if (showFilterOnFragment) View.VISIBLE else View.GONE
            // Mirrors the bar's resulting visibility, so observers see false whenever the bar is
            // disabled or above the threshold.
            fragment.filterVisibility.value =
                fragment.binding.filterOnFragment.root.visibility == View.VISIBLE
        } else {
            // In this branch the companion bar is never touched, and the filter bar is left as it
            // was when the filter bar is disabled.
            if (fragment.viewModel.getPageStructure().isFilterBarEnable) {
                fragment.binding.filterOnFragment.root.visibility =
                    if ((fragment.binding.recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() >=
                        (fragment.viewModel.getPageStructure().floorIndexes.takeIf { it.isNotEmpty() }
                            ?.last() ?: -1)
                    ) View.VISIBLE else View.GONE
                fragment.filterVisibility.value =
                    fragment.binding.filterOnFragment.root.visibility == View.VISIBLE
            }
        }

        // Near the end of the list (applies to both FMCG and non-FMCG)
        val gridLayoutManager = fragment.binding.recyclerView.layoutManager as GridLayoutManager
        val lastVisiblePosition = gridLayoutManager.findLastCompletelyVisibleItemPosition()
        val lastVisibleItemPosition = fragment.viewModel.getPageStructure().indexToStartRequest

        // With indexToStartRequest 20, a last fully visible position of 22 proceeds. A value of
        // -1, meaning no item is fully visible, stops unless the threshold is negative.
        if (lastVisiblePosition >= lastVisibleItemPosition) {
            val currentState =
                (fragment.viewModel.getCatalogFetchState().value as FetchCatalogUseCase.FetchCatalogState.Content?)?.resource
            // A null fetch state or resource makes this false, so no retry is sent.
            val isNotLoading = currentState?.isLoading() == false
            // Retry fires only when the fetch is not loading and more pages remain to be
            // fetched.
            if (isNotLoading && fragment.viewModel.hasMorePages()) {
                fragment.viewModel.onAction(CatalogAction.Retry)
            }
        }

        // Scroll down / infinite loading logic (applies to both FMCG and non-FMCG)
        if (!recyclerView.canScrollVertically(1)) {
            val currentState =
                (fragment.viewModel.getCatalogFetchState().value as FetchCatalogUseCase.FetchCatalogState.Content?)?.resource
            val isLoading = currentState?.isLoading() == true
            val isSuccess = currentState?.isSuccess() == true

            // The footer shows only if the current page has products. The end is signalled only
            // when no pages remain and the last fetch succeeded. In any other case nothing changes
            // here, and the footer is not hidden.
            if ((isLoading || fragment.viewModel.hasMorePages()) &&
                currentState?.data?.catalogPage?.products?.isNotEmpty() == true
            ) {
                fragment.binding.infiniteLoading.root.visibility = View.VISIBLE
            } else if (!fragment.viewModel.hasMorePages() && isSuccess) {
                fragment.onListEndReached()
            }
        }

        // False for direction -1 means the list is at the top, where the go-to-top button is not
        // needed.
        if (!recyclerView.canScrollVertically(-1)) {
            val fab: FloatingActionButton = fragment.binding.fabGoToTop
            fab.visibility = View.GONE
        }

        // Visibility tracking: post the visible range and the visible sponsored products
        val llm: LinearLayoutManager = fragment.binding.recyclerView.layoutManager as GridLayoutManager
        val firstFully = llm.findFirstCompletelyVisibleItemPosition()
        val lastFully = llm.findLastCompletelyVisibleItemPosition()
        val firstVisibleIndex = llm.findFirstVisibleItemPosition()
        val lastVisibleIndex = llm.findLastVisibleItemPosition()

        // Posted on every scroll callback, and skipped when trackingBus is null.
        fragment.trackingBus?.postViewEvent(
            ThrottleTrackingBus.VisibleState(
                firstFully,
                lastFully
            )
        )
        // Both indexes are -1 when nothing is visible, so no impression action is sent then.
        if (firstVisibleIndex >= 0 && lastVisibleIndex >= 0) {
            val adapter = fragment.binding.recyclerView.adapter as? CatalogAdapter
            val sponsoredProducts = adapter?.let {
                val visibleSponsored = ArrayList<ProductSponsored>()
                if (firstVisibleIndex >= 0 && lastVisibleIndex >= 0 && it.items.isNotEmpty()) {
                    for (index in firstVisibleIndex..lastVisibleIndex) {
                        val item = it.items[index]
                        // Only product items with a non-null sku qualify, and of those only
                        // ProductSponsored instances are collected.
                        if (item.product?.sku != null && item is CatalogItem.Product) {
                            val product = item.product
                            if (product is ProductSponsored) {
                                visibleSponsored.add(product)
                            }
                        }
                    }
                }
                visibleSponsored.toList()
            }
            // If the adapter is not a CatalogAdapter, an empty list is still sent as the
            // impression action.
            fragment.viewModel.onAction(
                CatalogAction.CatalogTrackAction.OnSponsoredProductsImpressionTrack(sponsoredProducts ?: emptyList())
            )
        }
    }
}
