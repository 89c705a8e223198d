/*
 * Sets out what the wishlist screen needs from its view model: registering its action listener,
 * single-event live data for navigation, and mediator live data for screen state.
 */
package app.wishlist

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.jalrotor.wishlist.WishListAction
import com.mobile.jalrotor.wishlist.WishListEvent
import com.mobile.jalrotor.wishlist.WishListState

interface WishlistViewModel {
    fun setWishlistListener(listener: WishListAction)
    val navigationLiveData: SingleEventLiveData<WishListEvent>
    val state: MediatorLiveData<WishListState>
}
