package com.mobile.components.button

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RefreshScrollListener constructor(
    private val recyclerView: RecyclerView,
    private val refreshButton: RefreshMaterialButton,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        super.onScrolled(recyclerView, dx, dy)

        // GridLayoutManager extends LinearLayoutManager, so the cast holds for both; any other
        // layout manager is ignored.
        when (val layoutManager = this.recyclerView.layoutManager) {
            is GridLayoutManager, is LinearLayoutManager -> (layoutManager as LinearLayoutManager).apply {
                // An empty list gives NO_POSITION (-1), which reports false. For example, with a
                // threshold of 6, a last visible position of 7 reports true. The listener fires on
                // every scroll callback, even when the value has not changed.
                val lastVisiblePosition = this.findLastVisibleItemPosition()

                (lastVisiblePosition > refreshButton.scrollThreshold).apply {
                    refreshButton.visibilityListener?.onVisibilityChanged(isVisible = this)
                }
            }
        }
    }
}
