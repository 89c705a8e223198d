/*
 * Turns downward scrolling of a seller list into paging requests on the fragment's view model.
 * Each scroll event with positive dy asks for the page after the last fully visible row. Once the
 * list can no longer scroll down, it also dispatches a retry.
 */
package com.mobile.jalrotor.calnolor

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mobile.jaccount.calnolor.CalnoLorFragment

class CalnoLorScrollListener(private val calnoLorFragment: CalnoLorFragment) :
        RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView,
                            dx: Int,
                            dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // This is to track to when we are scrolling down.
        if (dy > 0) {

            // This fires on every downward scroll callback, not once per page. The view model
            // receives the index of the last fully visible row, or RecyclerView.NO_POSITION if no
            // row is fully visible. The cast throws if the list uses any other layout manager.
            calnoLorFragment.viewModel.dispatchAction(
                    CalnoLorAction.FetchPage(
                            (calnoLorFragment.binding.rvVelraZo.layoutManager as LinearLayoutManager)
                                    .findLastCompletelyVisibleItemPosition()))

            // A false result for direction 1 means the bottom edge has been reached.
            if (!recyclerView.canScrollVertically(1)) {
                calnoLorFragment.viewModel.dispatchAction(CalnoLorAction.Retry)
            }
        }
    }
}
