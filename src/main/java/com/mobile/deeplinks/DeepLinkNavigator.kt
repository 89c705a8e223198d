/*
 * Routes a FragmentType to the screen that shows it, either by starting an activity with a
 * retargeted Intent or by swapping a fragment into R.id.fragment_container. navigate builds a
 * Bundle from explicit arguments and dispatches on the type. handleDeepLinkIntent takes a Bundle
 * validated by DeepLinkManager and works in two phases: it first tries to show one of five
 * fragment types in place, and only if that does not happen does it route to an activity. Both
 * funnel into the small open* helpers. The object keeps no fields, so calls share no state and may
 * come in any order.
 */
package com.mobile.deeplinks

import app.analytics.CrashReporter
import app.analytics.Logger2
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.mobile.account.AccountActivity
import com.mobile.cartmodule.CartActivity
import com.mobile.controllers.fragments.FragmentType
import com.mobile.gamification.GamificationActivity
import com.mobile.jpaydelivery.JPayDeliveryActivity
import com.mobile.newFramework.objects.home.type.TeaserGroupType
import com.mobile.newFramework.objects.search.SearchSuggestion
import com.mobile.products.ProductsActivity
import com.mobile.products.details.ProductPreview
import com.mobile.shop.account.AccountFragment
import com.mobile.shop.categories.maincategories.MainCategoriesFragment
import com.mobile.shop.home.HomeFragment
import com.mobile.shop.newsfeed.NewsFeedFragment
import com.mobile.shop.support.SupportFragment
import com.mobile.tracking.gtm.AppTracker
import com.mobile.view.MainFragmentActivity
import com.zando.android.app.R
import app.cookies.DeepLinkHelper
import app.fragments.FragmentTransactionHelper

/**
 * Stateless helper that routes a FragmentType to the activity or fragment that shows it. Most
 * openers clone the caller's Intent before retargeting it, but openJalroTor retargets and starts
 * the one it is given.
 */
object DeepLinkNavigator {

    /**
     * Writes the type name into the caller's Intent before cloning it, so the caller's Intent also
     * keeps the extra afterwards. If the key already held another value, it is overwritten. For
     * example, navigate's SHOPPING_CART branch attaches the FragmentType enum, and here it becomes
     * the string "SHOPPING_CART".
     */
    fun openShoppingCart(activity: FragmentActivity, initialIntent: Intent) {
        val context = activity.applicationContext

        initialIntent.putExtra(
            "com.mobile.view.FragmentType",
            FragmentType.SHOPPING_CART.name
        )
        val nextIntent = initialIntent.clone() as Intent
        nextIntent.setClass(context, CartActivity::class.java)
        // Assignment replaces every flag copied from the caller's Intent with CLEAR_TOP alone
        // instead of adding to them.
        nextIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(nextIntent)
    }

    /**
     * Clones the Intent, so the caller's copy keeps its old target, then starts
     * GamificationActivity with request code 6. Any result comes back through the calling
     * activity's onActivityResult.
     */
    fun openGamification(activity: FragmentActivity, intent: Intent) {
        val context = activity.applicationContext
        val nextIntent = intent.clone() as Intent
        nextIntent.setClass(context, GamificationActivity::class.java)
        activity.startActivityForResult(nextIntent, 6)
    }

    /**
     * Unlike the other openers, this one retargets and starts the very Intent it receives, with
     * the activity itself as context. The caller's Intent therefore points at the resolved class
     * afterwards.
     */
    fun openJalroTor(activity: FragmentActivity, intent: Intent) {
        var activityClass: Class<*>? = null
        // The account module is resolved by name at runtime
        try {
            activityClass = Class.forName("com.mobile.jalrotor.JalroTorActivity")
        } catch (e: Exception) {
            // Any lookup failure, such as ClassNotFoundException, is handed to CrashReporter and
            // leaves activityClass null.
            CrashReporter.recordException(e)
        }

        // Starts the activity only when the lookup succeeded. Otherwise nothing opens, and the
        // caller is not told, because the function returns nothing.
        activityClass?.let {
            intent.setClass(activity, it)
            activity.startActivity(intent)
        }
    }

    @JvmStatic
    fun openLastViewedList(activity: FragmentActivity) {
        val bundle = Bundle()
        bundle.putString("com.mobile.view.FragmentType", FragmentType.LAST_VIEWED_LIST.name)
        // The Intent has no component yet; openJalroTor sets it.
        val intent = Intent().putExtras(bundle)
        openJalroTor(activity, intent)
    }

    /**
     * Clones the Intent and starts MainFragmentActivity with request code 0. Flags from the
     * caller's Intent are kept as they are.
     */
    fun openMainFragment(activity: FragmentActivity, initialIntent: Intent) {
        val context = activity.applicationContext
        val nextIntent = initialIntent.clone() as Intent
        nextIntent.setClass(context, MainFragmentActivity::class.java)
        activity.startActivityForResult(nextIntent, 0)
    }
    
    /**
     * Builds a fresh Intent that holds only the type name and the parcelable preview under
     * "productPreview". clearTop is passed straight through to openProducts.
     */
    fun openProductDetails(activity: FragmentActivity, productPreview: ProductPreview, clearTop: Boolean) {
        val bundle = Bundle()
        bundle.putString("com.mobile.view.FragmentType", FragmentType.PRODUCT_DETAILS.name)
        bundle.putParcelable("productPreview", productPreview)
        val intent = Intent().putExtras(bundle)
        openProducts(activity, intent, clearTop)
    }

    /**
     * Shared entry into ProductsActivity for openProductDetails, navigate and
     * handleDeepLinkIntent, started with request code 4. When clearTop is false, the clone keeps
     * the caller's flags; when it is true, they are replaced by CLEAR_TOP alone.
     */
    fun openProducts(activity: FragmentActivity, initialIntent: Intent, clearTop: Boolean) {
        Logger2.logStackTrace()
        val context = activity.applicationContext
        val nextIntent = initialIntent.clone() as Intent
        nextIntent.setClass(context, ProductsActivity::class.java)
        if (clearTop) {
            nextIntent.flags =  Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        activity.startActivityForResult(nextIntent, 4)
    }

    /**
     * Builds one Bundle with the common arguments, then picks a route by type. clearTop only
     * matters for the branches that reach openProducts with it (PRODUCT_DETAILS, SELLER_PAGE and
     * the four CATALOG types). The JalroTor and GAME_WEB branches never attach the Bundle, so
     * title, page type and teaser group are dropped there.
     */
    @JvmStatic
    fun navigate(
        activity: FragmentActivity,
        nextFragmentType: FragmentType,
        id: String,
        type: String,
        title: String,
        teaserGroupType: TeaserGroupType? = null,
        suggestion: SearchSuggestion? = null,
        clearTop: Boolean = true,
        isRedirect: Boolean = false
    ) {
        // Only branches that call intent.putExtras(bundle) deliver these values; the others leave
        // the Bundle unused.
        val bundle = Bundle()

        bundle.putString("arg_title", title)
        bundle.putString("arg_id", id)
        bundle.putSerializable("bannerGroupType", teaserGroupType)
        bundle.putString("PAGE_TYPE", type)
        // Stored here as the enum object. The ProductsActivity branches below overwrite the same
        // key with the name string, while the else branch delivers the enum itself to
        // MainFragmentActivity.
        bundle.putSerializable("com.mobile.view.FragmentType", nextFragmentType)
        val intent = Intent()

        when (nextFragmentType) {
            FragmentType.PRODUCT_DETAILS -> {
                // A String is Serializable, so whoever reads this key later gets the text
                // "PRODUCT_DETAILS", not the enum.
                bundle.putSerializable(
                    "com.mobile.view.FragmentType",
                    nextFragmentType.name
                )
                bundle.putInt(
                    "com.mobile.view.NavigationPrefix",
                    R.string.gteaserprod_prefix
                )
                intent.putExtras(bundle)
                openProducts(
                    activity,
                    intent,
                    clearTop
                )
            }
            FragmentType.SELLER_PAGE -> {
                bundle.putSerializable(
                    "com.mobile.view.FragmentType",
                    nextFragmentType.name
                )
                if (isRedirect) {
                    bundle.putBoolean("is_redirect", true)
                }
                intent.putExtras(bundle)
                openProducts(
                    activity,
                    intent,
                    clearTop
                )
            }
            // All four catalog types arrive as plain "CATALOG". For example, CATALOG_BRAND with id
            // "42" reaches ProductsActivity with type "CATALOG" and arg_id "42". The searched term
            // is added only when both suggestion and its query are non-null.
            FragmentType.CATALOG,
            FragmentType.CATALOG_BRAND,
            FragmentType.CATALOG_CATEGORY,
            FragmentType.CATALOG_DEEP_LINK -> {
                bundle.putString(
                    "com.mobile.view.FragmentType",
                    FragmentType.CATALOG.name
                )
                bundle.putInt(
                    "com.mobile.view.NavigationPrefix",
                    R.string.gteaser_prefix
                )
                suggestion?.query?.let {
                    bundle.putString(
                        "com.mobile.view.searchedTerm",
                        it
                    )
                }
                if (isRedirect) {
                    bundle.putBoolean("is_redirect", true)
                }
                intent.putExtras(bundle)
                openProducts(
                    activity,
                    intent,
                    clearTop
                )
            }
            // The JalroTor screen receives only the type name here; id and title are not passed
            // on.
            FragmentType.MY_ACCOUNT_USER_DATA -> {
                intent.putExtra(
                    "com.mobile.view.FragmentType",
                    FragmentType.MY_ACCOUNT_USER_DATA.name
                )
                openJalroTor(activity, intent)
            }
            FragmentType.WISH_LIST -> {
                intent.putExtra(
                    "com.mobile.view.FragmentType",
                    FragmentType.WISH_LIST.name
                )
                openJalroTor(activity, intent)
            }
            // The id becomes the gamification target. The Bundle is not attached, so title and
            // page type do not travel.
            FragmentType.GAME_WEB -> {
                intent.putExtra("fragment_destiny", "game_web_fragment")
                intent.putExtra("gamification_target", id)
                openGamification(activity, intent)
            }
            FragmentType.SHOPPING_CART -> {
                // "page" is treated as "no data". Any other id, such as "abc", is passed as
                // arg_data, while "page" leaves the key absent.
                if (id != "page") bundle.putString("arg_data", id)
                intent.putExtras(bundle)
                openShoppingCart(activity, intent)
            }
            // Declares a new bundle and intent that shadow the outer ones, so title, page type and
            // teaser group are dropped. The id is stored under both search keys, and the clearTop
            // argument is not used here, because the call always passes true.
            FragmentType.CATALOG_QUERY -> {
                val bundle = Bundle()
                bundle.putString(
                    "com.mobile.view.FragmentType",
                    FragmentType.CATALOG.name
                )
                bundle.putString(
                    "com.mobile.view.SearchStr",
                    id
                )
                bundle.putString(
                    "LAST_SEARCH_QUERY_EXTRA",
                    id
                )
                val intent = Intent().putExtras(bundle)
                openProducts(activity, intent, true)
            }
            // openLastViewedList builds its own Intent, so none of navigate's arguments reach it.
            FragmentType.LAST_VIEWED_LIST -> {
                openLastViewedList(activity)
            }
            FragmentType.EXTERNAL_LINK -> {
                // The id is handed to DeepLinkHelper as the link to open; no activity of this app
                // is started here.
                DeepLinkHelper.openExternalLink(activity, id)
            }
            FragmentType.ORDERS_LIST -> {
                intent.putExtra(
                    "com.mobile.view.FragmentType",
                    FragmentType.ORDERS_LIST.name
                )
                openJalroTor(activity, intent)
            }
            // Same route as ORDERS_LIST, with the order id carried as arg_data.
            FragmentType.ORDER_DETAILS -> {
                intent.putExtra(
                    "com.mobile.view.FragmentType",
                    FragmentType.ORDER_DETAILS.name
                )
                intent.putExtra("arg_data", id)
                openJalroTor(activity, intent)
            }
            FragmentType.ORDER_TRACK -> {
                intent.putExtra(
                    "com.mobile.view.FragmentType",
                    FragmentType.ORDER_TRACK.name
                )
                intent.putExtra("arg_data", id)
                openJalroTor(activity, intent)
            }
            else -> {
                // Every other type goes to MainFragmentActivity with the full Bundle, including
                // the enum stored as Serializable.
                intent.putExtras(bundle)
                openMainFragment(activity, intent)
            }
        }
    }

    /**
     * navigate with its defaults: no teaser group or suggestion unless given, a clearing launch
     * and no redirect.
     */
    @JvmStatic
    fun navigateWithDefaults(
        activity: FragmentActivity,
        fragmentType: FragmentType,
        targetId: String,
        deeplinkOrigin: String,
        deeplinkUri: String,
        teaserGroupType: TeaserGroupType? = null,
        suggestion: SearchSuggestion? = null,
    ) = navigate(activity, fragmentType, targetId, deeplinkOrigin, deeplinkUri, teaserGroupType, suggestion)

    /**
     * Used when there is an Intent containing a Push Notification or a Deep Link.
     */
    @JvmStatic
    fun handleDeepLinkIntent(activity: FragmentActivity, intent: Intent): Boolean {
        // A null result means validation rejected the Intent. The function returns false at once,
        // before the Intent is marked or anything is tracked.
        val bundle = DeepLinkManager.instance.validateIntent(intent) ?: return false

        // The caller's Intent is marked before any routing and stays marked even if no screen can
        // be reached.
        intent.putExtra("deeplinkprocessed", true)
        // Copies the validated type onto the caller's Intent; the value may be null.
        intent.putExtra("com.mobile.view.FragmentType", bundle.getSerializable("com.mobile.view.FragmentType"))

        // Phase one fills fragment only for the types shown in place, and
        // isEnoughInfoToReachDeepLink records whether phase one handled the link.
        var fragment: Fragment? = null
        var isEnoughInfoToReachDeepLink = false
        Logger2.logWarning("DEEP LINK: VALIDATE INTENT FROM NOTIFICATION")
        // If it has valid information, then set the Fragment to create with that information.
        if (bundle.getSerializable("com.mobile.view.FragmentType") != null) {
            // The cast requires the stored value to be the FragmentType enum; a name string under
            // this key would throw ClassCastException.
            val fragmentType =
                bundle.getSerializable("com.mobile.view.FragmentType") as FragmentType
            // Only MY_ACCOUNT, SUPPORT, HOME, NEWSFEED and CATALOG_CATEGORY map to a fragment.
            // Every other type leaves fragment null and falls through to phase two.
            when (fragmentType) {
                FragmentType.MY_ACCOUNT -> fragment = AccountFragment()
                FragmentType.SUPPORT -> fragment =
                    SupportFragment()
                FragmentType.HOME -> fragment = HomeFragment()
                FragmentType.NEWSFEED -> fragment = NewsFeedFragment()
                FragmentType.CATALOG_CATEGORY -> fragment =
                    MainCategoriesFragment()
                else -> {
                    Logger2.logError("INVALID FRAGMENT TYPE")
                }
            }
            // DeepLink information is enough if the fragmentType was valid.
            if (fragment != null) {
                if (fragmentType != FragmentType.UNKNOWN) {
                    val fragmentManager: FragmentManager = activity.supportFragmentManager
                    // Each fragment is tagged with its own class name. If a fragment of the same
                    // class exists, the stack is popped back to it instead of adding a new one.
                    val backStackEntryName: String = fragment.javaClass.name
                    // Each fragment's tag is its class name, as the replace below sets it, so this
                    // finds an earlier instance of the same screen.
                    val fragmentWithTag =
                        fragmentManager.findFragmentByTag(backStackEntryName)
                    Logger2.logStackTrace()
                    if (fragmentWithTag != null) {
                        // Pops synchronously to the back stack entry with this name, including
                        // that entry. The new fragment and its bundle are then discarded, so an
                        // existing screen does not receive the new link's arguments.
                        fragmentManager.popBackStackImmediate(
                            backStackEntryName,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    } else {
                        // Null when the container is empty. The value is passed to
                        // FragmentTransactionHelper along with the transaction.
                        val currentFragmentTag = fragmentManager
                            .findFragmentById(R.id.fragment_container)?.javaClass?.name
                        // Arguments must be set before the transaction commits; the fragment reads
                        // the validated bundle as its arguments.
                        fragment.arguments = bundle
                        Logger2.logStackTrace()
                        // Replaces the container's fragment and tags it with its class name, which
                        // is the tag the lookup above checks on the next link.
                        // commitAllowingStateLoss lets this run even after the activity has saved
                        // its state, although the change may then be lost if that state is
                        // restored.
                        val transaction = fragmentManager
                            .beginTransaction()
                            .replace(
                                R.id.fragment_container,
                                fragment,
                                backStackEntryName
                            )

                        // Add to the BackStack
                        FragmentTransactionHelper.addToBackStack(transaction, true, currentFragmentTag)
                            .commitAllowingStateLoss()
                    }
                    // Set on both the pop path and the replace path, which skips phase two.
                    isEnoughInfoToReachDeepLink = true
                } else {
                    Logger2.logWarning("DEEP LINK: INVALID INTENT")
                }
            } else {
                Logger2.logWarning("DEEP LINK: INVALID INTENT")
            }
        } else {
            Logger2.logWarning("DEEP LINK: INVALID INTENT")
        }
        // We track when user opens the app with DeepLinks
        AppTracker.getInstance().trackAppOpen()
        // Phase two runs only when no fragment was shown. It re-reads the type from the validated
        // bundle and routes to an activity.
        if (!isEnoughInfoToReachDeepLink) {
            // A null type means neither phase can route, so the function reports false.
            if (bundle.getSerializable("com.mobile.view.FragmentType") != null) {
                val fragmentType =
                    bundle.getSerializable("com.mobile.view.FragmentType") as FragmentType

                when (fragmentType) {
                    // Starts AccountActivity with request code 4, keeping the caller's flags.
                    // Control then falls through to the final return.
                    FragmentType.MY_ACCOUNT_DEEPLINK -> {
                        intent.putExtras(bundle)
                        Logger2.logStackTrace()
                        val context = activity.applicationContext
                        val nextIntent = intent.clone() as Intent
                        nextIntent.setClass(
                            context,
                            AccountActivity::class.java
                        )
                        activity.startActivityForResult(
                            nextIntent, 4
                        )
                    }
                    // Adds only the type name; whatever extras the incoming Intent already held go
                    // with it.
                    FragmentType.INBOX_MESSAGES -> {
                        intent.putExtra(
                            "com.mobile.view.FragmentType",
                            fragmentType.name
                        )
                        openJalroTor(activity, intent)
                    }
                    FragmentType.VOUCHERS,
                    FragmentType.LAST_VIEWED_LIST,
                    FragmentType.ORDER_DETAILS,
                    FragmentType.ORDER_TRACK,
                    FragmentType.ORDERS_LIST,
                    FragmentType.RECENT_SEARCHES_LIST -> {
                        // fragment_destiny and arg_data are copied from the bundle. When a key is
                        // absent, a null String is stored under it.
                        intent.putExtra(
                            "com.mobile.view.FragmentType",
                            fragmentType.name
                        )
                        intent.putExtra(
                            "fragment_destiny",
                            bundle.getString("fragment_destiny")
                        )
                        intent.putExtra(
                            "arg_data",
                            bundle.getString("arg_data")
                        )
                        openJalroTor(activity, intent)
                    }
                    // The whole bundle is attached, and openShoppingCart then rewrites the type
                    // key as a name string.
                    FragmentType.SHOPPING_CART -> {
                        intent.putExtras(bundle)
                        openShoppingCart(activity, intent)
                    }
                    // The bundle is attached as is. No gamification_target is added here unless
                    // the validated bundle already holds one.
                    FragmentType.GAME_WEB -> {
                        intent.putExtras(bundle)
                        openGamification(activity, intent)
                    }
                    FragmentType.WISH_LIST -> {
                        intent.putExtra(
                            "com.mobile.view.FragmentType",
                            fragmentType.name
                        )
                        openJalroTor(activity, intent)
                    }
                    // Converts the type to its name before attaching the bundle, because
                    // ProductsActivity receives names in every route shown here.
                    FragmentType.PRODUCT_DETAILS -> {
                        bundle.putString(
                            "com.mobile.view.FragmentType",
                            FragmentType.PRODUCT_DETAILS.name
                        )
                        intent.putExtras(bundle)
                        openProducts(
                            activity,
                            intent,
                            true
                        )
                    }
                    FragmentType.SELLER_PAGE -> {
                        bundle.putString(
                            "com.mobile.view.FragmentType",
                            FragmentType.SELLER_PAGE.name
                        )
                        intent.putExtras(bundle)
                        openProducts(
                            activity,
                            intent,
                            true
                        )
                        // Returns true directly, unlike the other ProductsActivity branches, which
                        // reach the final return.
                        return true
                    }
                    // Keeps the type name CATALOG_DEEP_LINK, whereas navigate turns this type into
                    // "CATALOG".
                    FragmentType.CATALOG_DEEP_LINK -> {
                        bundle.putString(
                            "com.mobile.view.FragmentType",
                            fragmentType.name
                        )
                        intent.putExtras(bundle)
                        openProducts(
                            activity,
                            intent,
                            true
                        )
                    }
                    // Clones the Intent and starts JPayDeliveryActivity without a request code.
                    // Assigning CLEAR_TOP replaces the flags copied from the incoming Intent.
                    FragmentType.JPAY_WEB_PAYMENT -> {
                        intent.putExtras(bundle)
                        val context = activity.applicationContext
                        val nextIntent = intent.clone() as Intent
                        nextIntent.setClass(
                            context,
                            JPayDeliveryActivity::class.java
                        )
                        nextIntent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                        activity.startActivity(nextIntent)
                    }
                    else -> {
                        // The validated bundle goes with the intent, so the screen gets its page
                        // (a shop-in-shop link's title and id).
                        intent.putExtras(bundle)
                        // This branch returns true itself, after handing the Intent to
                        // MainFragmentActivity.
                        openMainFragment(activity, intent)
                        return true
                    }
                }
            } else {
                return false
            }
        }
        // True only when phase one showed or popped to a fragment. Phase-two branches other than
        // SELLER_PAGE and else reach this line with false, even though they have started an
        // activity.
        return isEnoughInfoToReachDeepLink
    }

    interface Callback2 {
        fun onDone()
    }
}
