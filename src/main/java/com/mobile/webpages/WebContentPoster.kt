/*
 * Forwards each static page resource it is invoked with into the wrapped MediatorLiveData.
 */
package com.mobile.webpages

import androidx.lifecycle.MediatorLiveData
import com.mobile.newFramework.objects.statics.StaticPage
import com.mobile.repository.Resource

class WebContentPoster(val liveData: MediatorLiveData<Resource<StaticPage>>) : (Resource<StaticPage>) -> Unit {

    override fun invoke(data: Resource<StaticPage>) {
        // postValue may be called off the main thread; only the latest pending value is delivered.
        liveData.postValue(data)
    }

}
