package com.mobile.shop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.callbacks.CallbackAdapter
import app.databinding.ShopActivityBinding
import com.mobile.authenticator.Authenticator
import com.mobile.controllers.fragments.FragmentType
import com.mobile.gamification.GamificationBarHandler
import com.mobile.gamification.GamificationTimeUpPopUp
import com.mobile.gamification.OnTimeUpDialogClickListener
import com.mobile.newFramework.objects.ratings.QuickRating
import com.mobile.ratereview.RateReviewFragment
import com.mobile.shop.search.CustomSearchView
import com.mobile.utils.ui.WarningMessage
import com.zando.android.app.R

/**
 * The shop's main screen: the bottom tabs (home, categories, news feed, account, help) share one
 * fragment container, with the toolbar menu and its cart badge, warning messages, the account
 * inbox badge, the quick rating sheet and the game countdown bar.
 */
class ShopActivity : Hilt_ShopActivity(), OnTimeUpDialogClickListener {

    /**
     * Set by the activity injector before onCreate returns from super.
     */
    lateinit var viewModel: ShopViewModel

    lateinit var binding: ShopActivityBinding

    private val gamificationBarHandler = GamificationBarHandler {
        updateGamificationBar(false)
        supportFragmentManager.beginTransaction()
            .add(GamificationTimeUpPopUp(), GamificationTimeUpPopUp::class.java.name)
            .commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.headerBinding.toolbar)
        findViewById<CustomSearchView>(R.id.custom_search_view)?.setupNavigationListener(this)
        binding.navigationView.setOnNavigationItemSelectedListener(CallbackAdapter(this))

        viewModel.cartItemsCount.observe(this) { updateCartCount() }
        viewModel.warningMessage.observe(this) { setWarningMessage(it) }
        viewModel.customer.observe(this) { updateAccountIcon() }
        viewModel.unreadMessageCount.observe(this) { count ->
            binding.navigationView.getOrCreateBadge(R.id.navigation_account).apply {
                number = count ?: 0
                isVisible = (count ?: 0) > 0
            }
        }
        viewModel.quickRatingData.observe(this) { quickRating -> quickRating?.let { showRateReview(it) } }
        viewModel.gameActive.observe(this) { updateGamificationBar(it) }

        // A restored activity keeps its fragments; only a fresh start routes the launch intent. The
        // router gets a copy, as the account screens' opener retargets the intent it is handed.
        if (savedInstanceState == null) {
            shopNavController?.handleIntent(Intent(intent))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        shopNavController?.handleIntent(Intent(intent))
    }

    override fun onResume() {
        super.onResume()
        viewModel.cartUpdateTrigger.value = null
        viewModel.customerTrigger.value = null
        if (Authenticator.getInstance().isLoggedIn()) {
            viewModel.fetchCustomerNotifications()
        }
        updateAccountIcon()
    }

    override fun onDestroy() {
        gamificationBarHandler.cancelGamificationCountdown()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        setupMenuItems(menu)
        return true
    }

    /**
     * Logins started by ShopNavigator come back here with their request code; on success the
     * customer is reloaded and the screen that asked for the login opens. The help tab's country
     * selection comes back with request code 100.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The changed password's screen hands back its message under result code 1: it shows here.
        val message = data?.getStringExtra("message")
        if (requestCode == 4 && resultCode == 1 && message != null) return setWarningMessage(WarningMessage(message, WarningMessage.Type.SUCCESS))
        if (resultCode != Activity.RESULT_OK) return
        // A country or language chosen from the help tab: the shop starts again with it.
        if (requestCode == 100) return restartAppFlow()
        viewModel.customerTrigger.value = null
        updateAccountIcon()
        shopNavController?.apply {
            when (requestCode) {
                22 -> navigateToPendingReviews()
                24 -> navigateToPrime()
                25 -> navigateToInbox()
                27 -> navigateToChangePassword()
                29 -> navigateToWishList()
                32 -> openAccount()
            }
        }
    }

    /**
     * The overflow menu's tab entries switch the tab in place.
     */
    override fun navigateTo(fragmentType: FragmentType) {
        shopNavController?.apply {
            when (fragmentType) {
                FragmentType.HOME -> navigateToHome(null)
                FragmentType.CATEGORIES -> navigateToCategories()
                FragmentType.NEWSFEED -> navigateToNewsFeed()
                FragmentType.MY_ACCOUNT -> navigateToAccount()
                FragmentType.SUPPORT -> navigateToSupport()
                else -> Unit
            }
        }
    }

    override fun setWarningMessage(message: WarningMessage?) {
        binding.warningMessage = message
        binding.executePendingBindings()
    }

    fun setSearchEnabled(enabled: Boolean) {
        binding.headerBinding.searchView.isVisible = enabled
    }

    /**
     * Shows the account tab icon for the signed-in state, as the overflow menu does. Signed out, the
     * tab carries no inbox count.
     */
    fun updateAccountIcon() {
        val icon = when (Authenticator.getInstance().fetchAuthenticatorState()) {
            is Authenticator.AuthState.AUTHENTICATED -> R.drawable.selector_account_authenticated
            is Authenticator.AuthState.AUTHENTICATED_GALTETIA_PRIME -> R.drawable.selector_account_authenticated_galtetia_prime
            else -> R.drawable.selector_svg_account_pktheme
        }
        binding.navigationView.menu.findItem(R.id.navigation_account)?.setIcon(icon)
        if (!Authenticator.getInstance().isLoggedIn()) viewModel.unreadMessageCount.value = 0
    }

    /**
     * Marks the news feed tab as the selected one, also when the feed was opened by a link.
     */
    fun observeNewsFeedState() {
        binding.navigationView.menu.findItem(R.id.navigation_newsFeed)?.isChecked = true
    }

    /**
     * Marks [tab] as the selected one and shows [title] in the toolbar, as the tab's screen resumes (also when
     * back returns to it).
     */
    fun showTab(@IdRes tab: Int, @StringRes title: Int) {
        binding.navigationView.menu.findItem(tab)?.isChecked = true
        supportActionBar?.setTitle(title)
    }

    /**
     * Shows the game countdown under the tabs while a game runs, and hides it otherwise.
     */
    fun updateGamificationBar(show: Boolean) {
        val remaining = viewModel.gameRemainingTimeMillis()
        gamificationBarHandler.cancelGamificationCountdown()
        if (show && remaining > 0L) {
            gamificationBarHandler.configureGamificationBar(binding.footerBinding, remaining)
        } else {
            binding.footerBinding.root.isVisible = false
        }
    }

    /**
     * The game's time-up popup closes on its button; the shop is already the screen under it.
     */
    override fun onTimeUpDialogClick(dialog: GamificationTimeUpPopUp) {
        dialog.dismiss()
    }

    private fun showRateReview(quickRating: QuickRating) {
        if (supportFragmentManager.findFragmentByTag(RATE_REVIEW_TAG) != null) return
        RateReviewFragment().apply {
            arguments = Bundle().apply {
                putParcelable("quick_rating_extra", quickRating)
                putString("rate_review_origin", "home")
            }
        }.show(supportFragmentManager, RATE_REVIEW_TAG)
    }

    /**
     * Closes the quick rating sheet. When the user closed it, the server is told so that the same
     * rating is not offered again.
     */
    fun closeRateReview(closedByUser: Boolean) {
        (supportFragmentManager.findFragmentByTag(RATE_REVIEW_TAG) as? RateReviewFragment)?.dismissAllowingStateLoss()
        viewModel.quickRatingData.value = null
        if (closedByUser) {
            viewModel.handleCloseNotification()
        }
    }

    companion object {
        private const val RATE_REVIEW_TAG = "rate_review"
    }
}
