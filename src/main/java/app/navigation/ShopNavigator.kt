/*
 * Routes one FragmentActivity between its shop screens. Five top-level fragments take turns in the
 * activity's fragment container, and the other destinations start activities or go through helper
 * objects built from the same activity. Each fragment method looks up its fragment by a class-name
 * tag and pops back to it if found. Otherwise it replaces the container's content and hands the
 * outgoing fragment's class name to FragmentTransactionHelper.addToBackStack. Several account
 * methods check Authenticator's login state before starting an activity class loaded by name, or
 * call loginNavigator.openLogin instead. IGameNavigation calls go to a GameNavigationController,
 * and the nested interfaces let a component get this navigator from a Context that provides one.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.mobile.authenticator.Authenticator
import com.mobile.cartmodule.CartActivity
import com.mobile.controllers.fragments.FragmentType
import com.mobile.deeplinks.DeepLinkNavigator
import com.mobile.gamification.GameNavigationController
import com.mobile.gamification.GamificationActivity
import com.mobile.gamification.GamificationTimeUpPopUp
import com.mobile.gamification.IGameNavigation
import com.mobile.login.jumiaaccount.GaltetiaAccountSDK
import com.mobile.newFramework.objects.home.type.TeaserGroupType
import com.mobile.newFramework.objects.search.SearchSuggestion
import com.mobile.shop.account.AccountFragment
import com.mobile.shop.categories.maincategories.MainCategoriesFragment
import com.mobile.shop.home.HomeFragment
import com.mobile.shop.newsfeed.NewsFeedFragment
import com.mobile.shop.support.SupportFragment
import com.zando.android.app.R
import app.analytics.CrashReporter
import app.analytics.Logger2
import app.analytics.StringUtils
import app.util.AppUtils
import app.fragments.FragmentTransactionHelper

/**
 * Every destination is reached through the activity passed in, so one instance serves exactly one
 * activity and its layout.
 */
class ShopNavigator(
    val activity: FragmentActivity,
) : IGameNavigation {

    /**
     * The account methods use this only for its activity and its openLogin call.
     */
    @JvmField
    internal val loginNavigator = GaltetiaAccountNavigator(activity)
    /**
     * navigateToCategoryDeepLink uses this only to reach its activity.
     */
    internal val categoryNavigator = FragmentManagerHolder(activity)
    /**
     * navigateToGame takes both the activity and the dialog tag for the time-up pop-up from here.
     */
    private val gamificationNavigator = GamificationPopUpHolder(activity)
    /**
     * navigateToUrl forwards to this navigator; it is public, so callers may also use it directly.
     */
    val urlNavigator = DeepLinkNavigator2(activity)
    /**
     * navigateToSearchSuggestion forwards to this navigator unchanged.
     */
    val searchNavigator = SearchNavigator(activity)
    private val gameNavigation = GameNavigationController(activity)
    internal val teaserNavigator = ActivityHolder(activity)

    /**
     * Read once at construction and shared by all five fragment methods.
     */
    private val fragmentManager = activity.supportFragmentManager

    /**
     * Each top-level fragment replaces the occupant of this container, and that occupant's class
     * name goes to the back-stack helper.
     */
    @IdRes
    private val containerId = R.id.fragment_container

    /**
     * Shows AccountFragment using the same flow as the other tab methods: look up by class-name
     * tag, then pop back to it or replace the container.
     */
    fun navigateToAccount() {
        Logger2.logWarning("Navigate to account")
        // The tag is the fragment class's full name, so at most one AccountFragment is looked up
        // by it, and the pop below uses the same string as the back-stack name.
        val tag = AccountFragment::class.java.name
        val existedFragment = fragmentManager.findFragmentByTag(tag)

        Logger2.logStackTrace()
        if (existedFragment != null) {
            // This pops back-stack entries down to and including
            // the one named by tag. If no entry has that name, nothing is popped and the current
            // screen stays.
            fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        } else {
            // This is null when nothing occupies the container, and then the name handed to the
            // back-stack helper is null too.
            val existingFragment = fragmentManager.findFragmentById(containerId)
            val existingFragmentTag = existingFragment?.javaClass?.name
            val newFragment = AccountFragment()

            Logger2.logStackTrace()
            // The commit is scheduled, not run at once, unlike the synchronous pop above. It is
            // also allowed after the activity has saved its state, though the change can then be
            // lost if the activity is restored.
            fragmentManager
                .beginTransaction()
                .replace(containerId, newFragment, tag)
                .let { tx ->
                    FragmentTransactionHelper.addToBackStack(tx, true, existingFragmentTag)
                }
                .commitAllowingStateLoss()
        }

    }

    /**
     * Shows MainCategoriesFragment through the same pop-or-replace flow as navigateToAccount.
     */
    fun navigateToCategories() {
        Logger2.logWarning("Navigate to categories")
        val tag = MainCategoriesFragment::class.java.name
        val existedFragment = fragmentManager.findFragmentByTag(tag)

        Logger2.logStackTrace()
        if (existedFragment != null) {
            // The back stack is searched for an entry named with the categories fragment's class
            // name, not with the current screen's name.
            fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        } else {
            val existingFragment = fragmentManager.findFragmentById(containerId)
            val existingFragmentTag = existingFragment?.javaClass?.name
            val newFragment = MainCategoriesFragment()

            Logger2.logStackTrace()
            fragmentManager
                .beginTransaction()
                .replace(containerId, newFragment, tag)
                .let { tx ->
                    FragmentTransactionHelper.addToBackStack(tx, true, existingFragmentTag)
                }
                .commitAllowingStateLoss()
        }
    }

    /**
     * Like the other tab methods, but also syncs the bottom bar. args reach HomeFragment only when
     * a new one is created; if an existing one is popped back to, args are ignored.
     */
    fun navigateToHome(args: Bundle?) {
        Logger2.logWarning("Navigate to home")
        val tag = HomeFragment::class.java.name
        val existedFragment = fragmentManager.findFragmentByTag(tag)

        Logger2.logStackTrace()

        if (existedFragment != null) {
            fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        } else {
            val existingFragment = fragmentManager.findFragmentById(containerId)
            val existingFragmentTag = existingFragment?.javaClass?.name
            // A null args leaves arguments unset instead of setting an empty Bundle.
            val newFragment = HomeFragment().apply { args?.let { arguments = it } }

            Logger2.logStackTrace()
            fragmentManager
                .beginTransaction()
                .replace(containerId, newFragment, tag)
                .let { tx ->
                    FragmentTransactionHelper.addToBackStack(tx, true, existingFragmentTag)
                }
                .commitAllowingStateLoss()
        }

        // This is null when the layout has no R.id.navigation view, and then the bar update below
        // is skipped.
        val bottomNavigationView: NavigationBarView? = activity
            .findViewById<BottomNavigationView>(R.id.navigation)

        // Runs after both branches, so the home item is checked whether home was popped to or
        // newly added.
        bottomNavigationView
            ?.menu
            ?.findItem(R.id.navigation_home)
            ?.let { item ->
                item.isChecked = true
            }
    }

    /**
     * Shows NewsFeedFragment through the same pop-or-replace flow as navigateToAccount.
     */
    fun navigateToNewsFeed() {
        Logger2.logWarning("Navigate to newsFeed")
        val tag = NewsFeedFragment::class.java.name
        val existedFragment = fragmentManager.findFragmentByTag(tag)

        Logger2.logStackTrace()
        if (existedFragment != null) {
            fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        } else {
            val existingFragment = fragmentManager.findFragmentById(containerId)
            val existingFragmentTag = existingFragment?.javaClass?.name
            val newFragment = NewsFeedFragment()

            Logger2.logStackTrace()
            fragmentManager
                .beginTransaction()
                .replace(containerId, newFragment, tag)
                .let { tx ->
                    FragmentTransactionHelper.addToBackStack(tx, true, existingFragmentTag)
                }
                .commitAllowingStateLoss()
        }
    }

    /**
     * Shows SupportFragment through the same pop-or-replace flow as navigateToAccount.
     */
    fun navigateToSupport() {
        Logger2.logWarning("Navigate to support")
        val tag = SupportFragment::class.java.name
        val existedFragment = fragmentManager.findFragmentByTag(tag)

        Logger2.logStackTrace()
        if (existedFragment != null) {
            fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        } else {
            val existingFragment = fragmentManager.findFragmentById(containerId)
            val existingFragmentTag = existingFragment?.javaClass?.name
            val newFragment = SupportFragment()

            Logger2.logStackTrace()
            fragmentManager
                .beginTransaction()
                .replace(containerId, newFragment, tag)
                .let { tx ->
                    FragmentTransactionHelper.addToBackStack(tx, true, existingFragmentTag)
                }
                .commitAllowingStateLoss()
        }
    }

    //region Deep links
    fun handleIntent(intent: Intent) {
        // Falls back to the home screen only when DeepLinkNavigator returns false for the intent.
        if (!DeepLinkNavigator.handleDeepLinkIntent(activity, intent)) {
            val args = Bundle()
            // Copies deeplinkprocessed only when the intent names a fragment type other than the
            // FragmentType.HOME constant. For example, a VOUCHERS type with the flag true gives
            // args {deeplinkprocessed=true}, while a HOME type or no type gives an empty Bundle.
            if (intent.extras != null && intent.hasExtra("com.mobile.view.FragmentType")) {
                val fragmentType = intent.extras?.getSerializable("com.mobile.view.FragmentType")
                if (fragmentType != FragmentType.HOME) {
                    args
                        .putBoolean(
                            "deeplinkprocessed",
                            intent.getBooleanExtra(
                                "deeplinkprocessed",
                                false
                            )
                        )
                }
            }
            // A non-null Bundle is always passed, so a newly created HomeFragment gets arguments
            // even when none were copied.
            navigateToHome(args)
        }
    }

    /**
     * Opens a category screen through DeepLinkNavigator. Nothing happens if either uniqueId or
     * slug is null or empty.
     */
    fun navigateToCategoryDeepLink(
        uniqueId: String?,
        slug: String?,
    ) {
        val navigator = categoryNavigator

        if (uniqueId.isNullOrEmpty()
            || slug.isNullOrEmpty()) {

            return

        }

        // The unique id has the form "<fragment type>::<id>"
        StringUtils.splitNonEmpty(uniqueId, "::")
            .let {
                // Takes the first two parts returned by StringUtils.splitNonEmpty and ignores any
                // others. If fewer than two come back, the non-local return leaves
                // navigateToCategoryDeepLink without navigating. For example, "x::42" gives prefix
                // x and id 42, while "x" stops here.
                Pair(it.getOrNull(0) ?: return, it.getOrNull(1) ?: return)
            }
            .let { (prefix, id) ->
                DeepLinkNavigator.navigate(
                    navigator.activity,
                    AppUtils.toFragmentType(prefix),
                    id,
                    prefix,
                    slug,
                    TeaserGroupType.CATEGORY,
                )
            }

    }

    /**
     * Delegates to urlNavigator, which hands the URL and activity to DeepLinkHelper.
     */
    fun navigateToUrl(targetUrl: String) {
        urlNavigator.openUrl(targetUrl)
    }
    //endregion

    //region Account
    fun navigateToWishList() {
        // The navigator supplies only the launching activity, plus openLogin for users who are
        // logged out.
        val navigator = loginNavigator

        // Logged-in users get the activity loaded by name with the WISH_LIST type as a string
        // extra; anyone else gets openLogin(29).
        if (Authenticator.getInstance().isLoggedIn()) {
            val args = Bundle()
                .apply {
                    // The type is stored as the enum constant's name string, not as the enum
                    // itself.
                    putString("com.mobile.view.FragmentType", FragmentType.WISH_LIST.name)
                }
            // The activity class is looked up by name at run time. If it is absent,
            // ClassNotFoundException is recorded with CrashReporter and nothing is started.
            val jalroTorClass: Class<*>? = try {
                Class.forName("com.mobile.jalrotor.JalroTorActivity")
            } catch (error: Exception) {
                CrashReporter.recordException(error)
                null
            }
            if (jalroTorClass != null) {
                navigator.activity.startActivity(
                    Intent(navigator.activity, jalroTorClass).putExtras(args)
                )
            }
        } else {
            navigator.openLogin(29)
        }
    }

    /**
     * Opens the user-data screen without a login check, unlike the wish-list and prime methods.
     */
    fun navigateToUserData() {
        val navigator = loginNavigator

        val args = Bundle()
            .apply {
                putString("com.mobile.view.FragmentType", FragmentType.MY_ACCOUNT_USER_DATA.name)
            }
        val jalroTorClass: Class<*>? = try {
            Class.forName("com.mobile.jalrotor.JalroTorActivity")
        } catch (error: Exception) {
            CrashReporter.recordException(error)
            null
        }
        if (jalroTorClass != null) {
            navigator.activity.startActivity(
                Intent(navigator.activity, jalroTorClass).putExtras(args)
            )
        }

    }

    /**
     * Same pattern as navigateToWishList, with the GALTETIA_PRIME type and openLogin(24) for users
     * who are logged out.
     */
    fun navigateToPrime() {
        val navigator = loginNavigator

        if (Authenticator.getInstance().isLoggedIn()) {
            val args = Bundle()
                .apply {
                    putString("com.mobile.view.FragmentType", FragmentType.GALTETIA_PRIME.name)
                }
            val jalroTorClass: Class<*>? = try {
                Class.forName("com.mobile.jalrotor.JalroTorActivity")
            } catch (error: Exception) {
                CrashReporter.recordException(error)
                null
            }
            if (jalroTorClass != null) {
                navigator.activity.startActivity(
                    Intent(navigator.activity, jalroTorClass).putExtras(args)
                )
            }
        } else {
            navigator.openLogin(24)
        }
    }

    /**
     * Logged-in users are handed to GaltetiaAccountSDK.openAccountManagement instead of an
     * activity started here; anyone else gets openLogin(32).
     */
    fun openAccount() {
        val navigator = loginNavigator

        if (Authenticator.getInstance().isLoggedIn()) {
            GaltetiaAccountSDK.openAccountManagement()
        } else {
            navigator.openLogin(32)
        }
    }

    /**
     * Same pattern as navigateToWishList, with the PENDING_REVIEWS type and openLogin(22) for
     * users who are logged out.
     */
    fun navigateToPendingReviews() {
        val navigator = loginNavigator

        if (Authenticator.getInstance().isLoggedIn()) {
            val args = Bundle()
                .apply {
                    putString("com.mobile.view.FragmentType", FragmentType.PENDING_REVIEWS.name)
                }
            val jalroTorClass: Class<*>? = try {
                Class.forName("com.mobile.jalrotor.JalroTorActivity")
            } catch (error: Exception) {
                CrashReporter.recordException(error)
                null
            }
            if (jalroTorClass != null) {
                navigator.activity.startActivity(
                    Intent(navigator.activity, jalroTorClass).putExtras(args)
                )
            }
        } else {
            navigator.openLogin(22)
        }
    }

    /**
     * Like navigateToUserData, this starts the screen for any user without checking login state.
     */
    fun navigateToVouchers() {
        val navigator = loginNavigator

        val args = Bundle()
            .apply {
                putString("com.mobile.view.FragmentType", FragmentType.VOUCHERS.name)
            }
        val jalroTorClass: Class<*>? = try {
            Class.forName("com.mobile.jalrotor.JalroTorActivity")
        } catch (error: Exception) {
            CrashReporter.recordException(error)
            null
        }
        if (jalroTorClass != null) {
            navigator.activity.startActivity(
                Intent(navigator.activity, jalroTorClass).putExtras(args)
            )
        }
    }

    /**
     * Builds the intent before the class lookup and sets its target afterwards, which gives the
     * same launch as the other account methods. Users who are logged out get openLogin(25).
     */
    fun navigateToInbox() {
        val navigator = loginNavigator

        if (Authenticator.getInstance().isLoggedIn()) {
            val args = Bundle()
                .apply {
                    putString("com.mobile.view.FragmentType", FragmentType.INBOX_MESSAGES.name)
                }
            val intent = Intent().putExtras(args)
            val jalroTorClass: Class<*>? = try {
                Class.forName("com.mobile.jalrotor.JalroTorActivity")
            } catch (error: Exception) {
                CrashReporter.recordException(error)
                null
            }
            if (jalroTorClass != null) {
                intent.setClass(navigator.activity, jalroTorClass)
                navigator.activity.startActivity(intent)
            }
        } else {
            navigator.openLogin(25)
        }

    }

    /**
     * Starts the screen with startActivityForResult and code 4, so its result comes back to this
     * activity's onActivityResult. Users who are logged out get openLogin(27).
     */
    fun navigateToChangePassword() {
        val navigator = loginNavigator

        if (Authenticator.getInstance().isLoggedIn()) {
            val args = Bundle()
                .apply {
                    putString(
                        "com.mobile.view.FragmentType",
                        FragmentType.MY_ACCOUNT_CHANGE_PASSWORD.name
                    )
                }
            val jalroTorClass: Class<*>? = try {
                Class.forName("com.mobile.jalrotor.JalroTorActivity")
            } catch (error: Exception) {
                CrashReporter.recordException(error)
                null
            }
            if (jalroTorClass != null) {
                navigator.activity.startActivityForResult(
                    Intent(navigator.activity, jalroTorClass).putExtras(args),
                    4
                )
            }
        } else {
            navigator.openLogin(27)
        }
    }
    //endregion

    //region Search
    fun navigateToSearchSuggestion(
        suggestion: SearchSuggestion,
        hasSuggestions: Boolean,
    ) {
        // Passes the suggestion and flag to searchNavigator unchanged.
        searchNavigator.navigate(suggestion, hasSuggestions)
    }
    //endregion

    //region Navigation
    fun navigateToCart() {
        // The Bundle first holds the FragmentType enum under the key. The putExtra below then
        // stores the constant's name under the same key, which replaces it in the started intent.
        val args = Bundle()

        args.putSerializable(
            "com.mobile.view.FragmentType",
            FragmentType.SHOPPING_CART
        )

        with(activity) {
            Intent()
                .putExtras(args)
                .let { intent ->
                    intent
                        .putExtra(
                            "com.mobile.view.FragmentType",
                            FragmentType.SHOPPING_CART.name
                        )
                    // The clone, not the intent built above, is the one given a target class and
                    // started.
                    intent
                        .clone() as Intent
                }
                .also { intent ->
                    intent.setClass(applicationContext, CartActivity::class.java)
                    // If a CartActivity is already in this task, the activities above it are
                    // finished instead of stacking a second cart on top.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                }
        }
    }
    //endregion

    //region Gamification
    override fun navigateToDeals(target: String) {
        // Forwards to gameNavigation, as do the other two IGameNavigation overrides.
        gameNavigation.navigateToDeals(target)
    }

    override fun navigateBack() {
        gameNavigation.navigateBack()
    }

    override fun navigateToFragment(fragment: Fragment) {
        gameNavigation.navigateToFragment(fragment)
    }

    /**
     * Logged-in callers with a non-empty target start GamificationActivity for a result with code
     * 6, and an empty target does nothing. Callers who are not logged in see
     * GamificationTimeUpPopUp instead.
     */
    fun navigateToGame(
        target: String,
        loggedIn: Boolean,
    ) {
        val navigator = gamificationNavigator
        if (loggedIn) {
            if (target.isNotEmpty()) {
                Intent(navigator.activity, GamificationActivity::class.java)
                    .apply {
                        // The extras name the game fragment and carry the target for
                        // GamificationActivity to read.
                        putExtra("fragment_destiny", "game_one_fragment")
                        putExtra("gamification_target", target)
                    }
                    .let { intent ->
                        navigator.activity.startActivityForResult(
                            intent,
                            6
                        )
                    }
            }
        } else {
            // If showing the pop-up throws IllegalStateException, the error is recorded with
            // CrashReporter and no pop-up appears.
            try {
                GamificationTimeUpPopUp()
                    .show(
                        navigator.activity.supportFragmentManager,
                        navigator.tag,
                    )
            } catch (error: IllegalStateException) {
                CrashReporter.recordException(error)
            }

        }
    }
    //endregion

    interface NavControllerProvider {
        /**
         * Implemented by a Context that owns a ShopNavigator; the value may be null.
         */
        val shopNavController: ShopNavigator?
    }

    /**
     * Implemented by components that need the navigator. They usually obtain it by calling
     * bindNavController with their Context.
     */
    interface NavControllerConsumer {
        fun attachNavController(
            navController: ShopNavigator?,
        )

        fun bindNavController(
            context: Context,
        ) {
            // Only a Context implementing NavControllerProvider passes on its navigator, which may
            // be null. Otherwise attachNavController is never called and only the caller stack is
            // logged, so implementers must handle never being attached.
            if (context is NavControllerProvider) {
                attachNavController(context.shopNavController)
            } else {
                Logger2.logCallerStack()
            }
        }
    }
}
