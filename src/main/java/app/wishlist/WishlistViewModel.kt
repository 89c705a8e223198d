package app.wishlist

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.jalrotor.wishlist.WishListAction

/**
 * Contract exposing one-shot wishlist actions and observable wishlist state.
 */
interface WishlistViewModel {
    fun setWishlistListener(listener: WishListAction)
    val wishlistActions: SingleEventLiveData<WishlistActions>
    val wishlistState: MediatorLiveData<JalroTorWishlistState>
}
