/*
 * Hosts the shop landing screen. onCreate inflates the bound layout, builds the ShopNavController
 * before calling super, and gets a LandingViewModel from a shared factory. It then either hands a
 * push intent to DeepLinkNavigator or places a LandingFragment in the controller's container. The
 * view model's cartCount and warningMessage LiveData drive the toolbar basket badge and the bound
 * warning view, and resume and menu callbacks also refresh the badge from ShoppingCartCache. Back
 * and up navigation share one path that finishes deep-link launches, opens home for a lone
 * processed task, finishes on the last fragment, or pops the stack.
 */
package com.mobile.shop.landingpage

import app.main.shop.ViewModelFactory
import app.main.shop.viewmodel.LandingViewModel
import app.main.shop.navigation.ShopNavController
import app.main.deeplink.type.DeepLinkType
import app.main.appopen.AppOpenHelper
import app.main.ui.cart.CartCountUpdater
import app.main.ui.warning.WarningMessage
import app.main.databinding.activity.LandingBinding
import app.main.tracking.Analytics
import app.support.common.log.DebugLog
import app.links.core.manager.navigation.DeepLinkNavigator

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.mobile.components.customfontviews.TextView
import com.mobile.newFramework.utils.cache.ShoppingCartCache
import com.mobile.newFramework.utils.output.Print
import com.mobile.newFramework.utils.prefs.AigSharedPreferences
import com.mobile.shop.landingpage.landingfragment.LandingFragment
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi

@ExperimentalCoroutinesApi
@ObsoleteCoroutinesApi
class LandingActivity : BaseActivityMVVM(), ShopNavController.ShopNavListener {


    /**
     * Set in onCreate and replaceable through setShopNavController; while it is null, back
     * handling and fragment placement skip the steps that use it.
     */
    @JvmField
    var shopNavController: ShopNavController? = null
    private lateinit var viewModel: LandingViewModel

    /**
     * Created on the first getCachedViewById call and maps layout ids to the views found for them.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The cases are checked in order, so a deep-link launch wins over the task and back-stack
     * checks.
     */
    override fun onBackPressed() {
        shopNavController?.let {
            // A deep-link launch closes every activity in the task affinity instead of returning
            // to an earlier screen.
            if (AppOpenHelper.getInstance().isDeepLink(intent)) {
                it.activity.finishAffinity()
                return
            }
        }
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // With at most one app task and an intent already marked processed, there is no screen
        // beneath, so the home screen is opened instead of leaving the app.
        if (manager.appTasks.size <= 1 && intent.getBooleanExtra("deeplinkprocessed", false)) {
            DeepLinkNavigator.openHomeScreen(this@LandingActivity)
        } else if (supportFragmentManager.backStackEntryCount == 1) {
            shopNavController?.let {
                DebugLog.setResult(it.activity, 0)
                it.activity.finish()
            }
        } else {
            Analytics.trackBackPressed(this, null)
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Print.i("ON CREATE")
        val binding: LandingBinding = DataBindingUtil.setContentView(this, R.layout.activity_landing)
        shopNavController = ShopNavController(this)
        // The controller exists before super.onCreate, so base-class setup that reads it sees a
        // non-null value.
        super.onCreate(savedInstanceState)

        // Shared factory, created lazily under a lock
        val factory = ViewModelFactory.instance ?: synchronized(ViewModelFactory::class.java) {
            ViewModelFactory.instance ?: ViewModelFactory().also { ViewModelFactory.instance = it }
        }
        viewModel = ViewModelProvider(
                this, factory
        )[LandingViewModel::class.java]

        // The badge is redrawn from ShoppingCartCache, not from the observed value, and nothing
        // happens until a menu exists.
        viewModel.cartCount.observe(this, Observer<Int>{
            menu?.let { updateCartCount(it) }
        })
        viewModel.warningMessage.observe(this@LandingActivity, Observer<WarningMessage?> {
            it?.let {
                // Clearing the value after binding keeps the same warning from being bound again;
                // the posted null is skipped by the it?.let guard.
                binding.warningMessage = it
                viewModel.warningMessage.postValue(null)
            }
        })

        AigSharedPreferences.getInstance(this).setAppOpenType(intent.action, AppOpenHelper.getInstance().getOpenType(intent))

        val mToolbar = getCachedViewById(R.id.toolbar) as Toolbar?
        setSupportActionBar(mToolbar)
        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setHomeButtonEnabled(true)
            ab.setDisplayShowTitleEnabled(true)
            ab.setDisplayUseLogoEnabled(false)
        }

        // Universe links over https carry the universe as their last path segment
        if (savedInstanceState == null) {
            // Runs only on first creation, so a recreated activity does not reset the universe.
            // For example, an https view link ending in /shoes sets universe to "shoes"; with no
            // last segment, it becomes "".
            if (intent.data != null && ((intent.action != null && intent.action == Intent.ACTION_VIEW && intent.data?.toString()?.contains("galtetia-global")==true && intent.data?.scheme == "https")) ||
                ((intent.action != null && intent.action == Intent.ACTION_VIEW) && intent.data?.toString()?.contains("galtetia-mall")==true && intent.data?.scheme == "https")
            ) {
                viewModel.universe = intent.data?.lastPathSegment ?: ""
            }
        }
        // Push intents not yet marked processed go to DeepLinkNavigator, and the title and
        // fragment setup below is skipped.
        if (intent.getBundleExtra("com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE") != null && !intent.getBooleanExtra("deeplinkprocessed", false)) {
            DeepLinkNavigator.handleDeepLink(this, intent)
        } else {
            val universe = intent.getStringExtra("universe")
            if (universe != null) {
                viewModel.universe = universe
                // Two known values map to string resources; any other value becomes the title as
                // it is.
                when (universe) {
                    "galtetia-global" -> {
                        supportActionBar?.setTitle(R.string.galtetia_global)
                    }
                    "galtetia-mall" -> {
                        supportActionBar?.setTitle(R.string.galtetia_mall)
                    }
                    else -> supportActionBar?.title = universe
                }
            }

            shopNavController?.let { navController ->
                val fm = supportFragmentManager
                val fragment: Fragment = LandingFragment()
                val bundle = Bundle()
                val containerId = navController.containerId
                // The fragment tag is the enum constant's name, so a fragment found under it means
                // the landing page is already on the stack.
                val nextFragmentName = DeepLinkType.LANDING_PAGE.name ?: LandingFragment::class.java.name
                val existingFragment = fm.findFragmentByTag(nextFragmentName)
                DebugLog.print("nextFragmentName ", nextFragmentName)
                if (existingFragment != null) {
                    // Pops down to and including the tagged fragment; this branch adds no new
                    // fragment.
                    fm.popBackStackImmediate(nextFragmentName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                } else {
                    val currentFragmentName = fm.findFragmentById(containerId)?.javaClass?.name
                    fragment.arguments = bundle
                    Print.d("currentFragmentName $currentFragmentName")
                    val transaction = fm.beginTransaction()
                            .replace(containerId, fragment, nextFragmentName)
                    // The transaction is committed through DebugLog together with the name of the
                    // fragment being replaced.
                    DebugLog.commitTransaction(transaction, "beginTransaction().repla\u2026agment, nextFragmentName)", transaction,
                            false, currentFragmentName)
                }
            }
        }
    }


    override fun onPostResume() {
        super.onPostResume()
        menu?.let { updateCartCount(it) }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The badge is refreshed each time the menu is prepared, not only when the count changes.
        menu.let { updateCartCount(it) }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * A null argument is ignored, so callers cannot clear the shown warning; a non-null one
     * reaches the binding through the observer set up in onCreate.
     */
    override fun setWarningMessage(warningMessage: WarningMessage?) {
        if (warningMessage != null) {
            viewModel.warningMessage.postValue(warningMessage)
        }
    }

    override
    fun getShopNavController(): ShopNavController? {
        return shopNavController
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        setupMenuItems(menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * A miss calls findViewById and stores the result; a stored null still counts as a miss, so
     * that id is looked up again next time.
     */
    protected fun getCachedViewById(resId: Int): View? {
        // Use the hashmap
        var view: View? = null
        if (viewCache == null) {
            viewCache = HashMap()
        } else {
            view = viewCache!![resId]
        }
        if (view == null) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }
        return view
    }


    /**
     * A count of 0 hides the badge. Any other count, such as 3, shows it and posts a
     * CartCountUpdater with that count to run on the view's next message-loop pass.
     */
    private fun updateCartCount(menu: Menu) {
        val item = menu.findItem(R.id.menu_basket_pktheme)
        val iconCartItemCount: TextView = item.actionView.findViewById(R.id.action_cart_count_pktheme) as TextView
        val cartCount: Int = ShoppingCartCache.count()
        if (cartCount == 0) {
            iconCartItemCount.visibility = View.GONE
        } else {
            iconCartItemCount.visibility = View.VISIBLE
            iconCartItemCount.post(CartCountUpdater(iconCartItemCount, cartCount))
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Print.i("ON NEW INTENT")

        // Replacing the intent first means later reads, such as the deep-link check in
        // onBackPressed, see the new intent.
        setIntent(intent)
        DeepLinkNavigator.handleDeepLink(this, intent)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation reuses the back logic and always reports itself handled.
        onBackPressed()
        return true
    }

    override fun setShopNavController(shopNavController: ShopNavController?) {
        this.shopNavController = shopNavController
    }

}
