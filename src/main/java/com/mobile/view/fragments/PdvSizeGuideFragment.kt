/*
 * Shows one web page in a WebView; the URL comes from the fragment arguments. onCreateView
 * inflates the layout, finds the WebView by id and builds the binding by hand. onViewCreated then
 * reads the "webview_url" argument and loads it with JavaScript enabled, so the binding must be
 * set before that callback runs.
 */
package com.mobile.view.fragments

import delegates.autoCleared
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.databinding.WebViewBinding
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.zando.android.app.R

@Instrumented
class PdvSizeGuideFragment : Fragment(), TraceFieldInterface {

  /**
   * Assigned in onCreateView and read in onViewCreated, so the order of those callbacks matters.
   */
  private var binding: WebViewBinding by autoCleared()

  override fun _nr_setTrace(trace: Trace?) {
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    try {
      // The trace entry is wrapped so that a NoSuchFieldError is ignored and view creation still
      // goes on.
      TraceMachine.enterMethod(null, "PdvSizeGuideFragment#onCreateView", null)
    } catch (e: NoSuchFieldError) {
      // ignored
    }
    val root = inflater.inflate(R.layout.fragment_simple_webpage, container, false)
    // If the layout has no wv_sizeguide view, this fails at once with that id's resource name.
    val webView = ViewBindings.findChildViewById<WebView>(root, R.id.wv_sizeguide)
    if (webView == null) {
      val resourceName = root.resources.getResourceName(R.id.wv_sizeguide)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    // The cast requires the inflated root to be a ConstraintLayout.
    binding = WebViewBinding(root as ConstraintLayout, webView)

    val rootLayout = binding.root

    TraceMachine.exitMethod()
    return rootLayout
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val data = arguments?.getString("webview_url")
    // A missing argument leaves the WebView empty, with no error shown.
    if (data != null) {
      val webView = binding.webView
      webView.settings.javaScriptEnabled = true
      webView.loadUrl(data)
    }
  }
}
