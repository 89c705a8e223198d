package app.newsfeed

import androidx.lifecycle.MediatorLiveData

import app.livedata.SingleEventLiveData

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.newsfeed.NewsFeedRemoteResponse
import com.mobile.shop.newsfeed.NewsFeedAction
import com.mobile.shop.newsfeed.NewsFeedMessage
import com.mobile.shop.newsfeed.NewsFeedState

interface NewsFeedContract {

    val newsFeedItems: MediatorLiveData<Resource<NewsFeedRemoteResponse>>
    val feedFlow: SingleEventLiveData<NewsFeedMessage>
    fun setTabListener(action: NewsFeedAction)

    val tabsState: MediatorLiveData<NewsFeedState>

}
