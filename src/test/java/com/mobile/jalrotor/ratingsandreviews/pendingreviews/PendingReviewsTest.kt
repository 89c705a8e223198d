/*
 * Follows one review from the pending reviews list, through the review sheet, and back to the
 * list, against a local shop server. The list's view model comes from RatingsAndReviewsComponent
 * over the signed-in component, and the sheet's comes from RateReviewViewModelFactory.instance.
 * The only link between them is the quickRating carried in the GoToReview effect. On the sheet the
 * rating comes first and the review second, for the same SKU, and a refused review shows both as a
 * state and as a warning event.
 */
package com.mobile.jalrotor.ratingsandreviews.pendingreviews

import app.ratereview.ui.RateReviewViewModelFactory
import com.mobile.newFramework.objects.product.reviews.ProductReviewComment
import com.mobile.ratereview.RateReviewAction
import com.mobile.ratereview.RateReviewEvent
import com.mobile.ratereview.RateReviewState
import com.mobile.ratereview.RateReviewViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ratings.di.RatingsAndReviewsComponent
import stubs.shopserver.ShopServer
import testsupport.AppSignIn
import testsupport.LocalShop

/**
 * A14: the products of the signed-in customer's delivered order wait for a review (the view model
 * built by the screen's component); one is rated and reviewed in the review sheet (its view model
 * from the sheet's factory) and leaves the list.
 */
@RunWith(RobolectricTestRunner::class)
class PendingReviewsTest {

    @Test
    fun deliveredProductsWaitForAReviewAndAReviewedOneLeavesTheList() {
        val component = AppSignIn.signIn()
        val pending = RatingsAndReviewsComponent(component).ratingsProvider.get()
        var shown: PendingReviewsState? = null
        var effect: PendingReviewsEffect? = null
        pending.pendingReviewsLiveData.observeForever { shown = it }
        pending.pendingReviewsEvents.observeForever { effect = it }

        // The test waits for LoadedState after dispatching Dismiss; the same pair ends the test.
        pending.dispatchAction(PendingReviewsAction.Dismiss)
        LocalShop.idleUntil { shown is PendingReviewsState.LoadedState }
        val waiting = (shown as PendingReviewsState.LoadedState).quickRatings
        // A list, not a set, so the waiting products must come in this order.
        assertEquals(listOf("HA700AA01", "MF500AA01"), waiting.map { it.product.sku })

        pending.dispatchAction(PendingReviewsAction.NavigateToReview(waiting.first()))
        LocalShop.idleUntil { effect != null }
        // The cast needs the effect to be GoToReview; its product's SKU is what the sheet is told
        // about.
        val rating = (effect as PendingReviewsEffect.GoToReview).quickRating

        // instance is nullable, and the !! fails the test if it is null.
        val sheet = RateReviewViewModelFactory.instance!!.create(RateReviewViewModel::class.java)
        var sheetShown: RateReviewState? = null
        var warning: RateReviewEvent? = null
        sheet.stateView.observeForever { sheetShown = it }
        sheet.actionsView.observeForever { warning = it }
        // the star tap rates first; the written review then completes that rating
        sheet.handleAction(RateReviewAction.SubmitRating(rating.product.sku, 5))
        // Compared by equality, so the rating has to come back as 5.
        LocalShop.idleUntil { sheetShown == RateReviewState.RatingSuccessState(5) }
        // Cleared so that the next wait needs a warning from the review, not one left over from
        // the rating.
        warning = null
        // An empty title is refused; the state holds the message under the "title" key and the
        // warning carries the same text.
        sheet.handleAction(RateReviewAction.SubmitReview(rating.product.sku, ProductReviewComment(title = "", comment = "Crushes ice.", name = "Amaka", rate = 5)))
        LocalShop.idleUntil { sheetShown is RateReviewState.ReviewErrorState && warning != null }
        assertEquals("Please give your review a title.", (sheetShown as RateReviewState.ReviewErrorState).resource.errorMessages!!["title"])
        assertEquals("Please give your review a title.", (warning as RateReviewEvent.ShowWarning).resource.message)
        // Both are reset so the next wait needs fresh values from the second review.
        sheetShown = null
        warning = null
        val review = ProductReviewComment(title = "Strong motor", comment = "Crushes ice in seconds.", name = "Amaka", rate = 5)
        sheet.handleAction(RateReviewAction.SubmitReview(rating.product.sku, review))
        LocalShop.idleUntil { sheetShown != null && warning != null }
        assertEquals(RateReviewState.ReviewSuccessState, sheetShown)
        // The thank-you message names the reviewed product.
        assertEquals("Thank you for rating Blender 1.5L 600W!", (warning as RateReviewEvent.ShowWarning).resource.message)

        // Reset so that the final wait needs a newly loaded list, not the first one.
        shown = null
        pending.dispatchAction(PendingReviewsAction.Dismiss)
        LocalShop.idleUntil { shown is PendingReviewsState.LoadedState }
        // Only MF500AA01 is left once HA700AA01 has been reviewed.
        assertEquals(listOf("MF500AA01"), (shown as PendingReviewsState.LoadedState).quickRatings.map { it.product.sku })
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
