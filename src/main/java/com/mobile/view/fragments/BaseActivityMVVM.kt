/*
 * Provides a shared base for shop activities. It creates a ShopNavigator, links the custom search
 * view back to this activity and builds the toolbar and navigation menus. It turns API resources
 * into warning messages or a cancelled result, shows the app-version dialog after resume, and
 * watches for domain changes. Search starts in onStartSearch, which launches SearchActivity and
 * later resets the search view here according to the top fragment. Domain changes flow from
 * DomainChangeManager through DomainChangeCollector into showDomainChangeDialog, and
 * isDomainChangeDialogShowing guards against a second dialog.
 */
package com.mobile.view.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.CrashReporter
import app.analytics.Logger2
import app.analytics.StringUtils
import app.checkout.ui.WarningMessages
import app.di.ActivityDebugTools
import app.menu.CategoriesMenuItemClickListener
import app.menu.HomeMenuItemClickListener
import app.menu.MenuUtils
import app.menu.MyAccountMenuItemClickListener
import app.menu.NewsfeedMenuItemClickListener
import app.menu.ShoppingCartMenuItemClickListener
import app.menu.SupportMenuItemClickListener
import app.navigation.ShopNavigator
import app.overflowmenu.NavigationMenuListener
import com.mobile.authenticator.Authenticator
import com.mobile.checkout.CheckoutActivity
import com.mobile.controllers.fragments.FragmentType
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.di.EnvironmentConfigProvider
import com.mobile.jpaydelivery.JPayDeliveryActivity
import com.mobile.products.ProductsActivity
import com.mobile.products.catalog.ProdsCatalogFragment
import com.mobile.shop.categories.maincategories.MainCategoriesFragment
import com.mobile.shop.home.HomeFragment
import com.mobile.shop.search.CustomSearchView
import com.mobile.shop.search.SearchActivity
import com.mobile.shop.search.SearchFragment
import com.mobile.shop.search.SearchState
import com.mobile.splash.SplashScreenActivity
import com.mobile.tracking.gtm.AppTracker
import com.mobile.utils.domain.DomainChangeManager
import com.mobile.utils.ui.WarningMessage
import com.mobile.utils.version.CheckVersion
import com.zando.android.app.R
import javax.inject.Inject
import kotlinx.coroutines.launch

abstract class BaseActivityMVVM : Hilt_BaseActivityMVVM(), ShopNavigator.NavControllerProvider, CustomSearchView.NavigationListener, NavigationMenuListener {

    lateinit var appTracker: AppTracker

    @Inject
    lateinit var activityDebugToolsInitializer: ActivityDebugTools

    @Inject
    lateinit var domainChangeManger: DomainChangeManager
    /**
     * Set to true when the domain-change dialog is shown and never reset in this class, so later
     * emissions only clear the replay cache instead of stacking dialogs.
     */
    internal var isDomainChangeDialogShowing = false

    /**
     * Holds the menu passed to setupMenuItems. It is null until that runs, and hideMenu, showMenu
     * and updateCartCount do nothing while it is null.
     */
    var menu: Menu? = null

    /**
     * Runs on the main looper one second after onResume. It dismisses any version dialog already
     * held in CheckVersion, builds the forced dialog when updateState is 1 and the optional one
     * otherwise, and stores it so onDestroy can close it. The isFinishing check keeps a closing
     * activity from showing a dialog, and any exception is only logged.
     */
    private val dialogRunnable = Runnable {
        try {
            if (!isFinishing) {
                CheckVersion.dialog?.dialog?.dismiss()
                val versionDialog = if (CheckVersion.updateState == 1) {
                    CheckVersion.createForcedUpdateDialog(this)
                } else {
                    CheckVersion.createOptionalUpdateDialog(this)
                }
                CheckVersion.dialog = versionDialog
                versionDialog.show()
            }
        } catch (e: Exception) {
            Logger2.warn("WARNING: ISE ON SHOW VERSION DIALOG", e)
        }
    }

    /**
     * Main-thread handler that posts dialogRunnable, so onDestroy can remove a post that is still
     * pending.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before anything else reads shopNavController. Search, section navigation and the
        // cart actions go through it and do nothing while it is null.
        shopNavController = ShopNavigator(this)

        val customSearchView = findViewById<CustomSearchView>(R.id.custom_search_view)
        customSearchView?.setupNavigationListener(this)

        setupDomainChange()
    }

    override var shopNavController: ShopNavigator? = null

    abstract fun setWarningMessage(message: WarningMessage?)

    /**
     * Returns quietly when the layout has no search view. changed is read before the transition,
     * so it compares the old state with the target: Idle to Success gives true and rebuilds the
     * menu, while Success to Success does not.
     */
    fun changeSearchViewState(state: SearchState, animate: Boolean = true, force: Boolean = true) {
        val searchView = findViewById<CustomSearchView>(R.id.custom_search_view) ?: return
        val changed = searchView.currentState != state
        searchView.transitionToState(state, animate, force)
        // The toolbar's search icon shows only while the search view is not Idle, so the menu is rebuilt.
        if (changed) invalidateOptionsMenu()
    }

    /**
     * Only a SearchActivity closes itself here, with zero transitions so the exit is instant; any
     * other activity ignores the call.
     */
    override fun onFinishSearch() {
        (this as? SearchActivity)?.apply {
            finish()
            overridePendingTransition(0, 0)
        }
    }

    /**
     * From any activity other than SearchActivity, opens SearchActivity and then schedules a reset
     * of this activity's search view; inside SearchActivity the call does nothing.
     */
    override fun onStartSearch(state: SearchState) {
        var previousSearch: String? = null

        if (this !is SearchActivity) {
            // The last query is forwarded only when the top back-stack entry is the products
            // catalog; in every other case previousSearch stays null and no extra is added.
            val fragmentManager = (this as? ProductsActivity)?.supportFragmentManager
            val usesPreviousQuery = fragmentManager?.getBackStackEntryAt((this as ProductsActivity).supportFragmentManager.backStackEntryCount - 1)
                ?.name == ProdsCatalogFragment::class.java.getName()
            previousSearch = if (usesPreviousQuery) {
                intent?.extras?.getString("LAST_SEARCH_QUERY_EXTRA")
            } else {
                null
            }

            shopNavController?.let { navController ->
                val searchNavigator = navController.searchNavigator
                Logger2.info("Navigate to search activity")
                val searchIntent = Intent(searchNavigator.activity, SearchActivity::class.java)
                // Only Success (the expanded search) is forwarded; every other state opens search
                // in its default state.
                if (state == SearchState.Success) {
                    searchIntent.putExtra("PUT_EXTENDED_STATE", true)
                }
                if (previousSearch != null) {
                    searchIntent.putExtra("LAST_SEARCH_QUERY_EXTRA", previousSearch)
                }
                searchNavigator.activity.startActivity(searchIntent)
                searchNavigator.activity.overridePendingTransition(0, 0)
            }
            // Runs whether or not the navigator was available to start SearchActivity.
            configureRollbackSearchState()
        }
    }

    /**
     * Skips work when no fragments are attached. After HANDLE_SEARCH_DURATION_ANIMATION, the top
     * fragment picks the state: Home or main categories go back to Idle, a SearchFragment keeps
     * its state, and any other fragment gets Failure. The list is read again inside the delayed
     * block, so the choice follows the fragments at that moment.
     */
    private fun configureRollbackSearchState() {
        if (supportFragmentManager.fragments.isEmpty()) {
            return
        }

        // Restore the search view state once the search transition has finished
        Handler(Looper.getMainLooper()).postDelayed({
            val lastFragment = supportFragmentManager.fragments.last()
            if (lastFragment is HomeFragment || lastFragment is MainCategoriesFragment) {
                changeSearchViewState(SearchState.Idle)
            } else if (lastFragment !is SearchFragment) {
                changeSearchViewState(SearchState.Failure)
            }
        }, HANDLE_SEARCH_DURATION_ANIMATION)
    }

    /**
     * Matches a navigation item name to a FragmentType. The cart goes through the navigator
     * instead of navigateTo, and unknown names are ignored.
     */
    override fun onSelectedItemChanged(selectedItem: String) {
        when (selectedItem) {
            FragmentType.HOME.name -> navigateTo(FragmentType.HOME)
            FragmentType.CATEGORIES.name -> navigateTo(FragmentType.CATEGORIES)
            FragmentType.NEWSFEED.name -> navigateTo(FragmentType.NEWSFEED)
            FragmentType.MY_ACCOUNT.name -> navigateTo(FragmentType.MY_ACCOUNT)
            FragmentType.SUPPORT.name -> navigateTo(FragmentType.SUPPORT)
            FragmentType.SHOPPING_CART.name -> shopNavController?.navigateToCart()
        }
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun navigateTo(fragmentType: FragmentType) {}

    open fun setErrorMessage(message: String) {
        setWarningMessage(WarningMessage(message, WarningMessage.Type.ERROR))
    }

    open fun setInfoMessage(message: String) {
        setWarningMessage(WarningMessage(message, WarningMessage.Type.INFO))
    }

    /**
     * Codes 231 and 233 finish the activity with RESULT_CANCELED and an extra that names what
     * changed, for the starting activity to read. Every other resource, null included, is turned
     * into a warning by WarningMessages and passed to the abstract setter.
     */
    open fun setWarningMessage(resource: Resource<*>?) {
        // 231: session changed, 233: cart changed
        if (resource?.code == 231 || resource?.code == 233) {
            setResult(Activity.RESULT_CANCELED, Intent().apply {
                if (resource?.code == 231) {
                    putExtra("SessionChanged", true)
                } else {
                    putExtra("CartChanged", true)
                    putExtra("CartChangedMessage", resource?.message)
                }
            })
            finish()
        } else {
            setWarningMessage(WarningMessages.warningForResource(this, resource))
        }
    }

    /**
     * Handles 231 and 233 like the overload above, for the repository Resource type, and then maps
     * the resource to a warning itself.
     */
    open fun setWarningMessage(resource: com.mobile.repository.Resource<*>?) {
        // 231: session changed, 233: cart changed
        if (resource?.code == 231 || resource?.code == 233) {
            setResult(Activity.RESULT_CANCELED, Intent().apply {
                if (resource?.code == 231) {
                    putExtra("SessionChanged", true)
                } else {
                    putExtra("CartChanged", true)
                    putExtra("CartChangedMessage", resource?.message)
                }
            })
            finish()
            return
        }

        // Stays null for a null or loading resource, or for any other resource with no message, no
        // message resource and no field errors; the abstract setter then receives null.
        var message: WarningMessage? = null
        if (resource != null && resource.status != com.mobile.repository.Resource.Status.LOADING) {
            // A success yields a SUCCESS message only when it carries text. Without text it falls
            // through to the code-based choice below, the same as a failure.
            if (resource.status == com.mobile.repository.Resource.Status.SUCCESS && StringUtils.isNotEmpty(resource.message)) {
                message = WarningMessage(resource.message!!, WarningMessage.Type.SUCCESS)
            } else {
                // Listed codes get fixed warnings. For any other code the order is the resource's
                // own message, then its string resource, then the first field error in the map's
                // iteration order.
                message = when (resource.code) {
                    4, 602 -> WarningMessages.createWarning(this, 1, getString(R.string.no_internet_access_warning_title))
                    7, 408, 429, 523, 603 -> WarningMessages.createWarning(this, 5, null)
                    503 -> WarningMessages.createWarning(this, 1, getString(R.string.error_problem_fetching_data))
                    else -> {
                        val messageRes = resource.messageRes
                        val fieldErrors = resource.fieldErrors
                        if (StringUtils.isNotEmpty(resource.message)) {
                            WarningMessages.createWarning(this, 1, resource.message)
                        } else if (messageRes != null) {
                            WarningMessages.createWarning(this, 1, getString(messageRes))
                        } else if (StringUtils.isEmpty(resource.message) && !fieldErrors.isNullOrEmpty()) {
                            WarningMessages.createWarning(this, 1, fieldErrors.values.iterator().next())
                        } else {
                            null
                        }
                    }
                }
            }
        }
        setWarningMessage(message)
    }

    override fun onResume() {
        super.onResume()
        // The checkout and JPay delivery screens never get the version dialog. Each resume posts
        // the runnable again, and the runnable dismisses a dialog already on screen before it
        // shows a new one.
        if (CheckVersion.showDialog && this !is CheckoutActivity && this !is JPayDeliveryActivity) {
            mHandler.postDelayed(dialogRunnable, 1000L)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Cancels the shared version dialog and clears the reference so it is not kept after this
     * activity is gone. It also removes any pending post so the runnable cannot run after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (CheckVersion.dialog?.dialog?.isShowing == true) {
            CheckVersion.dialog?.dialog?.cancel()
        }
        CheckVersion.dialog = null
        mHandler.removeCallbacks(dialogRunnable)
    }

    /**
     * Makes optional icons visible each time the menu is prepared.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        showIcons(menu)
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Set action bar title
     *
     * @param title title
     */
    fun setActionBarTitle(title: String) {

        if (supportActionBar != null) {
            supportActionBar!!.setLogo(null)
        }

        if (supportActionBar != null) {
            supportActionBar!!.setTitle(title)
        }
    }

    @SuppressLint("RestrictedApi")
    fun showIcons(menu: Menu) {
        // setOptionalIconsVisible exists only on AppCompat's MenuBuilder; menus of any other type
        // are left unchanged.
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
    }

    /**
     * Hide the menu icons
     */
    fun hideMenu() {
        if (menu != null) {
            val size = menu!!.size()
            for (i in 0 until size) {
                val menuItem = menu!!.getItem(i)
                menuItem.isVisible = false
            }
        }
    }

    /**
     * Show the menu icons
     */
    fun showMenu() {
        if (menu != null) {
            val size = menu!!.size()
            for (i in 0 until size) {
                val menuItem = menu!!.getItem(i)
                menuItem.isVisible = true
            }
        }
    }

    fun updateCartCount() {
        if (menu != null) {
            MenuUtils.updateCartCountBadge(menu!!)
        }
    }

    /**
     * Inflates the main menu and stores it in menu for the helpers above. The search icon shows
     * unless the search view is Idle. With no search view, currentState is null, which is not
     * Idle, so the icon shows and a tap falls back to onStartSearch.
     */
    fun setupMenuItems(menu: Menu) {
        menuInflater.inflate(R.menu.main_menu_pktheme, menu)

        val searchView = findViewById<CustomSearchView>(R.id.custom_search_view)
        val searchIsVisible = searchView?.currentState != SearchState.Idle

        val goToSearch = {
            searchView?.transitionToState(SearchState.Success, false, false)
            ?: onStartSearch(SearchState.Failure)

            Unit
        }

        menu.findItem(R.id.menu_search_pktheme).apply {
            isVisible = searchIsVisible
            actionView?.setOnClickListener { goToSearch() }
        }

        val goToCart = { shopNavController?.navigateToCart() }

        menu.findItem(R.id.menu_basket_pktheme).apply {
            actionView?.setOnClickListener { goToCart() }
            isVisible = true
        }

        // Refreshes the badge right after inflation so the count is current before the menu is
        // stored.
        MenuUtils.updateCartCountBadge(menu)

        this.menu = menu
    }

    open fun isDomainChangeErrorEnable(): Boolean = true

    /**
     * Unlike setupMenuItems, this inflates only when showItems is true, so callers can pass a menu
     * that is already filled. The account icon follows the Authenticator state, and a state
     * matching none of the three branches keeps the inflated icon. The feed item is removed unless
     * newsFeedEnabled is true, and the safe call below then skips its listener.
     */
    fun setupNavigationMenu(menu: Menu, showItems: Boolean, toolbar: Toolbar) {
        if (showItems) {
            menuInflater.inflate(R.menu.main_menu_pktheme, menu)
        }

        toolbar.overflowIcon = AppCompatResources.getDrawable(toolbar.context, R.drawable.ic_navigation_menu)
        menu.setGroupVisible(R.id.group_menu_navigation, true)
        menu.setGroupEnabled(R.id.group_menu_navigation, true)

        val authState = Authenticator.getInstance().fetchAuthenticatorState()
        when {
            authState is Authenticator.AuthState.AUTHENTICATED -> {
                menu.findItem(R.id.menu_account_pktheme).setIcon(R.drawable.selector_account_authenticated)
            }
            authState == Authenticator.AuthState.Unauthenticated -> {
                menu.findItem(R.id.menu_account_pktheme).setIcon(R.drawable.selector_svg_account_pktheme)
            }
            authState is Authenticator.AuthState.AUTHENTICATED_GALTETIA_PRIME -> {
                menu.findItem(R.id.menu_account_pktheme)
                    .setIcon(R.drawable.selector_account_authenticated_galtetia_prime)
            }
        }

        when (EnvironmentConfigProvider.getConfig().newsFeedEnabled) {
            true -> menu.findItem(R.id.menu_feed_pktheme).setIcon(R.drawable.ic_feed_notified)
            false -> menu.removeItem(R.id.menu_feed_pktheme)
            else -> menu.removeItem(R.id.menu_feed_pktheme)
        }

        // Each listener gets this activity, and an item missing from the menu is skipped by the
        // safe call.
        menu.findItem(R.id.menu_home_pktheme)?.setOnMenuItemClickListener(HomeMenuItemClickListener(this))

        menu.findItem(R.id.menu_categories_pktheme)?.setOnMenuItemClickListener(CategoriesMenuItemClickListener(this))

        menu.findItem(R.id.menu_feed_pktheme)?.setOnMenuItemClickListener(NewsfeedMenuItemClickListener(this))

        menu.findItem(R.id.menu_account_pktheme)
            ?.setOnMenuItemClickListener(MyAccountMenuItemClickListener(this))

        menu.findItem(R.id.menu_help_pktheme)?.setOnMenuItemClickListener(SupportMenuItemClickListener(this))

        menu.findItem(R.id.menu_basket_pktheme)
            ?.setOnMenuItemClickListener(ShoppingCartMenuItemClickListener(this))
    }

    /**
     * Collects only while the activity is at least STARTED: repeatOnLifecycle cancels collection
     * on stop and restarts it on the next start. isDomainChangeErrorEnable is read once, from
     * onCreate, so an override must answer correctly at that point.
     */
    private fun setupDomainChange() {
        if (isDomainChangeErrorEnable()) {
            lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    domainChangeManger.domainChanges.collect(DomainChangeCollector(this@BaseActivityMVVM))
                }
            }
        }
    }

    /**
     * Starts the app again from the splash screen in a fresh task, so the new country, language or
     * API domain is read from the start.
     */
    fun restartAppFlow() {
        startActivity(
            Intent(this, SplashScreenActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }

    /**
     * Cannot be cancelled, so the restart button is the only way out. The flag and the
     * replay-cache reset come before show, so a failed show still counts as showing and the same
     * event is not replayed to a new collector. Errors from a window that is no longer valid are
     * reported instead of crashing.
     */
    internal fun showDomainChangeDialog() {
        val builder = AlertDialog.Builder(this, R.style.DialogCustomTheme)
        builder.setCancelable(false)
        builder.setTitle(R.string.domain_change_dialog_title)
        builder.setMessage(R.string.domain_change_dialog_body)
        builder.setPositiveButton(R.string.domain_change_dialog_action) { _, _ ->
            restartAppFlow()
        }

        isDomainChangeDialogShowing = true
        domainChangeManger.domainChangeEvents.resetReplayCache()
        val dialog = builder.create()
        try {
            dialog.show()
        } catch (e: IllegalStateException) {
            CrashReporter.recordException(e)
        } catch (e: WindowManager.BadTokenException) {
            CrashReporter.recordException(e)
        }
    }

    companion object {
        /**
         * Delay in milliseconds before configureRollbackSearchState reads the top fragment.
         */
        const val HANDLE_SEARCH_DURATION_ANIMATION: Long = 200
    }
}
