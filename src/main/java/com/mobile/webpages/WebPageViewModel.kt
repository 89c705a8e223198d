/*
 * Exposes one merged stream of static page resources, fed by two id streams. Posting an id to
 * staticPageId or internalWebContentId makes switchMap run the matching mapper. The mediator
 * webContent republishes whichever result arrives last. retry re-posts pageId to rerun the loads.
 */
package com.mobile.webpages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import com.mobile.newFramework.objects.statics.StaticPage
import com.mobile.repository.Resource
import webpages.StaticPageSource
import app.ui.state.LoadingState

/**
 * [androidx.lifecycle.ViewModel] that provides the static page content of a web page screen.
 */
class WebPageViewModel(
        repository: WebPagesRepository
) : ViewModel(), LoadingState {

    val repository: StaticPageSource = repository

    val staticPageId = MutableLiveData<String>()
    /**
     * switchMap drops the previous source when a new id arrives, so only the latest id's result
     * reaches staticPage.
     */
    val staticPage: LiveData<Resource<StaticPage>> = staticPageId.switchMap(StaticPageMapper(this))

    val internalWebContentId = MutableLiveData<String>()
    val internalWebContent: LiveData<Resource<StaticPage>> = internalWebContentId.switchMap(InternalWebContentMapper(this))

    val pageId = MutableLiveData<String>()
    @JvmField
    val webContent = MediatorLiveData<Resource<StaticPage>>()

    init {
        // Both sources post into the same mediator, so an emission from either one overwrites the
        // value from the other.
        webContent.addSource(staticPage, FunctionObserver(WebContentStaticPageSource(webContent)))
        webContent.addSource(internalWebContent, FunctionObserver(WebContentInternalSource(webContent)))
    }

    override fun retry() {
        // A stream is re-triggered only if it has produced a value before and pageId is set. Both
        // streams can rerun, and with pageId null nothing happens.
        if (staticPage.getValue() != null && pageId.getValue() != null)
            staticPageId.postValue(pageId.getValue())

        if (internalWebContent.getValue() != null && pageId.getValue() != null)
            internalWebContentId.postValue(pageId.getValue())
    }

    private class WebContentStaticPageSource(val _webcontent: MediatorLiveData<Resource<StaticPage>>) : (Resource<StaticPage>) -> Unit {
        override fun invoke(value: Resource<StaticPage>) {
            _webcontent.postValue(value)
        }
    }

    private class WebContentInternalSource(val _webcontent: MediatorLiveData<Resource<StaticPage>>) : (Resource<StaticPage>) -> Unit {
        override fun invoke(value: Resource<StaticPage>) {
            _webcontent.postValue(value)
        }
    }

    private class FunctionObserver<T>(val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }
    }
}
