/*
 * Contract through which a newsfeed tab exposes its LiveData sources and receives a TabFeedAction
 * listener.
 */
package app.newsfeed2

import androidx.lifecycle.MediatorLiveData

import app.livedata.SingleEventLiveData

import com.mobile.shop.newsfeed.tab.TabFeedAction

interface NewsfeedTabCallbacks {

    fun getTabLiveData(): MediatorLiveData<*>

    fun getTabViewModel(): SingleEventLiveData<*>

    fun setTabListener(tabFeedAction: TabFeedAction)
}
