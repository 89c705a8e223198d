/*
 * Hosts the account-area fragments in a single activity that has a toolbar and a toast-like
 * warning view. onCreate inflates and checks the layout, builds the binding, and turns an https
 * ACTION_VIEW link into intent extras: a fragment type, "fragment_destiny" and "arg_data". The nav
 * controller then reads those extras through handleDeepLink, and onNewIntent passes later intents
 * to it unchanged. Activity results are forwarded to the newest instance of each listed fragment
 * type. The variation and cross-sell dialog callbacks reach into the wishlist or last-viewed
 * fragment to update its adapter or trigger a reload.
 */
package com.mobile.jalrotor

import app.analytics.CrashReporter
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import app.binding.ToolbarToastBinding
import com.google.android.material.appbar.AppBarLayout
import com.mobile.controllers.fragments.FragmentType
import com.mobile.deeplinks.DeepLinkManager
import com.mobile.jalrotor.account.changepassword.ChangePasswordFragment
import com.mobile.jalrotor.addressbook.addresslist.MyAccountAddressListFragment
import com.mobile.jaccount.calnolor.CalnoLorFragment
import com.mobile.jalrotor.inbox.MessagesFragment
import com.mobile.jalrotor.tallanex.ui.TallaNexFragment
import com.mobile.jalrotor.lastviewed.LastViewedAction
import com.mobile.jaccount.lastviewed.LastViewedFragment
import com.mobile.jalrotor.navigation.ActivityHolder
import com.mobile.jalrotor.navigation.JalroTorNavController
import com.mobile.jalrotor.navigation.JalroTorNavigator
import com.mobile.jalrotor.navigation.NavHolder
import com.mobile.jaccount.order.OrdersFragment
import com.mobile.jaccount.order.cancellation.OrderCancellationFragment
import com.mobile.jaccount.order.details.OrderDetailsFragment
import com.mobile.jaccount.order.status.OrderStatusFragment
import com.mobile.jalrotor.ratingsandreviews.pendingreviews.PendingReviewsFragment
import com.mobile.jalrotor.recentsearches.RecentSearchesFragment
import com.mobile.jaccount.userData.MyAccountUserDataFragment
import com.mobile.jaccount.voucher.VouchersFragment
import com.mobile.jalrotor.wishlist.WishListAction
import com.mobile.jalrotor.wishlist.WishListFragment
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.product.pojo.ProductSimple
import com.mobile.products.cart.crosssell.CrossSellDialogFragment
import com.mobile.products.variation.VariationDialogFragment
import com.mobile.ratereview.RateReviewFragment
import com.mobile.tracking.AdjustTracker
import com.mobile.utils.compoundviews.CustomToastLikeView
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.jalrotor.R
import app.checkout.ui.KeyboardUtils
import app.lastviewed3.LastViewedAdapter
import orders.OrderRefreshListener

/**
 * Main Activity of this feature
 */
class JalroTorActivity :
    BaseActivityMVVM(),
    JalroTorNavController.NavControllerProvider,
    JalroTorNavigator.NavigatorHost,
    NavHolder.NavHolderProvider,
    ActivityHolder.ActivityHolderProvider,
    VariationDialogFragment.Callback,
    CrossSellDialogFragment.NavigationCallback,
    OrderRefreshListener {

    /**
     * Stays null until onCreate builds it, so getNavController returns null before then and the
     * safe calls on it do nothing.
     */
    private var navController: JalroTorNavController? = null
    /**
     * Filled lazily by getNavigator. If setNavigator stores null, the next getNavigator call
     * builds and caches a fresh navigator.
     */
    private var navigator: JalroTorNavigator? = null
    /**
     * Assigned in onCreate before super.onCreate runs. Calling setWarningMessage before that
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ToolbarToastBinding

    /**
     * Only sets flags on the fragments; it does not reload them. Each fragment is found by the tag
     * equal to its FragmentType name, so an instance added under another tag, or one not present,
     * is skipped without error.
     */
    override fun refreshOrderFragments() {

        val myOrderDetailsFrag = supportFragmentManager.findFragmentByTag(FragmentType.ORDER_DETAILS.name) as? OrderDetailsFragment
        if (myOrderDetailsFrag != null) {
            myOrderDetailsFrag.needsArgumentsLoad = true
        }

        val myOrderFrag = supportFragmentManager.findFragmentByTag(FragmentType.ORDERS_LIST.name) as? OrdersFragment
        if (myOrderFrag != null) {
            myOrderFrag.pendingRefresh = true
        }
    }


    public override fun getNavController(): JalroTorNavController? = this.navController

    /**
     * The elvis with also creates the navigator once and caches it, so repeated calls return the
     * same instance until setNavigator replaces it.
     */
    override fun getNavigator(): JalroTorNavigator = navigator ?: JalroTorNavigator(this).also { navigator = it }

    override fun setNavigator(navigator: JalroTorNavigator?) {
        this.navigator = navigator
    }

    /**
     * Unlike the navigator, a new NavHolder is built on every call and never cached.
     * getActivityHolder below does the same.
     */
    override fun getNavHolder(): NavHolder = NavHolder(this)

    override fun getActivityHolder(): ActivityHolder = ActivityHolder(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated with no parent and attachToRoot false, so it is built before super.onCreate.
        // The root must be a ConstraintLayout, or the cast below throws ClassCastException.
        val precreatedView = layoutInflater.inflate(R.layout.activity_j_account, null, false)

        // Returns Nothing, so each elvis branch type-checks and the found views are non-null. The
        // exception message carries the resource name of the absent ID.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + precreatedView.resources.getResourceName(id))

        // Every child view the layout requires must be present
        ViewBindings.findChildViewById<AppBarLayout>(precreatedView, R.id.appbar) ?: missingView(R.id.appbar)
        // The app bar and fragment container are only checked for presence; the views found are
        // discarded.
        ViewBindings.findChildViewById<FragmentContainerView>(precreatedView, R.id.fragment_container) ?: missingView(R.id.fragment_container)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(precreatedView, R.id.toolbar) ?: missingView(R.id.toolbar)
        val toastView = ViewBindings.findChildViewById<CustomToastLikeView>(precreatedView, R.id.warning) ?: missingView(R.id.warning)
        val root = precreatedView as ConstraintLayout
        this.binding = ToolbarToastBinding(root, toolbar, toastView)
        // The binding is assigned and the content set before super.onCreate. Anything that calls
        // setWarningMessage during the base onCreate therefore finds the binding ready.
        setContentView(root)

        super.onCreate(savedInstanceState)
        // Records how the app was opened, using the intent action and the open type that
        // DeepLinkManager derives from this intent.
        AdjustTracker.get().setAppOpenType(intent.action, DeepLinkManager.instance.openType(intent))
        this.setSupportActionBar(binding.toolbar)
        // Enables the Up arrow. Pressing it reaches onSupportNavigateUp, which behaves exactly
        // like Back.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
        }


        // Rebuilt on every onCreate, including after recreation, and bound to this activity's
        // current support action bar.
        navController = JalroTorNavController(activity = this@JalroTorActivity, actionBar = this.supportActionBar)
        val deepLinkData = this.intent.data
        // Only https links opened with ACTION_VIEW are translated into extras. Any other scheme or
        // action leaves the intent extras exactly as delivered.
        if (deepLinkData != null && intent.action != null && intent.action == Intent.ACTION_VIEW && deepLinkData.scheme == "https") {

            // Logs the raw link to the crash reporter at level 1 before any branch is chosen.
            CrashReporter.log("QA Deep Link AppLink", deepLinkData.toString(), 1)

            // The first matching branch wins, and most tests search the whole URI string, host and
            // query included. For example, a link containing both "coupon" and "order" opens
            // VOUCHERS. The "history" and "rc" tests look only at the last path segment, so a last
            // segment of "search" matches "rc" and selects RECENT_SEARCHES_LIST.
            when {
                deepLinkData.toString().contains("coupon") -> {
                    this.intent.putExtra("com.mobile.view.FragmentType", FragmentType.VOUCHERS.name)
                    when {
                        // "inactive" anywhere in the link selects the inactive destiny. Every
                        // other coupon link falls back to "index".
                        deepLinkData.toString().contains("inactive") -> this.intent.putExtra("fragment_destiny", "inactive")
                        else -> this.intent.putExtra("fragment_destiny", "index")
                    }
                }

                intent.data?.lastPathSegment?.contains("history") == true -> {
                    this.intent.putExtra("com.mobile.view.FragmentType", FragmentType.LAST_VIEWED_LIST.name)
                }
                intent.data?.lastPathSegment?.contains("rc") == true -> {
                    this.intent.putExtra("com.mobile.view.FragmentType", FragmentType.RECENT_SEARCHES_LIST.name)
                }
                deepLinkData.toString().contains("inbox") -> {
                    this.intent.putExtra("com.mobile.view.FragmentType", FragmentType.INBOX_MESSAGES.name)
                }
                // Both substrings are required. The inner when has no else, so a matching link
                // without index, closed, detail or track adds no extras, and handleDeepLink sees
                // the original extras. For ".../customer/order/index" the result is ORDERS_LIST
                // with destiny "index".
                deepLinkData.toString().contains("customer") && deepLinkData.toString().contains("order") -> {
                    when {
                        deepLinkData.toString().contains("index") -> {
                            this.intent.putExtra("com.mobile.view.FragmentType", FragmentType.ORDERS_LIST.name)
                            this.intent.putExtra("fragment_destiny", "index")
                        }
                        deepLinkData.toString().contains("closed") -> {
                            this.intent.putExtra("com.mobile.view.FragmentType", FragmentType.ORDERS_LIST.name)
                            this.intent.putExtra("fragment_destiny", "closed")
                        }
                        deepLinkData.toString().contains("detail") -> {
                            // The argument is the last path segment, so ".../order/detail/ABC"
                            // passes "ABC". A trailing slash changes which segment Uri reports.
                            this.intent.putExtra("arg_data", deepLinkData.lastPathSegment)
                            this.intent.putExtra("com.mobile.view.FragmentType", FragmentType.ORDER_DETAILS.name)
                        }
                        deepLinkData.toString().contains("track") -> {
                            this.intent.putExtra("arg_data", deepLinkData.lastPathSegment)
                            intent.putExtra("com.mobile.view.FragmentType", FragmentType.ORDER_TRACK.name)
                        }
                    }
                }
            }

        }
        // Deep links are handled only on first creation. After rotation or process restore, the
        // fragment manager has already restored the back stack, and handling the link again would
        // push the same screen on top.
        if (savedInstanceState == null) {
            this.navController?.handleDeepLink(this.intent.extras)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every listed fragment type that is present receives each OK result, whatever the request
        // code, so each fragment must ignore codes it does not own.
        if (resultCode == RESULT_OK) {
            // Only fragments in supportFragmentManager.fragments are searched, which covers
            // top-level fragments but not child fragments. When several instances of a type exist,
            // only the newest one receives the result.
            supportFragmentManager.fragments.filterIsInstance<TallaNexFragment>().lastOrNull()?.onActivityResult(requestCode, resultCode, data)
            supportFragmentManager.fragments.filterIsInstance<VouchersFragment>().lastOrNull()?.onActivityResult(requestCode, resultCode, data)
            supportFragmentManager.fragments.filterIsInstance<WishListFragment>().lastOrNull()?.onActivityResult(requestCode, resultCode, data)
            supportFragmentManager.fragments.filterIsInstance<MyAccountUserDataFragment>().lastOrNull()?.onActivityResult(requestCode, resultCode, data)
            supportFragmentManager.fragments.filterIsInstance<RecentSearchesFragment>().lastOrNull()?.onActivityResult(requestCode, resultCode, data)
            supportFragmentManager.fragments.filterIsInstance<LastViewedFragment>().lastOrNull()?.onActivityResult(requestCode, resultCode, data)
            supportFragmentManager.fragments.filterIsInstance<PendingReviewsFragment>().lastOrNull()?.onActivityResult(requestCode, resultCode, data)
            supportFragmentManager.fragments.filterIsInstance<RateReviewFragment>().lastOrNull()?.onActivityResult(requestCode, resultCode, data)
            supportFragmentManager.fragments.filterIsInstance<OrdersFragment>().lastOrNull()?.onActivityResult(requestCode, resultCode, data)
            supportFragmentManager.fragments.filterIsInstance<OrderCancellationFragment>().lastOrNull()?.onActivityResult(requestCode, resultCode, data)
            supportFragmentManager.fragments.filterIsInstance<OrderDetailsFragment>().lastOrNull()?.onActivityResult(requestCode, resultCode, data)
            supportFragmentManager.fragments.filterIsInstance<OrderStatusFragment>().lastOrNull()?.onActivityResult(requestCode, resultCode, data)
            supportFragmentManager.fragments.filterIsInstance<MessagesFragment>().lastOrNull()?.onActivityResult(requestCode, resultCode, data)
            supportFragmentManager.fragments.filterIsInstance<ChangePasswordFragment>().lastOrNull()?.onActivityResult(requestCode, resultCode, data)
            supportFragmentManager.fragments.filterIsInstance<CalnoLorFragment>().lastOrNull()?.onActivityResult(requestCode, resultCode, data)
            supportFragmentManager.fragments.filterIsInstance<MyAccountAddressListFragment>().lastOrNull()?.onActivityResult(requestCode, resultCode, data)

            // Request code of the order screens that need a refresh afterwards
            if (222 == requestCode) refreshOrderFragments()

            // An error string returned under this key is shown in the activity's warning view as
            // an ERROR.
            data?.extras?.getString("login_error_message")?.let { message ->
                this.setWarningMessage(WarningMessage(message, WarningMessage.Type.ERROR))
            }
        }
        // 0 is the value of RESULT_CANCELED. Canceled results reach only the newest
        // OrderDetailsFragment.
        if (resultCode == 0) {
            supportFragmentManager.fragments.filterIsInstance<OrderDetailsFragment>().lastOrNull()?.onActivityResult(requestCode, resultCode, data)

        }
    }

    /**
     * The callbacks are wired on every attach, including dialogs restored after recreation, so a
     * restored dialog calls back into the current activity and not a destroyed one.
     */
    override fun onAttachFragment(fragment: Fragment) {
        when (fragment) {
            is VariationDialogFragment -> fragment.callback = this@JalroTorActivity
            is CrossSellDialogFragment -> fragment.callback = this@JalroTorActivity
        }
        super.onAttachFragment(fragment)
    }

    override fun onBackPressed() {
        // With more than one back-stack entry, the keyboard is hidden and the top entry popped.
        // With one or zero entries, the activity finishes and removes its task, so the first
        // screen is never popped into an empty container.
        if (supportFragmentManager.backStackEntryCount > 1) {
            KeyboardUtils.hideKeyboardFromActivity(this@JalroTorActivity)
            super.onBackPressed()
        } else {
            finishAndRemoveTask()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Menu items are configured through the inherited setupMenuItems before the base
        // implementation decides the return value.
        setupMenuItems(menu = menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Later intents go straight to handleDeepLink with their own extras. The https-to-extras
     * translation in onCreate is not applied here, so a link arriving while the activity exists
     * uses only the extras it carries.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            this.navController?.handleDeepLink(intent.extras)
        }
    }

    override fun onResume() {
        super.onResume()
        // The cart count is refreshed on every resume, which picks up cart changes made on other
        // screens.
        updateCartCount()
    }

    /**
     * Up and Back share one path, so Up on the first screen also finishes the task.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Called from [VariationDialogFragment] when a Variation/SubVariation updates
     */
    override fun onVariationsUpdated(productMultiple: ProductMultiple, productSimples: ArrayList<ProductSimple>, sku: String, screenRequester: CrossSellDialogFragment.ScreenRequester) {
        // Only WISHLIST and LAST_VIEWED change anything here. Each finds the product by sku and
        // records which simple was picked, then redraws that row.
        when (screenRequester) {
            CrossSellDialogFragment.ScreenRequester.WISHLIST -> {

                supportFragmentManager.fragments.filterIsInstance<WishListFragment>().lastOrNull()?.let { fragment ->

                    fragment.viewModel.setWishlistListener(WishListAction.TrackWishListAddToCart(productMultiple))

                    val adapter = fragment.productAdapter
                    // findLast takes the last simple with a matching sku. If none matches, an
                    // empty ProductSimple is used, and the indexOf below then depends on how
                    // ProductSimple defines equality.
                    val lastClickedVariation = productSimples.findLast { it.sku == sku } ?: ProductSimple()

                    val products = adapter.currentList
                    val currentProduct = adapter.currentList.find { it.sku == sku }

                    currentProduct?.apply {
                        // Becomes -1 when the product has no simples or the chosen simple is not
                        // among them.
                        selectedSimplePosition = simples?.indexOf(lastClickedVariation) ?: -1
                    }
                    // Redraws only the row whose position matches the product in the adapter's
                    // current list.
                    adapter.notifyItemChanged(products.indexOf(currentProduct))
                }
            }

            CrossSellDialogFragment.ScreenRequester.LAST_VIEWED -> {
                // The RecyclerView adapter is cast directly to LastViewedAdapter, so a different
                // or missing adapter throws ClassCastException or NullPointerException.
                supportFragmentManager.fragments.filterIsInstance<LastViewedFragment>().lastOrNull()?.let { fragment ->
                    val adapter = fragment.binding.rvLastViewed.adapter as LastViewedAdapter
                    val lastClickedVariation = productSimples.findLast { it.sku == sku } ?: ProductSimple()

                    val products = adapter.products
                    val currentProduct = adapter.products.find { it.sku == sku }

                    currentProduct?.apply {
                        selectedSimplePosition = this.simples?.indexOf(lastClickedVariation) ?: -1
                    }
                    adapter.notifyItemChanged(products.indexOf(currentProduct))
                }
            }

            CrossSellDialogFragment.ScreenRequester.RECENT_SEARCHES -> {
                supportFragmentManager.fragments.filterIsInstance<RecentSearchesFragment>().lastOrNull()
            }

            else -> {}
        }
    }

    /**
     * Called from the [CrossSellDialogFragment] once the modified [ProductSimple]
     * has been added or removed from the Cart
     *
     * @param screenRequester Which screen should be updated based on [CrossSellDialogFragment.ScreenRequester]
     */
    override fun navigateTo2(screenRequester: CrossSellDialogFragment.ScreenRequester, goToScreen: CrossSellDialogFragment.GoToScreen) {
        // Only a GoToScreen of CART triggers a reload, through RetryLoad for the wishlist and
        // Retry for last viewed. Any other target leaves both screens untouched.
        when (screenRequester) {
            CrossSellDialogFragment.ScreenRequester.WISHLIST -> {
                supportFragmentManager.fragments.filterIsInstance<WishListFragment>().lastOrNull()?.let { fragment ->
                    if (goToScreen == CrossSellDialogFragment.GoToScreen.CART) {
                        fragment.viewModel.setWishlistListener(WishListAction.RetryLoad)
                    }
                }
            }

            CrossSellDialogFragment.ScreenRequester.LAST_VIEWED -> {
                supportFragmentManager.fragments.filterIsInstance<LastViewedFragment>().lastOrNull()?.let { fragment ->
                    if (goToScreen == CrossSellDialogFragment.GoToScreen.CART) {
                        fragment.viewModel.setLastViewedListener(LastViewedAction.Retry)
                    }
                }
            }

            CrossSellDialogFragment.ScreenRequester.RECENT_SEARCHES -> {
                supportFragmentManager.fragments.filterIsInstance<RecentSearchesFragment>().lastOrNull()
            }

            else -> {}
        }
    }

    /**
     * The warning, null included, is passed unchanged to the toast-like view in the binding.
     */
    override fun setWarningMessage(warning: WarningMessage?) {
        binding.toastView.showMessage(warning)
    }
}
