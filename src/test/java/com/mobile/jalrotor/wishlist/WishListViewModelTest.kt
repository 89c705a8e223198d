/*
 * Tests a signed-in customer's wishlist against a local shop server that the companion starts once
 * for the class. Both tests first put one product on the wishlist through the repository's toggle
 * call and block until its flow ends successfully. The first test then drives WishListViewModel
 * directly: fetch, add to cart, remove, reading its state and navigation LiveData after each step.
 * The second test does the same through the saved-items screen by tapping its row buttons.
 */
package com.mobile.jalrotor.wishlist

import app.repository.wrappers.RepositoryWrapper
import com.mobile.jdomain.repository.wishlist.WishListRepository
import com.mobile.remote.datasource.remote.wishlist.WishlistRemoteDataSource
import injection.ViewModelModule
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import androidx.recyclerview.widget.RecyclerView
import com.zando.android.app.R
import testsupport.DeclaredProviders
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.shopserver.ShopServer
import testsupport.AppSignIn
import testsupport.LocalShop

/**
 * A10: a signed-in customer's wishlist: a product added by the favourite toggle shows on the wishlist
 * screen's view model (built as the account's view model module builds it) and goes when removed;
 * from there it goes into the cart.
 */
@RunWith(RobolectricTestRunner::class)
class WishListViewModelTest {

    @Test
    fun addedProductShowsOnTheWishlistGoesIntoTheCartAndIsRemoved() {
        val component = AppSignIn.signIn()
        val favourite = RepositoryWrapper(WishListRepository(WishlistRemoteDataSource(component.getApiService())))
        // last() collects the whole flow, so the item is saved on the server before any view model
        // fetches; only the final emission's success is checked.
        runBlocking { assertTrue(favourite.toggleWishlistItem("PH100AA02", "X1 Lite Smartphone", false).last().isSuccess()) }
        // The provider's result is cast, so any other view model type would throw here.
        val viewModel = ViewModelModule(component).wishListViewModelProvider.get() as WishListViewModel
        var shown: WishListState? = null
        viewModel.state.observeForever { shown = it }

        viewModel.setWishlistListener(WishListAction.FetchWishList())
        // The safe cast keeps the condition false, not throwing, while the state is not yet
        // SuccessState.
        LocalShop.idleUntil { (shown as? WishListState.SuccessState)?.wishList?.any { it.sku == "PH100AA02" } == true }
        val product = (shown as WishListState.SuccessState).wishList!!.single { it.sku == "PH100AA02" }

        var event: WishListEvent? = null
        // The observer is registered before AddItemToCart is sent, so the resulting event is
        // recorded in event.
        viewModel.navigationLiveData.observeForever { event = it }
        viewModel.setWishlistListener(WishListAction.AddItemToCart(product))
        LocalShop.idleUntil { event is WishListEvent.ShowWarning }
        assertTrue((event as WishListEvent.ShowWarning).updateCartCount)

        viewModel.setWishlistListener(WishListAction.RemoveFromWishList(product))
        // Reaching EmptyState relies on this product being the only item on the wishlist.
        LocalShop.idleUntil { shown is WishListState.EmptyState }
    }

    /** A10 as tapped: the saved item's row is drawn; "Buy now" puts it in the cart, "Remove" empties the list. */
    @Test
    fun savedItemsScreenDrawsTheRowAddsItToTheCartAndRemovesIt() {
        DeclaredProviders.installInAppProcess()
        val component = AppSignIn.signIn()
        val favourite = RepositoryWrapper(WishListRepository(WishlistRemoteDataSource(component.getApiService())))
        runBlocking { assertTrue(favourite.toggleWishlistItem("PH100AA02", "X1 Lite Smartphone", false).last().isSuccess()) }
        val screen = LocalShop.openAccount("WISH_LIST", "Saved items")
        val rows = screen.findViewById<RecyclerView>(R.id.rv_wishlist)
        LocalShop.idleUntil { LocalShop.shows(rows, "Nova X1 Lite Smartphone") }
        assertTrue(LocalShop.tap(rows, "Buy now"))
        LocalShop.idleUntil { LocalShop.shows(screen.window.decorView, "The quantity of X1 Lite Smartphone is now") }
        assertTrue(LocalShop.tap(rows, "Remove"))
        LocalShop.idleUntil { LocalShop.shows(screen.window.decorView, "Your wishlist is empty") }
    }

    /**
     * The server is shared by both tests; it is started before the first test and stopped after
     * the last.
     */
    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
