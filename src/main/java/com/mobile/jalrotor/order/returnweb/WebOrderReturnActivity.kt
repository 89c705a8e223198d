/*
 * Hosts the order-return fragment under a toolbar. Its action bar starts hidden but already
 * carries an error title and a close icon, ready for when a fragment shows it. Back presses first
 * walk the return fragment's web history and then fall through to default handling. With
 * WebViewErrorFragment on top, a back press finishes the activity, and so does the Up button.
 */
package com.mobile.jalrotor.order.returnweb

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.BaseContextWrappingDelegate
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.mobile.webpages.error.WebViewErrorFragment
import com.zando.android.app.jalrotor.R
import app.binding.LinearToolbarBinding

class WebOrderReturnActivity : AppCompatActivity() {

    private lateinit var binding: LinearToolbarBinding
    /**
     * Built at construction from super.getDelegate() and returned by getDelegate, so AppCompat
     * uses this one wrapper throughout.
     */
    private val delegate: BaseContextWrappingDelegate = BaseContextWrappingDelegate(super.getDelegate())

    override fun getDelegate(): AppCompatDelegate = delegate

    override fun onBackPressed() {
        // True only when the first fragment is WebOrderReturnFragment and its WebView has no
        // history left; binding here is that fragment's, not the activity's. first() throws if no
        // fragment is attached.
        val goBack = (supportFragmentManager.fragments.first() as? WebOrderReturnFragment)?.run {
            if (binding!!.webView.run {
                    if (this.canGoBack()) {
                        binding!!.webView.goBack()
                        true
                    } else false
                }) {
                return@run false
            }
            true
        } == true
        // After a WebView step back, goBack is false and the when matches nothing, so the press is
        // consumed without leaving.
        if (goBack) super.onBackPressed() else {
            when (supportFragmentManager.fragments.first()) {
                is WebViewErrorFragment -> {
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind the required views; a missing one fails with its resource name
        val view: View = layoutInflater.inflate(R.layout.activity_web_order_return, null, false)
        // Lets the exception name whichever lookup failed: if the container is found but the
        // toolbar is absent, the message reports the toolbar's ID.
        var missingId = R.id.frmt_web_order_return
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.frmt_web_order_return) != null) {
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            if (toolbar != null) {
                val layout = view as LinearLayout
                binding = LinearToolbarBinding(layout, toolbar)
                setContentView(layout)
                setSupportActionBar(binding.toolbar)
                supportActionBar?.hide()
                supportActionBar?.setTitle(com.zando.android.app.R.string.web_order_return_activity_error_title)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setHomeAsUpIndicator(com.zando.android.app.R.drawable.ic_close_white)
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }
}
