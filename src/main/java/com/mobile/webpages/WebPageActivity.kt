/*
 * Activity that shows static or web content in a WebView, driven by WebPageViewModel. onCreate
 * sets up the binding, toolbar and WebViewClient and gets the view model from a lazily created
 * shared factory. It then either shows the error state when offline or routes the intent extras
 * into the view model's LiveData by PAGE_TYPE. The error button retries that routing, while other
 * clicks read tags from the clicked view and return a result via setResult and finish. The
 * WebPageCallbacks methods open links, relaunch this activity, or show warnings.
 */
package com.mobile.webpages

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.analytics.Logger2
import app.analytics.StringUtils
import app.checkout.ui.ErrorStateView
import app.cookies.DeepLinkHelper
import app.databinding.WebPageActivityBinding
import app.observers.FragmentObserver
import com.mobile.newFramework.objects.home.type.TeaserGroupType
import com.mobile.newFramework.objects.statics.StaticPage
import com.mobile.repository.Resource
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import webpages.WebPageCallbacks
import webpages.WebPagesViewModelFactory

class WebPageActivity : BaseActivityMVVM(), WebPageCallbacks, View.OnClickListener {

    private lateinit var viewModel: WebPageViewModel

    lateinit var binding: WebPageActivityBinding

    /**
     * Looked up fresh on every access; it is null when the service is unavailable or no network is
     * active.
     */
    private val networkInfo: NetworkInfo?
        get() {
            val cm =
                applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            return cm?.activeNetworkInfo
        }

    private fun isNetworkConnected(): Boolean {
        val netInfo = networkInfo
        return netInfo != null && netInfo.isConnected
    }

    /**
     * Routing: "staticpage" and "shopinshop" post the id, "unavailablepage" posts the part after
     * "::", and otherwise a StaticPage extra with HTML is posted as a success. postValue delivers
     * the values on the main thread.
     */
    private fun loadContentFromIntent(intent: Intent) {
        var pageId: String? = intent.getStringExtra("arg_id")
        val staticPage: StaticPage? = intent.getParcelableExtra("arg_data")
        val pageType: String? = intent.getStringExtra("PAGE_TYPE")
        if (StringUtils.contentEquals("staticpage", pageType) || StringUtils.contentEquals(
                "shopinshop",
                pageType
            )
        ) {
            // A null id becomes empty, so nothing is posted and the view model is left unchanged.
            val content = if (pageId != null) pageId else ""
            if (content.isNotEmpty()) {
                viewModel.staticPageId.postValue(content)
                viewModel.pageId.postValue(content)
            }
        } else if (StringUtils.contentEquals("unavailablepage", pageType)) {
            // Kotlin split always returns at least one element, so pages[0] exists. For example,
            // "abc::xyz" gives ["abc","xyz"] and pageId "xyz", while "xyz" alone stays "xyz". The
            // second split below then leaves "xyz" unchanged.
            val pages: List<String>? = pageId?.split("::")
            if (pages != null) {
                pageId = if (pages.size >= 2) pages[1] else pages[0]
            }
            var url = if (pageId != null) pageId else ""
            // Keep the part after "::" when there is one
            val urlParts = url.split("::")
            if (urlParts.isNotEmpty()) {
                url = if (urlParts.size >= 2) urlParts[1] else urlParts[0]
            }
            if (url.isNotEmpty()) {
                viewModel.internalWebContentId.postValue(url)
                viewModel.pageId.postValue(url)
            }
        } else if (staticPage != null) {
            if (staticPage.hasHtml()) {
                val html: String = staticPage.html
                // Only non-empty HTML is posted. It is wrapped as a domain success and converted
                // to the Resource type that webContent holds.
                if (html.isNotEmpty()) {
                    viewModel.webContent.postValue(Resource.fromDomain(com.mobile.jdomain.common.Resource.success(staticPage)))
                }
            }
        }
    }

    private fun showErrorState(listener: View.OnClickListener) {
        // The error view is drawn over the included layout. Its retry button gets the given
        // listener, and the layout is made visible.
        val scroll = binding.includedBinding.root as ViewGroup
        val errorStateView = ErrorStateView(scroll, false)
        errorStateView.showErrorState(1, this)
        binding.includedBinding.fragmentRootErrorButton.setOnClickListener(listener)
        binding.includedBinding.root.visibility = View.VISIBLE
    }

    override fun loadUrl(url: String) {
        // Links are handed to DeepLinkHelper rather than loaded into this WebView.
        DeepLinkHelper.openLink(this, url)
    }

    override fun restoreState(bundle: Bundle) {
        // Starts a new WebPageActivity with the bundle as its extras; this instance is not
        // finished.
        val intent = Intent(this, WebPageActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun reload() {
        val warning = WarningMessage(getString(R.string.server_error), WarningMessage.Type.ERROR)
        binding.popupWarningView.showMessage(warning)
    }

    override fun saveState(bundle: Bundle?) {
        // The bundle is stored under the "PAGE_TYPE" key of the result intent. The activity then
        // finishes, so the caller receives it as the result.
        val data: Intent = Intent().putExtra("PAGE_TYPE", bundle)
        setResult(3, data)
        finish()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.fragment_root_error_button) {
            // When connected, routing reruns from the current intent; when offline, the error
            // state is shown again.
            val isConnected = isNetworkConnected()
            if (isConnected) {
                loadContentFromIntent(intent)
            } else if (!isConnected) {
                showErrorState(this)
            } else {
                Logger2.logWarning("UNKNOWN ERROR AFTER ONCLICK")
            }
        } else {
            Logger2.logWarning("ON CLICK")
            // Non-error clickable views must carry a String target_link tag and an Int
            // target_teaser_origin tag, or these casts fail.
            val targetLink: String = v.getTag(R.id.target_link) as String
            if (StringUtils.isNotNullOrEmpty(targetLink)) {
                val targetUrl =
                    v.getTag(R.id.target_title) as String?
                val id = v.getTag(R.id.target_link) as String
                val targetOriginIndex = (v.getTag(R.id.target_teaser_origin) as Int)
                // The stored index picks a TeaserGroupType constant and must lie within values().
                val targetOrigin = TeaserGroupType.values()[targetOriginIndex]
                val idParsed = StringUtils.splitNonEmpty(id, "::")
                // Any id that does not split into exactly two parts shows the server-error
                // warning. Otherwise the second part becomes the id in product-detail arguments
                // returned to the caller.
                if (idParsed.size != 2) {
                    reload()
                } else {
                    val bundle: Bundle =
                        WebPageClient.BundleArgs.createArgs(targetUrl, idParsed[1], targetOrigin, "productdetail")
                    saveState(bundle)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is set before super.onCreate runs, so it is already assigned during the base
        // class's onCreate.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webpage)
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        val actionBar: ActionBar? = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setHomeAsUpIndicator(R.drawable.svg_ic_close_black)
        actionBar?.setHomeButtonEnabled(true)
        actionBar?.setDisplayShowTitleEnabled(true)
        actionBar?.setDisplayUseLogoEnabled(false)
        actionBar?.elevation = 0f
        binding.webView.setWebViewClient(WebPageClient(this))
        binding.webView.enableJavaScript()
        // Double-checked creation of the shared factory: the second read inside the class lock
        // stops two threads from each creating and storing one.
        var factory: ViewModelProvider.NewInstanceFactory? = WebPagesViewModelFactory.instance
        if (factory == null) {
            synchronized(WebPagesViewModelFactory::class.java) {
                factory = WebPagesViewModelFactory.instance
                if (factory == null) {
                    factory = WebPagesViewModelFactory()
                    WebPagesViewModelFactory.instance = factory
                }
            }
        }
        val pageViewModel = ViewModelProvider(this, factory!!).get(
            WebPageViewModel::class.java
        )
        // webContent is observed with this activity as lifecycle owner, so updates stop once it is
        // destroyed.
        pageViewModel.webContent.observe(this, FragmentObserver(this, 3))
        viewModel = pageViewModel
        binding.setWebPage(viewModel)
        binding.setViewModel(viewModel)
        binding.setActivity(this)
        binding.setLifecycleOwner(this)
        // Offline at start shows the error state instead of loading; its button retries through
        // onClick.
        if (!isNetworkConnected()) {
            showErrorState(this)
        } else {
            loadContentFromIntent(intent)
        }
        // A missing "arg_title" extra sets a null title.
        val title: String? = intent.getStringExtra("arg_title")
        supportActionBar?.title = title
    }

    override fun setWarningMessage(warningMessage: WarningMessage?) {
        binding.popupWarningView.showMessage(warningMessage)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Child views are removed before destroy. An IllegalArgumentException from removeAllViews
        // is printed, and destroy still runs.
        if (binding.webView != null) {
            try {
                binding.webView.removeAllViews()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
            binding.webView.destroy()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation acts as back; returning true marks the event handled.
        onBackPressed()
        return true
    }

    companion object {
        private const val defaultFlags = 0
    }
}
