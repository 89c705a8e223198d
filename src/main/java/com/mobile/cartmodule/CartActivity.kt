/*
 * Hosts the shopping cart screen. onCreate inflates the layout, sets up the toolbar and a
 * CartNavigator, then, on first creation only, turns the launching intent's data or extras into a
 * bundle for the navigator to open. Back and up navigation either open home after a processed deep
 * link, finish with a cancelled result on the last back-stack entry, or pop a fragment. Activity
 * results and variation updates go to the newest CartFragment, and later push intents go to
 * DeepLinkHelper.
 */
package com.mobile.cartmodule

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.WarningToastBinding
import com.mobile.cartmodule.shoppingcart.CartAction
import com.mobile.cartmodule.shoppingcart.CartFragment
import com.mobile.controllers.fragments.FragmentType
import com.mobile.deeplinks.DeepLinkManager
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.product.pojo.ProductSimple
import com.mobile.products.cart.crosssell.CrossSellDialogFragment
import com.mobile.products.variation.VariationDialogFragment
import com.mobile.shop.ShopActivity
import com.mobile.tracking.AdjustTracker
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import app.cookies.DeepLinkHelper
import app.checkout.ui.KeyboardUtils
import app.navigation.CartNavigator
import app.analytics.CrashReporter

class CartActivity : BaseActivityMVVM(), VariationDialogFragment.Callback,
    CartNavigator.CartActivityProvider {

    /**
     * Built in onCreate before super.onCreate, so it is null until then; getCartNavigator returns
     * it.
     */
    var router: CartNavigator? = null
    /**
     * Set first in onCreate; onCreateOptionsMenu and setWarningMessage read it, so calling them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: WarningToastBinding

    override fun navigateTo(fragmentType: FragmentType) {
        // The requested fragment opens inside ShopActivity, not here, with the enum name and a
        // "cart" source in the extras.
        val myIntent = Intent(this@CartActivity, ShopActivity::class.java)
        val bundle = Bundle()
        bundle.putString("com.mobile.view.FragmentType", fragmentType.name)
        bundle.putString("source", "cart")
        myIntent.putExtras(bundle)
        startActivity(myIntent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only the most recently added CartFragment gets the result; if none is attached, the
        // result goes no further.
        supportFragmentManager.fragments.filterIsInstance<CartFragment>()
            .lastOrNull()
            ?.onActivityResult(requestCode, resultCode, intent)
    }

    companion object {
        const val DEFAULT_RESULT_CODE = RESULT_CANCELED
    }

    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is VariationDialogFragment)
            // Setting the callback on attach also covers a dialog restored after recreation, so it
            // can report back through onVariationsUpdated.
            fragment.callback = this
        super.onAttachFragment(fragment)
    }

    override fun onBackPressed() {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // When the app has at most one task and the intent is flagged as a processed deep link,
        // home opens in place of normal back handling.
        if (am.appTasks.size <= 1 && intent.getBooleanExtra(
                "deeplinkprocessed",
                false
            )
        ) {
            DeepLinkHelper.openHome(this)
        } else {
            // On the last back-stack entry the navigator's activity finishes with a cancelled
            // result and an empty Intent; otherwise the keyboard is hidden before the default pop.
            if (supportFragmentManager.backStackEntryCount == 1) {
                router?.activity?.setResult(DEFAULT_RESULT_CODE, Intent())
                router?.activity?.finish()
            } else {
                KeyboardUtils.hideKeyboardFromActivity(this)
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout and toolbar are set before super.onCreate, and the router is built with the
        // configured action bar, so both exist while the base class runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cart)
        val toolbar: Toolbar = binding.includedBinding.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(true)
            setDisplayUseLogoEnabled(false)
        }
        router = CartNavigator(this, supportActionBar)
        super.onCreate(savedInstanceState)

        AdjustTracker.get().setAppOpenType(
            intent.action, DeepLinkManager.instance.openType(intent)
        )

        // Only on first creation; after recreation the saved state is restored instead, so the
        // link is not handled twice.
        if (savedInstanceState == null) {
            val data: Uri? = intent.data
            if (data != null) {
                val bundle = Bundle()
                bundle.putString(
                    "com.mobile.view.FragmentType",
                    FragmentType.SHOPPING_CART.name
                )

                //Add to cart logic
                if (data.toString().contains("cart/add/")) {
                    val lastPathSegment = data.lastPathSegment
                    // Log the App Link
                    CrashReporter.logEvent("QA Deep Link AppLink", data.toString(), 1)
                    // The SKU is the raw query with every "sku=" removed. For example, the query
                    // "sku=ABC1" gives arg_data "ABC1", and with no query it is an empty string.
                    if (lastPathSegment != null && lastPathSegment == "add") {
                        val skuToParse = data.query
                        bundle.putString(
                            "arg_data",
                            skuToParse?.replace("sku=", "") ?: String()
                        )
                    }
                    router?.handleAppLink(bundle)
                } else if (data.toString().contains("cart/")) {
                    // Log the App Link
                    CrashReporter.logEvent("QA Deep Link AppLink", data.toString(), 1)
                    router?.handleAppLink(bundle)
                } else {
                    // URIs without a cart path fall back to the intent extras, as do intents
                    // without data.
                    router?.handleAppLink(intent.extras)
                }
            } else {
                router?.handleAppLink(intent.extras)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val toolbar: Toolbar = binding.includedBinding.toolbar
        // binding is already set, because onCreate runs before the options menu is created.
        setupNavigationMenu(menu, true, toolbar)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only intents carrying a push message bundle go to DeepLinkHelper; others are ignored.
        intent?.let {
            val pushBundle: Bundle? =
                intent.getBundleExtra("com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE")
            if (pushBundle != null) {
                DeepLinkHelper.handleNewIntent(this, intent)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onVariationsUpdated(
        productMultiple: ProductMultiple,
        productSimples: ArrayList<ProductSimple>,
        sku: String,
        screenRequester: CrossSellDialogFragment.ScreenRequester
    ) {
        // Only a request from the cart screen reacts, by sending AddPromoCode to the newest
        // CartFragment's view model.
        when (screenRequester) {
            CrossSellDialogFragment.ScreenRequester.CART -> {
                supportFragmentManager.fragments.filterIsInstance<CartFragment>().lastOrNull()
                    ?.viewModel?.handleAction(CartAction.AddPromoCode)
            }
            else -> {}
        }
    }

    override fun getCartNavigator(): CartNavigator? {
        return router
    }

    override fun setWarningMessage(message: WarningMessage?) {
        binding.toastView.showMessage(message)
    }
}
