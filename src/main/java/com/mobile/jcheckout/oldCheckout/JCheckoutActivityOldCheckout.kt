/*
 * Hosts the order success screen after checkout, with a toolbar, a fragment container and a
 * toast-like warning view. onCreate inflates the layout by hand, looks up each required view and
 * fails fast with the view's resource name if one is missing. It then builds the binding, sets up
 * the toolbar with a close icon and the checkout title, and places the confirmation fragment once.
 * A ScreenHolder created here is handed out through getScreen. Both the toolbar close button and
 * back lead to the shop.
 */
package com.mobile.jcheckout.oldCheckout

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBindings
import app.ui.binding.ToolbarFragmentBinding
import com.google.android.material.appbar.AppBarLayout
import androidx.core.os.bundleOf
import com.mobile.jcheckout.ordersuccess.OrderSuccessFragment
import com.mobile.shop.ShopActivity
import com.mobile.utils.compoundviews.CustomToastLikeView
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.jcheckout.R
import app.navigation.ScreenHolder

class JCheckoutActivityOldCheckout : BaseActivityMVVM(),
    ScreenHolder.ScreenProvider {

    /**
     * Set in onCreate; reading it before then throws, because it is lateinit.
     */
    lateinit var binding: ToolbarFragmentBinding
    /**
     * Null until onCreate creates it, so getScreen returns null before then.
     */
    var presenter: ScreenHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(R.layout.activity_j_checkout_old_checkout, null, false)
        // The app bar is only checked for presence; the found view is not kept.
        ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar)
            ?: throw missingView(view, R.id.app_bar)
        val fragmentContainer = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment_container_view)
            ?: throw missingView(view, R.id.fragment_container_view)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: throw missingView(view, R.id.toolbar)
        val toastView = ViewBindings.findChildViewById<CustomToastLikeView>(view, R.id.warning)
            ?: throw missingView(view, R.id.warning)
        binding = ToolbarFragmentBinding(view as ConstraintLayout, fragmentContainer, toolbar, toastView)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        presenter = ScreenHolder(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(com.zando.android.app.R.drawable.svg_ic_close_black)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(true)
            setDisplayUseLogoEnabled(false)
            setTitle(com.zando.android.app.R.string.checkout_label)
        }

        // On recreation the fragment manager restores the fragment by itself, so replacing it only
        // on a fresh start keeps a single copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                // The order number of the intent ("arg_data") becomes the confirmation's order.
                replace(binding.fragmentContainer.id, OrderSuccessFragment::class.java,
                    bundleOf(OrderSuccessFragment.DATA_KEY to intent.getStringExtra("arg_data")))
            }
        }
    }

    /**
     * Returns the exception for the caller to throw. getResourceName gives the full name in the
     * form package:type/entry, so the message reads like <package>:id/toolbar.
     */
    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getScreen(): ScreenHolder? {
        return presenter
    }

    /**
     * Sends the toolbar close button down the same path as system back.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    // Leaving the order success screen always returns to the shop and clears the task.
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        startActivity(Intent(this, ShopActivity::class.java))
        finishAffinity()
    }

    /**
     * The message, including null, is passed unchanged to the toast-like view.
     */
    override fun setWarningMessage(message: WarningMessage?) {
        binding.toastView.showMessage(message)
    }

}
