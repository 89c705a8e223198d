/*
 * Base class for fragments that render a static page; subclasses provide initViews and showPage.
 * Content comes either from `data`, when it already holds a StaticPage that is shown at once, or
 * from a fetch by `id` through a Flow collected on the view lifecycle. onViewCreated reads the
 * redirect flag, sets up views and starts loading. onViewReady also calls loadPageContent, so
 * loading is started from both callbacks.
 */
package com.mobile.view.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.Logger2
import app.analytics.StringUtils
import app.checkout.ui.ViewUtils
import app.ui.dialog.ViewState
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.statics.StaticPage
import com.mobile.remote.datasource.remote.staticPage.StaticPageRemoteDataSource
import com.mobile.webpages.WebPagesRepository
import com.zando.android.app.R
import java.lang.ref.WeakReference
import java.util.EnumSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import network.ApiClient
import usecase.GetStaticPageUseCase
import webpages.StaticPageSource

abstract class WebBaseFragment protected constructor(
    layoutFlags: EnumSet<*>,
) : BaseFragmentAutoState(layoutFlags, 24, R.layout.static_page_fragment, 0, 0) {

    /**
     * Set from the "is_redirect" argument. It decides whether a redirect entity opens a modal or
     * shows the error view.
     */
    private var isRedirect = false

    final override fun onViewReady(view: View) {
        loadPageContent()
    }

    private fun loadPageContent() {
        // A preloaded StaticPage takes priority. Otherwise a non-empty id is required: a null or
        // empty id shows the error and returns before any collector is launched.
        when (val contentData = data) {
            is StaticPage -> {
                showPage(contentData)
                return
            }
            else -> {
                val path =
                    if (StringUtils.isNotNullOrEmpty(id)) {
                        id
                    } else {
                        showError()
                        return
                    }
                // launchWhenStarted suspends collection while the view lifecycle is below STARTED
                // and cancels it when the view is destroyed. collectLatest cancels work on an
                // older emission when a newer one arrives.
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    getDetails(path)?.collectLatest {
                        when (it.status) {
                            Resource.Status.SUCCESS -> {
                                val staticPage = it.data
                                if (staticPage != null) {
                                    // On every successful emission the page is initialized before
                                    // its redirect entity is read and before it is shown.
                                    staticPage.initialize()
                                    val redirectEntity = staticPage.redirectEntity
                                    if (redirectEntity != null) {
                                        Logger2.logError("WARNING: RECEIVED STATIC PAGE REDIRECT ENTITY")
                                        val redirectUrl = redirectEntity.targetLink
                                        if (StringUtils.isNotNullOrEmpty(redirectUrl)) {
                                            // Without the redirect flag, the target link opens in
                                            // an auto-dismissing modal; with the flag, the error
                                            // view is shown instead. In both cases, and when the
                                            // link is empty, control falls through to showPage and
                                            // onPageShown.
                                            if (!isRedirect) {
                                                run {
                                                    val modalBox = ViewState(WeakReference(baseActivity()), redirectUrl)
                                                    modalBox.isModal = true
                                                    modalBox.isAutoDismiss = true
                                                    modalBox.show()
                                                }
                                            } else {
                                                showError()
                                            }
                                        }
                                    }
                                    showPage(staticPage)
                                    onPageShown()
                                }
                            }
                            Resource.Status.ERROR -> showError()
                            // LOADING makes every loading view visible; statuses other than these
                            // three are ignored.
                            Resource.Status.LOADING -> ViewUtils.setVisibilityAll(View.VISIBLE, *loadingViews)
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }

    // Builds the remote source chain and requests the static page; null when there is no id
    private suspend fun getDetails(path: String?): Flow<Resource<StaticPage>>? {
        // A data source, repository and use case are built on every call. The cast fails if the
        // use case's source is not a StaticPageSource.
        return if (path != null) {
            val service = ApiClient.getInstance().service
            val source = StaticPageRemoteDataSource(service)
            val repository = WebPagesRepository(source)
            (GetStaticPageUseCase(repository).source as StaticPageSource).getStaticPage(path)
        } else {
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.logWarning("ON VIEW CREATED")
        // A missing arguments bundle or a missing key gives false.
        isRedirect = arguments?.getBoolean("is_redirect") ?: false
        // Views are set up before loadPageContent, so they exist before any page or error is
        // shown.
        initViews(view)
        loadPageContent()
    }

    protected abstract fun showPage(page: StaticPage)

    protected abstract fun initViews(view: View?)

    companion object {
        private const val defaultFlags = 0
    }
}
