/*
 * Each scroll callback sends the last fully visible row to the view model as a page request, and
 * the view model decides whether that starts a fetch.
 */
package com.mobile.jalrotor.inbox

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class InboxScrollListener(private val fragment: MessagesFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        fragment.viewModel.setInboxListener(
            InboxAction.RequestPage(
                pageNumber = (fragment.binding.rvMessages.layoutManager as LinearLayoutManager)
                    .findLastCompletelyVisibleItemPosition()
            )
        )
        // A load-more still pending at the bottom of the list is reset to idle.
        if (fragment.viewModel.inboxState.value == InboxState.LoadingMoreState) {
            if (!recyclerView.canScrollVertically(1)) {
                fragment.viewModel.setInboxListener(InboxAction.ResetAction)
            }
        }
    }

}
