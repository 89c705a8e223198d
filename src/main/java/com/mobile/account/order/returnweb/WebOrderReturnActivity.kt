/*
 * Hosts the order return screen. Its fragment loads the return page in a WebView, and this
 * activity keeps the action bar hidden until an error needs it. It exposes a FragmentPresenter so
 * the fragment can swap in WebViewErrorFragment. Back presses step through WebView history, or
 * finish the activity once the error screen is on top.
 */
package com.mobile.account.order.returnweb

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.main.base.navigation.FragmentPresenter
import com.mobile.webpages.error.WebViewErrorFragment
import com.zando.android.app.R
import java.util.HashMap
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi

@ExperimentalCoroutinesApi
@ObsoleteCoroutinesApi
class WebOrderReturnActivity : AppCompatActivity(), FragmentPresenter.Holder {

    /**
     * Built in onCreate from the support action bar and cleared in onDestroy. The fragment reads
     * it to run its transaction, so it is null before onCreate and after destruction.
     */
    @JvmField
    var presenter: FragmentPresenter? = null
    @SuppressLint("UseSparseArrays")
    private var viewCache: HashMap<Int, View>? = null

    /**
     * With the return fragment first, back goes one page back in the WebView while it has history,
     * and otherwise falls to default handling. With the error fragment first, the activity
     * finishes instead.
     */
    override fun onBackPressed() {
        (supportFragmentManager.fragments.first() as? WebOrderReturnFragment)?.let { webOrderReturnFragment ->
            if (webOrderReturnFragment.requireView().findViewById<WebViewOrderReturn>(R.id.wv_web_order_return).canGoBack()) {
                webOrderReturnFragment.requireView().findViewById<WebViewOrderReturn>(R.id.wv_web_order_return).goBack()
            } else {
                return super.onBackPressed()
            }
        }

        if (supportFragmentManager.fragments.first() is WebViewErrorFragment) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_order_return)
        // On the first call the cache is null, so the toolbar is looked up and stored in a newly
        // created map.
        setSupportActionBar(
                viewCache?.get(R.id.toolbar) as Toolbar?
                        ?: findViewById<View>(R.id.toolbar).also { view ->
                            viewCache = (viewCache ?: HashMap<Int, View>().also { viewCache = it }).also { it[R.id.toolbar] = view }
                        } as Toolbar?
        )
        // Starts hidden, so the error title and close icon set below appear only once the fragment
        // shows the bar for an intercepted error.
        setActionBarVisible(false)
        supportActionBar?.setTitle(R.string.web_order_return_activity_error_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white)

        presenter = FragmentPresenter(this, supportActionBar)
    }

    override fun onDestroy() {
        presenter = null

        super.onDestroy()
    }

    override fun getPresenter(): FragmentPresenter? = presenter

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button carries the close icon, so it ends the screen rather than navigating up.
        if (item.itemId == android.R.id.home){
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    fun setActionBarVisible(show: Boolean) {
        if (show) {
            supportActionBar?.show()
        } else {
            supportActionBar?.hide()
        }
    }
}
