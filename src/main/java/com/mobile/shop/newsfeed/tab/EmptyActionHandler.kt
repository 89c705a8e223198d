/*
 * Sends TabFeedAction.EmptyAction to the fragment's view model each time it is invoked, ignoring
 * the Unit argument.
 */
package com.mobile.shop.newsfeed.tab

class EmptyActionHandler(private val fragment: TabFeedFragment) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        fragment.viewModel.setTabListener(TabFeedAction.EmptyAction)
    }
}
