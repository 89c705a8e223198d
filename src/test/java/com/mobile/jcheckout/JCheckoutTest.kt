/*
 * Tests the earlier checkout steps against one local shop server, started once for the whole class
 * in the companion object; each test still signs in and fills the cart again. A step's view model
 * is created through its screen's module or component and observed with observeForever into local
 * variables. The test dispatches actions and uses LocalShop.idleUntil to wait on predicates over
 * what was recorded. Delivery and pay on delivery are saved directly through the repositories
 * before the summary step is built. The placed order is then read back through the order success
 * use case to compare it with the summary.
 */
package com.mobile.jcheckout

import app.checkout7.CheckoutSectionUiModel
import app.voucherlist.di.VoucherListComponent
import com.mobile.jcheckout.address.SelectAddressAction
import com.mobile.jcheckout.address.SelectAddressEvent
import com.mobile.jcheckout.address.SelectAddressState
import com.mobile.jcheckout.address.SelectAddressViewModel
import com.mobile.jcheckout.bottomsheets.voucherList.Action
import com.mobile.jcheckout.bottomsheets.voucherList.State
import com.mobile.jcheckout.shipping.JCheckoutShippingViewModel
import com.mobile.jcheckout.shipping.ShippingAction
import com.mobile.jcheckout.shipping.ShippingEffect
import com.mobile.jcheckout.shipping.ShippingSectionsState
import com.mobile.jcheckout.summary.JCheckoutSummaryScreenViewModel
import com.mobile.jcheckout.summary.SummaryEffect
import com.mobile.jcheckout.summary.SummaryEvent
import com.mobile.jcheckout.summary.SummaryState
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.cart.CartRepositoryImpl
import com.mobile.jdomain.repository.jcheckout.OrderSuccessRepositoryImpl
import com.mobile.jdomain.repository.jcheckout.payment.CheckoutPaymentRepositoryImpl
import com.mobile.jdomain.repository.jcheckout.shipping.CheckoutShippingRepository
import com.mobile.jdomain.usecases.jcheckout.OrderSuccessUseCase
import com.mobile.remote.datasource.remote.cart.CartRemoteDataSource
import com.mobile.remote.datasource.request.jcheckout.OrderSuccessRemoteDataSource
import com.mobile.remote.datasource.request.jcheckout.payment.SelectPaymentRemoteDataSource
import com.mobile.remote.datasource.request.jcheckout.shipping.CheckoutShippingSectionsRemoteDataSource
import com.mobile.remote.model.jcheckout.payment.SelectedCheckoutPaymentOptionModel
import com.mobile.remote.model.jcheckout.shipping.SelectedShippingOptionsModel
import components.ShippingComponent
import di.AppComponent
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import modules.SelectAddressModule
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.shopserver.ShopServer
import summarymodule.SummaryViewModelModule
import testsupport.AppSignIn
import testsupport.LocalShop

/**
 * C04, C06, C09, C10: the new checkout's steps, each view model built as its fragment's module builds
 * it, for the signed-in sample customer with a tablet put in the cart by the app's cart repository.
 */
@RunWith(RobolectricTestRunner::class)
class JCheckoutTest {

    /** Signs the sample customer in and puts a tablet in the cart through the app's cart repository. */
    private fun signInWithCart(): AppComponent {
        // The add-to-cart flow is collected to its last emission and asserted successful before
        // the component is handed to the test.
        val component = AppSignIn.signIn()
        runBlocking {
            assertTrue(CartRepositoryImpl(CartRemoteDataSource(component.getApiService())).addToCart("TB200AA01-1").last().isSuccess())
        }
        return component
    }

    /** Door delivery and pay on delivery chosen, as the shipping and payment steps save them. */
    private fun chooseDeliveryAndPayment(component: AppComponent) = runBlocking {
        // Shipping is saved as "standard" with no station and no extra values, then payment id 1.
        // Each flow must end in success, so the summary loads with both choices in place.
        val shipping = CheckoutShippingRepository(CheckoutShippingSectionsRemoteDataSource(component.getApiService(), component.getDataStore()))
        assertTrue(shipping.setShippingOptions(SelectedShippingOptionsModel("standard", null, emptyMap())).last().isSuccess())
        val payment = CheckoutPaymentRepositoryImpl(SelectPaymentRemoteDataSource(component.getApiService(), component.getDataStore()))
        assertTrue(payment.setPaymentOption(SelectedCheckoutPaymentOptionModel(1)).last().isSuccess())
    }

    /** The summary step's view model as its module builds it, after delivery and payment are chosen; records its state and effect. */
    private inner class Summary(component: AppComponent) {
        /**
         * Kotlin runs property initializers and init blocks in declaration order. So the choices
         * are saved before the view model is built, and observers attach only once it exists.
         * inner gives access to the outer test's chooseDeliveryAndPayment.
         */
        init { chooseDeliveryAndPayment(component) }
        val viewModel = SummaryViewModelModule(component).viewModelProvider.get() as JCheckoutSummaryScreenViewModel
        /**
         * shown and effect hold only the latest values, so each wait must look for the particular
         * state or effect it needs.
         */
        var shown: SummaryState? = null
        var effect: SummaryEffect? = null
        init {
            viewModel.resultLiveData.observeForever { shown = it }
            viewModel.formState.observeForever { effect = it }
        }
        fun dispatchAction(event: SummaryEvent) = viewModel.dispatchAction(event)
    }

    /**
     * Lists the single saved address, submits it as the delivery address, then submits a copy
     * whose id does not exist.
     */
    @Test
    fun customerChoosesTheDeliveryAddressFromTheList() {
        val component = signInWithCart()
        val viewModel = SelectAddressModule(component).viewModelProvider.get() as SelectAddressViewModel
        var shown: SelectAddressState? = null
        var event: SelectAddressEvent? = null
        viewModel.stateLiveData.observeForever { shown = it }
        viewModel.events.observeForever { event = it }
        // Nothing is dispatched before this wait, so the address list loads as soon as the view
        // model is created.
        LocalShop.idleUntil { shown is SelectAddressState.FetchAddressesSuccess }
        val address = (shown as SelectAddressState.FetchAddressesSuccess).fetchAddressResponse!!.addresses!!.single()
        assertEquals("Amaka Obi", address.name)
        assertTrue(address.address.startsWith("5 Awolowo Road"))

        viewModel.dispatch(SelectAddressAction.SubmitSelectedAddress(address))
        LocalShop.idleUntil { event != null }
        assertEquals(SelectAddressEvent.SubmitSelectedAddressSuccess("Your delivery address was saved."), event)

        // event is reset so that only the reply to the second submission can meet the next wait,
        // not the earlier success.
        event = null
        // id + 100 differs from the only listed address's id; the reply is an error event carrying
        // the shop's message.
        viewModel.dispatch(SelectAddressAction.SubmitSelectedAddress(address.copy(id = address.id + 100)))
        LocalShop.idleUntil { event != null }
        assertEquals(SelectAddressEvent.SubmitSelectedAddressError("This address does not exist."), event)
    }

    /**
     * Loads the shipping sections and selects door delivery, waiting for the reload. It then
     * switches to pickup with no station and tries to confirm.
     */
    @Test
    fun customerChoosesDoorDeliveryAndCannotGoOnWithPickupWithoutAStation() {
        val component = signInWithCart()
        val viewModel = ShippingComponent(component).shippingViewModelProvider.get() as JCheckoutShippingViewModel
        var shown: ShippingSectionsState? = null
        val states = mutableListOf<ShippingSectionsState>()
        val effects = mutableListOf<ShippingEffect>()
        viewModel.shippingEvents.observeForever { shown = it; states += it }
        viewModel.shippingActions.observeForever { effects += it }
        // sections() is null unless the latest state is ShippingSections. options() is the
        // delivery option list within the section typed "delivery_options".
        fun sections() = (shown as? ShippingSectionsState.ShippingSections)?.shippingSectionsUiModel
        fun options() = sections()?.firstOrNull { it.type == "delivery_options" }?.deliveryOptionSection?.deliveryOptionsList

        viewModel.setShippingListener(ShippingAction.LoadShippingSections)
        LocalShop.idleUntil { options() != null }
        assertTrue(section(sections()!!, "address_info").addressSection!!.address!!.startsWith("5 Awolowo Road"))
        assertTrue(options()!!.map { it.id }.containsAll(listOf("standard", "pickup")))

        // Clearing states drops the Loading state of the first load, so the wait below can only be
        // met by a Loading that comes after the selection.
        states.clear()
        viewModel.setShippingListener(ShippingAction.OnDeliveryMethodSelected("standard", null))
        // The choice is saved, then the sections reload: wait for the reloaded sections.
        LocalShop.idleUntil { states.any { it is ShippingSectionsState.Loading } && shown is ShippingSectionsState.ShippingSections }
        assertEquals(true, options()!!.single { it.id == "standard" }.isSelected)
        // The continue button is enabled once door delivery is saved; the wait looks at the latest
        // effect only.
        LocalShop.idleUntil { effects.lastOrNull() == ShippingEffect.ChangeContinueButtonState(true) }

        // Pickup without a station is checked with no wait: the disabled-button effect and the
        // pickup option's selection are both in place as soon as the call returns.
        viewModel.setShippingListener(ShippingAction.OnDeliveryMethodSelected("pickup", null))
        assertEquals(ShippingEffect.ChangeContinueButtonState(false), effects.last())
        assertEquals(true, options()!!.single { it.id == "pickup" }.isSelected)
        // Confirming pickup with no station ends in ErrorShippingSections, carrying the message
        // about the missing station.
        viewModel.setShippingListener(ShippingAction.ConfirmShippingOptions)
        LocalShop.idleUntil { shown is ShippingSectionsState.ErrorShippingSections }
        assertEquals("Please choose a pickup station.", (shown as ShippingSectionsState.ErrorShippingSections).res.message)
    }

    /**
     * Applies a voucher from the voucher list sheet and checks the summary total drops by a tenth
     * of the subtotal. It then removes the voucher from the summary and tries an expired code.
     */
    @Test
    fun voucherFromTheListLowersTheTotalUntilRemovedAndAnExpiredOneIsRefused() {
        val component = signInWithCart()
        val summary = Summary(component)
        // Reads the section typed "cart_summary" from the latest summary state; it is null while
        // that state is anything but FetchSummarySuccess.
        fun cart() = (summary.shown as? SummaryState.FetchSummarySuccess)?.shippingSectionsUiModel?.let { section(it, "cart_summary").cartSection }

        summary.dispatchAction(SummaryEvent.ReloadSummary)
        LocalShop.idleUntil { cart() != null }
        assertNull(cart()!!.voucher)
        // total and subTotal are taken before any voucher is applied and serve as the reference
        // for both the discount and the restored total.
        val total = cart()!!.total!!
        val subTotal = cart()!!.subTotal!!

        val sheet = VoucherListComponent(component).voucherListProvider.get()
        var picked: State? = null
        sheet.getSelectionLiveData().observeForever { picked = it }
        // The sheet applies the code through its own view model, and the summary sees it only
        // after a ReloadSummary. That is why a reload follows the Success state.
        sheet.setVoucherSelectedListener(Action.ApplyVoucher("WELCOME10"))
        LocalShop.idleUntil { picked == State.Success }
        summary.dispatchAction(SummaryEvent.ReloadSummary)
        LocalShop.idleUntil { cart()?.voucher?.code == "WELCOME10" }
        // The expected total is the voucher-free total less 10% of the subtotal, within 0.01. For
        // example, a subtotal of 50000 and a total of 52000 give 52000 - 5000 = 47000.
        assertEquals(total - subTotal * 0.10, cart()!!.total!!, 0.01)

        // Applying the code already on the cart removes it from the summary. The wait needs the
        // success message and a reloaded cart with no voucher, and the total must return to the
        // reference value.
        summary.dispatchAction(SummaryEvent.ApplyVoucher("WELCOME10"))
        LocalShop.idleUntil { summary.effect is SummaryEffect.ShowSuccessMessage && cart() != null && cart()!!.voucher == null }
        assertEquals(SummaryEffect.ShowSuccessMessage("The voucher was removed."), summary.effect)
        assertEquals(total, cart()!!.total!!, 0.01)

        // An expired code leads to the FetchVoucherError state; the error message is read from the
        // effect recorded by then.
        summary.dispatchAction(SummaryEvent.ApplyVoucher("OLD2020"))
        LocalShop.idleUntil { summary.shown is SummaryState.FetchVoucherError }
        assertEquals(SummaryEffect.ShowErrorMessage("The voucher OLD2020 has expired."), summary.effect)
    }

    /**
     * Places the order from the loaded summary, then reads it back through the order success use
     * case to match its number, revenue and product.
     */
    @Test
    fun placedOrderOpensItsConfirmationWithTheSummaryTotal() {
        val component = signInWithCart()
        val summary = Summary(component)
        summary.dispatchAction(SummaryEvent.ReloadSummary)
        LocalShop.idleUntil { summary.shown is SummaryState.FetchSummarySuccess }
        val sections = (summary.shown as SummaryState.FetchSummarySuccess).shippingSectionsUiModel!!
        // The cart total and the selected payment name are read before submitting, for comparison
        // with the placed order.
        val total = section(sections, "cart_summary").cartSection!!.total!!
        assertEquals("Pay on delivery", section(sections, "payment").paymentSelectedSection!!.name)

        summary.dispatchAction(SummaryEvent.SubmitOrder)
        LocalShop.idleUntil { summary.effect is SummaryEffect.GoToOrderSuccessPage }
        val orderId = (summary.effect as SummaryEffect.GoToOrderSuccessPage).orderId

        // The confirmation is fetched with the use case built directly over the app's API service
        // and collected to its last emission.
        val confirmation = runBlocking {
            OrderSuccessUseCase(OrderSuccessRepositoryImpl(OrderSuccessRemoteDataSource(component.getApiService())))
                .loadOrderSuccess(orderId).last()
        }
        assertEquals(Resource.Status.SUCCESS, confirmation.status)
        val order = confirmation.data!!.order!!
        // orderNumber is compared as text to the id from GoToOrderSuccessPage. Revenue must equal
        // the summary total within 0.01, and the one product's SKU is the added one without its
        // "-1" suffix.
        assertEquals(orderId, order.orderNumber.toString())
        assertEquals(total, order.revenue!!.toDouble(), 0.01)
        assertEquals("TB200AA01", order.products!!.single().sku)
    }

    /**
     * single fails the test when no section, or more than one, has the type.
     */
    private fun section(sections: List<CheckoutSectionUiModel>, type: String) = sections.single { it.type == type }

    /**
     * JUnit 4 calls BeforeClass and AfterClass methods statically, hence the companion object with
     * JvmStatic; every test in the class shares the server.
     */
    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
