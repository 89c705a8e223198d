/*
 * Swaps account screens into one container of the host activity, each time replacing the current
 * fragment, adding a back-stack entry named after the fragment class and committing even if the
 * activity state is already saved. Most paths set the action bar title from a string resource
 * first; with a null actionBar the titles are skipped and navigation still happens. handleDeepLink
 * reads a screen-type name from a bundle and dispatches to the matching screen. The orders, order
 * details, order status, rate-review and last-viewed paths reuse the dedicated navigateToOrders
 * and show methods. navigateToOrders also serves callers that see this class as OrdersNavigation.
 */
package com.mobile.jalrotor.navigation

import app.analytics.Logger2
import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.mobile.controllers.fragments.FragmentType
import com.mobile.jalrotor.account.changepassword.ChangePasswordFragment
import com.mobile.jalrotor.addressbook.addresslist.MyAccountAddressListFragment
import com.mobile.jaccount.calnolor.CalnoLorFragment
import com.mobile.jalrotor.inbox.MessagesFragment
import com.mobile.jalrotor.tallanex.ui.TallaNexFragment
import com.mobile.jaccount.lastviewed.LastViewedFragment
import com.mobile.jaccount.order.OrdersFragment
import com.mobile.jaccount.order.details.OrderDetailsFragment
import com.mobile.jaccount.order.status.OrderStatusFragment
import com.mobile.jalrotor.ratingsandreviews.pendingreviews.PendingReviewsFragment
import com.mobile.jalrotor.recentsearches.RecentSearchesFragment
import com.mobile.jaccount.userData.MyAccountUserDataFragment
import com.mobile.jaccount.voucher.VouchersFragment
import com.mobile.jalrotor.wishlist.WishListFragment
import com.mobile.jdomain.model.orders.OrderItemModel
import com.mobile.newFramework.objects.ratings.QuickRating
import com.mobile.ratereview.RateReviewFragment
import com.zando.android.app.R
import orders.OrdersNavigation
import app.navigation.SearchNavigator

class JalroTorNavController(
    val activity: FragmentActivity,
    val actionBar: ActionBar?
) : OrdersNavigation {

    /**
     * Taken from the activity at construction; every transaction in this class goes through it.
     */
    val fragmentManager = activity.supportFragmentManager
    /**
     * Lazy, so the SearchNavigator is built on first access rather than with the controller.
     */
    val searchNavController by lazy { SearchNavigator(activity) }
    /**
     * Every transaction here replaces whatever fragment is in this container; it comes from the
     * jalrotor resource package, while titles use the app's R.
     */
    val containerId = com.zando.android.app.jalrotor.R.id.fragment_container

    /**
     * Unlike the other screens, the orders list is added with the ORDERS_LIST tag, so it can be
     * found by tag afterwards.
     */
    override fun navigateToOrders(fragmentDestiny: String?) {
        val fragment: Fragment = OrdersFragment()

        // Only a non-null destination creates arguments; with null the fragment gets no arguments
        // bundle at all.
        fragmentDestiny?.let {
            val bundle = Bundle()
            bundle.putString("fragment_destiny", it)
            fragment.arguments = bundle
        }
        actionBar?.setTitle(R.string.my_orders_label)
        // commitAllowingStateLoss does not throw after onSaveInstanceState, but a transaction
        // committed then can be lost if the activity is restored.
        fragmentManager.beginTransaction()
            .replace(containerId, fragment, FragmentType.ORDERS_LIST.name)
            .addToBackStack(OrdersFragment::class.java.getName())
            .commitAllowingStateLoss()
    }

    /**
     * Matching is exact against enum names; a null bundle, missing key or unknown name matches no
     * branch, so nothing beyond the log happens.
     */
    fun handleDeepLink(bundle: Bundle?) {
        val deepLinkFragmentType = bundle?.getString("com.mobile.view.FragmentType")

        // Logged before dispatch, so unmatched and null types show up too, for example "DEEP LINK:
        // null".
        Logger2.logWarning("DEEP LINK: $deepLinkFragmentType")

        // The Prime screen titles itself from its content; the change-password branch leaves the title as it was.
        if(deepLinkFragmentType == FragmentType.GALTETIA_PRIME.name){
            val fragment: Fragment = TallaNexFragment()
            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(TallaNexFragment::class.java.getName())
                .commitAllowingStateLoss()
        } else if (deepLinkFragmentType == FragmentType.VOUCHERS.name) {
            // Unlike navigateToOrders, the vouchers screen always gets an arguments bundle,
            // holding a null destination if the deep link had none.
            val fragmentDestiny = bundle?.getString("fragment_destiny")
            val fragment: Fragment = VouchersFragment()
            val arguments = Bundle()
            arguments.putString("fragment_destiny", fragmentDestiny)
            fragment.arguments = arguments
            actionBar?.setTitle(R.string.vouchers)
            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(VouchersFragment::class.java.getName())
                .commitAllowingStateLoss()
        } else if (deepLinkFragmentType == FragmentType.WISH_LIST.name) {
            val fragment = WishListFragment()
            actionBar?.setTitle(R.string.saved_items)
            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(WishListFragment::class.java.getName())
                .commitAllowingStateLoss()
        } else if (deepLinkFragmentType == FragmentType.MY_ACCOUNT_USER_DATA.name) {
            val fragment = MyAccountUserDataFragment()
            actionBar?.setTitle(R.string.myaccount_userdata)
            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(MyAccountUserDataFragment::class.java.getName())
                .commitAllowingStateLoss()
        } else if (deepLinkFragmentType == FragmentType.LAST_VIEWED_LIST.name){
            // showLastViewed sets the recently-viewed title itself.
            showLastViewed()
        } else if (deepLinkFragmentType == FragmentType.ORDERS_LIST.name) {
            // Going through navigateToOrders gives the deep-linked list the same tag, title and
            // optional arguments as a direct call.
            val fragmentDestiny = bundle?.getString("fragment_destiny")
            navigateToOrders(fragmentDestiny)
        } else if (deepLinkFragmentType == FragmentType.ORDER_DETAILS.name){
            // The id arrives as a string: "123" becomes 123, while "abc" or a missing value
            // becomes null; the model is still built, so the details screen opens even with a null
            // id.
            val itemId = bundle?.getString("arg_data")?.toLongOrNull()
            showOrderDetails(OrderItemModel(itemId))
        } else if (deepLinkFragmentType == FragmentType.ORDER_TRACK.name){
            // Here an unparseable or missing id becomes null, and showOrderStatus then does
            // nothing, unlike the details branch.
            val itemId = bundle?.getString("arg_data")?.toLongOrNull()
            showOrderStatus(itemId)
        }
        else if (deepLinkFragmentType == FragmentType.RECENT_SEARCHES_LIST.name) {
            val fragment = RecentSearchesFragment()
            actionBar?.setTitle(R.string.recent_searches)
            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(RecentSearchesFragment::class.java.getName())
                .commitAllowingStateLoss()
        } else if (deepLinkFragmentType == FragmentType.RATE_REVIEW.name) {
            // A null rating makes showRateReview set the rate-and-review title.
            showRateReview(null)
        } else if (deepLinkFragmentType == FragmentType.PENDING_REVIEWS.name) {
            val fragment = PendingReviewsFragment()
            actionBar?.setTitle(R.string.pending_reviews)
            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(PendingReviewsFragment::class.java.getName())
                .commitAllowingStateLoss()
        } else if (deepLinkFragmentType == FragmentType.INBOX_MESSAGES.name) {
            val fragment = MessagesFragment()
            actionBar?.setTitle(R.string.inbox)
            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(MessagesFragment::class.java.getName())
                .commitAllowingStateLoss()
        } else if (deepLinkFragmentType == FragmentType.MY_ACCOUNT_CHANGE_PASSWORD.name) {
            val fragment = ChangePasswordFragment()
            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(ChangePasswordFragment::class.java.getName())
                .commitAllowingStateLoss()
        } else if (deepLinkFragmentType == FragmentType.FOLLOWED_SELLERS.name) {
            val fragment = CalnoLorFragment()
            actionBar?.setTitle(R.string.followed_sellers)
            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(CalnoLorFragment::class.java.getName())
                .commitAllowingStateLoss()
        } else if (deepLinkFragmentType == FragmentType.MY_ACCOUNT_ADDRESSES.name) {
            val fragment = MyAccountAddressListFragment()
            actionBar?.setTitle(R.string.address_book)
            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(MyAccountAddressListFragment::class.java.name)
                .commitAllowingStateLoss()
        }
    }

    /**
     * A null model is a no-op. The model goes in as a Parcelable under "arg_data", not as the
     * string the deep link used under that key.
     */
    fun showOrderDetails(itemData: OrderItemModel?) {
        itemData?.let {
            val arguments = Bundle()
            arguments.putParcelable("arg_data", itemData)
            val fragmentDetails: Fragment = OrderDetailsFragment()
            fragmentDetails.arguments = arguments
            actionBar?.setTitle(R.string.my_order_details_label)
            // Tagged ORDER_DETAILS; the back-stack name is the runtime class of the new fragment,
            // that is OrderDetailsFragment.
            fragmentManager.beginTransaction().replace(containerId, fragmentDetails, FragmentType.ORDER_DETAILS.name).
                addToBackStack(fragmentDetails::class.java.name).commitAllowingStateLoss()
        }
    }

    /**
     * A null id is a no-op; otherwise the id is passed as a long under "order_number_status".
     */
    fun showOrderStatus(itemId: Long?) {
        itemId?.let {
            val arguments = Bundle()
            arguments.putLong("order_number_status", it)
            val fragment: Fragment = OrderStatusFragment()
            fragment.arguments = arguments
            actionBar?.setTitle(R.string.title_order_status_screen)
            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(OrderStatusFragment::class.java.getName())
                .commitAllowingStateLoss()
        }
    }

    /**
     * Both keys are written even when empty: the rating may be null and the origin is always null,
     * so the fragment receives the keys with null values.
     */
    fun showRateReview(rating: QuickRating?) {
        val fragment: Fragment = RateReviewFragment()
        val bundle = Bundle()
        bundle.putParcelable("quick_rating_extra", rating)
        bundle.putString("rate_review_origin", null)
        fragment.arguments = bundle
        // With a rating present the current title is left as it was.
        if(rating == null){
            actionBar?.setTitle(R.string.rate_and_review)
        }
        fragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .addToBackStack(RateReviewFragment::class.java.getName())
            .commitAllowingStateLoss()
    }

    fun showLastViewed() {
        val fragment = LastViewedFragment()
        actionBar?.setTitle(R.string.recently_viewed)
        fragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .addToBackStack(LastViewedFragment::class.java.getName())
            .commitAllowingStateLoss()
    }

    /**
     * Implemented by hosts; JalroTorNavigator checks its activity for this interface.
     */
    interface NavControllerProvider {
        /**
         * May return null; navigateBack then pops the top screen without pushing a replacement.
         */
        fun getNavController(): JalroTorNavController?
    }

    /**
     * A screen that is told when the navigation it belongs to closes.
     */
    interface NavigationCallback : NavControllerProvider {
        fun onNavigationClosed()
    }
}
