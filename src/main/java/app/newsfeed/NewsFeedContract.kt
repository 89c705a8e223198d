package app.newsfeed

import androidx.lifecycle.MediatorLiveData

import app.livedata.SingleEventLiveData

import com.mobile.shop.newsfeed.NewsFeedAction

interface NewsFeedContract {

    /**
     * Item and tab state are typed Any, so observers must cast.
     */
    fun getNewsFeedItems():  MediatorLiveData<Any>
    fun getFeedFlow(): SingleEventLiveData<Any>
    fun setTabListener(action: NewsFeedAction)

    fun getTabsState():  MediatorLiveData<Any>

}
