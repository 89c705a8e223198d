/*
 * Behaves like WebContentPoster: each resource it is invoked with is posted to the wrapped
 * MediatorLiveData.
 */
package com.mobile.webpages

import androidx.lifecycle.MediatorLiveData
import com.mobile.newFramework.objects.statics.StaticPage
import com.mobile.repository.Resource

class WebContentPosterCopy(val liveData: MediatorLiveData<Resource<StaticPage>>) : (Resource<StaticPage>) -> Unit {

    override fun invoke(data: Resource<StaticPage>) {
        liveData.postValue(data)
    }

}
