/*
 * Drives the new checkout's later steps against a local shop server that is started before each
 * test and stopped after it. Each test signs in, adds one product through the cart repository, and
 * builds a step's view model through the module or component its screen uses. The test observes
 * that view model's LiveData with observeForever, records states and effects into local variables
 * or lists, dispatches actions, and then uses LocalShop.idleUntil to wait on predicates over what
 * was recorded. Steps that an earlier screen would complete are done directly through the shipping
 * and payment repositories. The card payment test plays the web view's part itself with plain HTTP
 * requests to the page URL the view model hands out.
 */
package com.mobile.jcheckout

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.FrameLayout
import app.checkout.di.PaymentModule as ExternalPaymentModule
import app.shipment.ShipmentAdapter
import app.shipment.ShipmentViewHolder
import com.mobile.jcheckout.address.SelectAddressState
import com.mobile.jcheckout.address.SelectAddressViewModel
import com.mobile.jcheckout.createAddress.CreateAddressEffect
import com.mobile.jcheckout.createAddress.CreateAddressEvent
import com.mobile.jcheckout.createAddress.CreateAddressViewState
import com.mobile.jcheckout.createAddress.FormFieldKey
import com.mobile.jcheckout.createAddress.JCheckoutAddressFormViewModel
import com.mobile.jcheckout.externalPayment.ExternalPaymentAction
import com.mobile.jcheckout.externalPayment.ExternalPaymentEvent
import com.mobile.jcheckout.ordersuccess.AdsDataSource
import com.mobile.jcheckout.ordersuccess.OpenOrdersContract
import com.mobile.jcheckout.ordersuccess.OrderSuccessViewState
import com.mobile.jcheckout.payment.JCheckoutPaymentViewModel
import com.mobile.jcheckout.payment.PaymentAction
import com.mobile.jcheckout.payment.PaymentState
import com.mobile.jcheckout.ralreTix.JCheckoutRalreTixViewModel
import com.mobile.jcheckout.ralreTix.RalreTixAction
import com.mobile.jcheckout.ralreTix.RalreTixEvent
import com.mobile.jcheckout.ralreTix.RalreTixState
import com.mobile.jcheckout.summary.JCheckoutSummaryScreenViewModel
import com.mobile.jcheckout.summary.SummaryEffect
import com.mobile.jcheckout.summary.SummaryEvent
import com.mobile.jcheckout.summary.SummaryState
import com.mobile.jdomain.repository.cart.CartRepositoryImpl
import com.mobile.jdomain.repository.jcheckout.payment.CheckoutPaymentRepositoryImpl
import com.mobile.jdomain.repository.jcheckout.shipping.CheckoutShippingRepository
import com.mobile.remote.datasource.remote.cart.CartRemoteDataSource
import com.mobile.remote.datasource.request.jcheckout.payment.SelectPaymentRemoteDataSource
import com.mobile.remote.datasource.request.jcheckout.shipping.CheckoutShippingSectionsRemoteDataSource
import com.mobile.remote.model.jcheckout.Shipment
import com.mobile.remote.model.jcheckout.payment.SelectedCheckoutPaymentOptionModel
import com.mobile.remote.model.jcheckout.shipping.SelectedShippingOptionsModel
import components.AddressViewModelModule
import di.AppComponent
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import modules.PaymentModule
import modules.RalreTixModule
import modules.SelectAddressModule
import ordersuccess.di.OrderSuccessComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.shopserver.ShopServer
import summarymodule.SummaryViewModelModule
import testsupport.AppSignIn
import testsupport.LocalShop
import java.net.HttpURLConnection
import java.net.URL

/**
 * C05, C07, C08, C11, C12: the new checkout's address form, pickup stations, payment methods,
 * external card payment and order confirmation (with the store rating prompt), each view model built as its fragment's module
 * builds it, for the signed-in sample customer with a tablet in the cart. A fresh shop per test.
 */
@RunWith(RobolectricTestRunner::class)
class JCheckoutStepsTest {

    /**
     * Assigned in startServer before each test and stopped in stopServer after it, so the lateinit
     * field is set whenever a test body runs.
     */
    private lateinit var server: ShopServer

    @Before fun startServer() { server = LocalShop.start() }

    @After fun stopServer() = server.stop()

    /**
     * Returns the signed-in app component that the step view models here are built from.
     * runBlocking collects the add-to-cart flow to its last emission and asserts that emission
     * succeeded, so a failed add stops the test here rather than at a later, empty-cart step.
     */
    private fun signInWithCart(): AppComponent {
        val component = AppSignIn.signIn()
        runBlocking {
            assertTrue(CartRepositoryImpl(CartRemoteDataSource(component.getApiService())).addToCart("TB200AA01-1").last().isSuccess())
        }
        return component
    }

    /** Door delivery and the payment method [paymentId] chosen, as the shipping and payment steps save them. */
    private fun chooseDeliveryAndPayment(component: AppComponent, paymentId: Int) = runBlocking {
        // Both repositories are built over the component's API service and data store. Shipping is
        // saved first with the "standard" option, no station and no extra values, then payment
        // with the given id. Each flow must end in success before the test continues, so view
        // models built afterwards read these saved choices.
        val shipping = CheckoutShippingRepository(CheckoutShippingSectionsRemoteDataSource(component.getApiService(), component.getDataStore()))
        assertTrue(shipping.setShippingOptions(SelectedShippingOptionsModel("standard", null, emptyMap())).last().isSuccess())
        val payment = CheckoutPaymentRepositoryImpl(SelectPaymentRemoteDataSource(component.getApiService(), component.getDataStore()))
        assertTrue(payment.setPaymentOption(SelectedCheckoutPaymentOptionModel(paymentId)).last().isSuccess())
    }

    /** Places the order from the summary screen's view model; returns the effect it ends with. */
    private fun placeOrder(component: AppComponent): SummaryEffect {
        // A fresh summary view model. Its state is kept as the latest value only, while effects go
        // into a list so that an effect followed by another is not lost.
        val summary = SummaryViewModelModule(component).viewModelProvider.get() as JCheckoutSummaryScreenViewModel
        var shown: SummaryState? = null
        val effects = mutableListOf<SummaryEffect>()
        summary.resultLiveData.observeForever { shown = it }
        summary.formState.observeForever { effects += it }
        // The wait below keeps SubmitOrder from being dispatched before FetchSummarySuccess has
        // arrived.
        summary.dispatchAction(SummaryEvent.ReloadSummary)
        LocalShop.idleUntil { shown is SummaryState.FetchSummarySuccess }
        summary.dispatchAction(SummaryEvent.SubmitOrder)
        // Either effect ends placement: payment id 1 (pay on delivery) leads to
        // GoToOrderSuccessPage and id 2 (card payment) to GoToExternalPayment. Callers cast the
        // result to the one they expect, so the other fails the test with a ClassCastException.
        LocalShop.idleUntil { effects.any { it is SummaryEffect.GoToOrderSuccessPage || it is SummaryEffect.GoToExternalPayment } }
        return effects.last { it is SummaryEffect.GoToOrderSuccessPage || it is SummaryEffect.GoToExternalPayment }
    }

    /** The delivery addresses as the address step lists them. */
    private fun deliveryAddresses(component: AppComponent): SelectAddressState.FetchAddressesSuccess {
        // No action is dispatched before the wait, so the list loads as the view model is created.
        // A new view model is built per call, so the listing reflects what was saved before the
        // call.
        val viewModel = SelectAddressModule(component).viewModelProvider.get() as SelectAddressViewModel
        var shown: SelectAddressState? = null
        viewModel.stateLiveData.observeForever { shown = it }
        LocalShop.idleUntil { shown is SelectAddressState.FetchAddressesSuccess }
        return shown as SelectAddressState.FetchAddressesSuccess
    }

    /**
     * Walks the address form: the region list, a refused blank first name, a saved new address,
     * and an edit of that address through a second form view model opened on its id.
     */
    @Test
    fun customerAddsAnAddressInCheckoutThenEditsIt() {
        val component = signInWithCart()
        val form = AddressViewModelModule(component).formViewModelProvider.get() as JCheckoutAddressFormViewModel
        var shown: CreateAddressViewState? = null
        val effects = mutableListOf<CreateAddressEffect>()
        form.formData.observeForever { shown = it }
        form.formState.observeForever { effects += it }
        // Only the first name and first address line vary between submissions; the last name,
        // phone and remaining fields stay the same each time.
        fun submit(firstName: String, address1: String) = CreateAddressEvent.OnSubmitFormCTAButtonClick(
            firstName, "Bello", "+234", "8031234567", null, null, address1, null, "900288", false
        )

        // OnScreenLoaded fetches the empty form. The region options come from its ui model, and
        // the !! chain fails the test if any part is missing.
        form.onFormAction(CreateAddressEvent.OnScreenLoaded)
        LocalShop.idleUntil { shown is CreateAddressViewState.FetchAddressFormSuccess }
        val regions = (shown as CreateAddressViewState.FetchAddressFormSuccess).uiModel!!.regionInput!!.options!!
        assertEquals(listOf("Lagos", "Abuja FCT", "Oyo"), regions.map { it.label })

        // a blank mandatory field is refused on the form, before anything is sent
        form.onFormAction(CreateAddressEvent.OnRegionSelected("2"))
        // Region "2" and city "22" are chosen before any submit; the edit form later shows city
        // "22" again as the saved value.
        form.onFormAction(CreateAddressEvent.OnCitySelected("22"))
        // Asserted with no wait: the effect must be produced within the onFormAction call itself,
        // must be the only effect, and must name the field key with its label.
        form.onFormAction(submit("", "8 Aminu Kano Crescent"))
        assertEquals(listOf(CreateAddressEffect.ShowEmptyMandatoryInputError(FormFieldKey.FirstNameField, "First name")), effects)

        form.onFormAction(submit("Musa", "8 Aminu Kano Crescent"))
        // The error is the first recorded effect, so a second one is the reply to the valid
        // submission.
        LocalShop.idleUntil { effects.size == 2 }
        assertEquals(CreateAddressEffect.ShowSuccessMessage("Your address was saved."), effects.last())
        // The new address is found by its first line's prefix. single also proves it is listed
        // once, and its name joins first and last name with a space.
        val created = deliveryAddresses(component).fetchAddressResponse!!.addresses!!.single { it.address.startsWith("8 Aminu Kano Crescent") }
        assertEquals("Musa Bello", created.name)

        // the edit form opens with the saved values and saves the change
        val edit = AddressViewModelModule(component).formViewModelProvider.get() as JCheckoutAddressFormViewModel
        var editShown: CreateAddressViewState? = null
        val editEffects = mutableListOf<CreateAddressEffect>()
        edit.formData.observeForever { editShown = it }
        edit.formState.observeForever { editEffects += it }
        // FetchEditAddress with the saved id fills this second form from that address, instead of
        // the empty form OnScreenLoaded gives.
        edit.onFormAction(CreateAddressEvent.FetchEditAddress(created.id))
        LocalShop.idleUntil { editShown is CreateAddressViewState.FetchAddressFormSuccess }
        val loaded = (editShown as CreateAddressViewState.FetchAddressFormSuccess).uiModel!!
        assertEquals("Musa", loaded.firstNameInput!!.value)
        assertEquals("22", loaded.cityInput!!.value)
        edit.onFormAction(submit("Musa", "10 Aminu Kano Crescent"))
        // editEffects starts empty, so the first effect is the save's reply; single then proves no
        // other effect came with it.
        LocalShop.idleUntil { editEffects.isNotEmpty() }
        assertEquals(CreateAddressEffect.ShowSuccessMessage("Your address was saved."), editEffects.single())
        // The unchanged id now lists the new first line, so the edit changed the stored address
        // under its existing id.
        assertTrue(deliveryAddresses(component).fetchAddressResponse!!.addresses!!.single { it.id == created.id }.address.startsWith("10 Aminu Kano Crescent"))
    }

    /**
     * Walks pickup station choice: the region's stations on open, another region's cities, one
     * city's stations, and selecting a station. The station then reads as selected when fetched
     * again.
     */
    @Test
    fun customerPicksAPickupStationOfAnotherRegionsCity() {
        val component = signInWithCart()
        val viewModel = RalreTixModule(component).viewModelProvider.get() as JCheckoutRalreTixViewModel
        val states = mutableListOf<RalreTixState>()
        val events = mutableListOf<RalreTixEvent>()
        // States and events are both kept in full. The waits check only the latest state, because
        // earlier states of other kinds stay in the list.
        viewModel.stationsLiveData.observeForever { states += it }
        viewModel.stationsFlow.observeForever { events += it }

        // the stations of the delivery address's region (Lagos) come first
        viewModel.setStationsCallback(RalreTixAction.GetRegionsCitiesAndRalreTix)
        LocalShop.idleUntil { states.lastOrNull() is RalreTixState.RegionsCitiesAndRalreTix }
        val first = (states.last() as RalreTixState.RegionsCitiesAndRalreTix).fetchRalreTixModel
        assertEquals(listOf("Ikeja Pickup Station", "Lekki Pickup Station"), first.pickupStations()!!.map { it.name })

        // Region id 2 is asked for its cities; the city named "Wuse" is picked out by name, and
        // its id is used below.
        viewModel.setStationsCallback(RalreTixAction.GetCitiesByRegionId(2))
        LocalShop.idleUntil { states.lastOrNull() is RalreTixState.CitiesList }
        val wuse = (states.last() as RalreTixState.CitiesList).cities.single { it.name() == "Wuse" }

        // Clearing the recorded states first means the wait sees only this request's
        // PickupStations state. Without it, the first call's state would satisfy the second wait
        // before the refreshed list arrives.
        fun stationsOfWuse(): List<pickupmodel.PickupStation> {
            states.clear()
            viewModel.setStationsCallback(RalreTixAction.GetPickupStationsByCityId(wuse.id()!!))
            LocalShop.idleUntil { states.lastOrNull() is RalreTixState.PickupStations }
            return (states.last() as RalreTixState.PickupStations).fetchRalreTixModel.pickupStations()!!
        }
        val station = stationsOfWuse().single()
        assertEquals("Wuse Pickup Station", station.name)
        assertEquals(false, station.isSelected)

        // The station id is asserted non-null and converted with toInt for the action. Selection
        // is answered by one ShippingSelectedEvent on the event stream, not by a state.
        viewModel.setStationsCallback(RalreTixAction.SetPickupStationsById(station.id!!.toInt()))
        LocalShop.idleUntil { events.isNotEmpty() }
        assertEquals(RalreTixEvent.ShippingSelectedEvent, events.single())
        // Fetching the city's stations again shows the same station selected, where it was
        // unselected before.
        assertEquals(true, stationsOfWuse().single().isSelected)
    }

    /**
     * Checks the payment step with pay on delivery already saved. It covers the options listed,
     * the wallet disabled with its balance and reason, and saving card payment instead.
     */
    @Test
    fun paymentStepShowsTheMethodsWithTheWalletBalanceTooLowForTheOrderAndSavesTheChoice() {
        val component = signInWithCart()
        chooseDeliveryAndPayment(component, 1)
        val viewModel = PaymentModule(component).viewModelProvider.get() as JCheckoutPaymentViewModel
        var shown: PaymentState? = null
        viewModel.loadingState.observeForever { shown = it }
        // Flattens the options of every group in the single section typed "payment_groups". It
        // returns null until the latest state is FetchPaymentOptionsSuccess, which the waits rely
        // on.
        fun options() = (shown as? PaymentState.FetchPaymentOptionsSuccess)?.response
            ?.single { it.type == "payment_groups" }?.paymentSection?.paymentGroups?.flatMap { it.paymentOptions!! }

        // OnBackPressed is the action dispatched here to get the options loaded; the wait needs a
        // success state to be shown.
        viewModel.onPaymentMethodSelected(PaymentAction.OnBackPressed)
        LocalShop.idleUntil { options() != null }
        assertEquals(listOf("Pay on delivery", "Card payment", "Shop wallet"), options()!!.map { it.name })
        // Pay on delivery is selected because chooseDeliveryAndPayment saved id 1 before the view
        // model was built.
        assertEquals(true, options()!!.single { it.name == "Pay on delivery" }.selected)
        val wallet = options()!!.single { it.name == "Shop wallet" }
        // The wallet is listed but disabled. Its description carries the balance and its
        // unAvailable part the reason; both are checked by prefix or substring, since the test
        // fixes no amounts.
        assertEquals(true, wallet.disable)
        assertTrue(wallet.description!!.startsWith("Balance: "))
        assertTrue(wallet.unAvailable!!.description!!.contains("is too low for this order"))

        // Choosing id 2 saves card payment. The wait is for the reloaded options showing it
        // selected, after which pay on delivery reads unselected.
        viewModel.onPaymentMethodSelected(PaymentAction.OnPaymentOptionSelected(SelectedCheckoutPaymentOptionModel(2)))
        LocalShop.idleUntil { options()?.single { it.name == "Card payment" }?.selected == true }
        assertEquals(false, options()!!.single { it.name == "Pay on delivery" }.selected)
    }

    /**
     * Places a card-payment order and follows the payment page to its end as a web view would. It
     * then checks the view model's events for the page URL, the finished page and a mailto link.
     */
    @Test
    fun cardPaymentOnTheProvidersPageLeadsToTheOrderConfirmation() {
        val component = signInWithCart()
        chooseDeliveryAndPayment(component, 2)
        // With payment id 2 saved, placing the order must end in GoToExternalPayment; the cast
        // fails the test on any other effect.
        val external = placeOrder(component) as SummaryEffect.GoToExternalPayment
        assertEquals("Card payment", external.selectedPayment)

        // ExternalPaymentModule is an import alias for app.checkout.di.PaymentModule, kept apart
        // from modules.PaymentModule used in the payment test.
        val viewModel = ExternalPaymentModule(component).paymentViewModelProvider.get()
        val events = mutableListOf<ExternalPaymentEvent>()
        viewModel.getViewModel().observeForever { events += it }
        // StartCheckoutPayment passes the payment data and name from the summary's effect. The
        // view model answers with a single PostUrlGetMethod event holding the page URL.
        viewModel.setListener(ExternalPaymentAction.StartCheckoutPayment(external.payment, external.selectedPayment))
        LocalShop.idleUntil { events.isNotEmpty() }
        val pageUrl = (events.single() as ExternalPaymentEvent.PostUrlGetMethod).url

        // the customer pays on the provider's page (the web view's part), which ends on the success page
        val page = URL(pageUrl).openConnection() as HttpURLConnection
        assertEquals(200, page.responseCode)
        // Everything after the first "order=" is taken as the order number, so this expects order
        // to be the URL's last query parameter.
        val orderNumber = pageUrl.substringAfter("order=")
        // The form is posted to the page's path without its query, carrying the order number and a
        // card number as a form body.
        val pay = URL(pageUrl.substringBefore("?")).openConnection() as HttpURLConnection
        pay.requestMethod = "POST"
        pay.doOutput = true
        pay.outputStream.use { it.write("order=$orderNumber&card=4111111111111111".toByteArray()) }
        assertEquals(200, pay.responseCode)
        // url is read after responseCode, so it is the address the POST ended on after any
        // redirect the connection followed. That address is what the web view would report as
        // finished.
        val finishedUrl = pay.url.toString()

        // OnPageFinished with that address must lead to GoToOrderSuccessPage carrying the order
        // number taken from the page URL.
        viewModel.setListener(ExternalPaymentAction.OnPageFinished(finishedUrl))
        LocalShop.idleUntil { events.size == 2 }
        assertEquals(ExternalPaymentEvent.GoToOrderSuccessPage(orderNumber), events.last())

        // the page's mail link goes to the mail app instead of loading in the web view
        val mail = Uri.parse("mailto:help@shop.example")
        // The expected LoadUrl pairs the same Uri with Intent.ACTION_SENDTO and false. Every event
        // is kept in the list, so the wait is for the third one.
        viewModel.setListener(ExternalPaymentAction.OnLoad(mail, null, null))
        LocalShop.idleUntil { events.size == 3 }
        assertEquals(ExternalPaymentEvent.LoadUrl(mail, Intent.ACTION_SENDTO, false), events.last())
    }

    /**
     * Places a pay-on-delivery order, loads its confirmation through the order success view model,
     * then checks the event that follows.
     */
    @Test
    fun confirmationShowsThePlacedOrderAndAsksToRateTheApp() {
        val component = signInWithCart()
        chooseDeliveryAndPayment(component, 1)
        // Only the order id from GoToOrderSuccessPage is carried over to the confirmation view
        // model.
        val orderId = (placeOrder(component) as SummaryEffect.GoToOrderSuccessPage).orderId

        val viewModel = OrderSuccessComponent(component).orderSuccessProvider.get()
        var shown: OrderSuccessViewState? = null
        val events = mutableListOf<AdsDataSource>()
        viewModel.liveData.observeForever { shown = it }
        viewModel.events.observeForever { events += it }
        // FetchOrder loads the confirmation items. The success item's text repeats the order id,
        // and the payment item's title names the saved method.
        viewModel.registerListener(OpenOrdersContract.FetchOrder(orderId))
        LocalShop.idleUntil { shown is OrderSuccessViewState.OrderSuccess }
        val items = (shown as OrderSuccessViewState.OrderSuccess).items!!
        assertEquals("Your order number is $orderId.", items.first { it.type == "success" }.text)
        assertEquals("Payment method: Pay on delivery", items.single { it.type == "payment" }.title)

        // the store rating prompt comes after the first order
        viewModel.registerListener(OpenOrdersContract.DeleteAddress)
        // DeleteAddress dispatched on the same view model must yield exactly one event,
        // FailureEffect.
        LocalShop.idleUntil { events.isNotEmpty() }
        assertEquals(AdsDataSource.FailureEffect, events.single())
    }

    /**
     * Binds one shipment row directly through the adapter, with no shop or sign-in. A shipment
     * with a name but no fulfillment value shows the name followed by a space and nothing after
     * it.
     */
    @Test
    fun confirmationShowsAShipmentThatHasNoFulfillment() {
        // A set-up activity gives the FrameLayout a real context to inflate the row into.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val shipments = ShipmentAdapter().apply { shipments = listOf(Shipment(name = "Fulfilled by", title = "Shipment 1")) }
        // View type 0 is passed, and the holder is cast to ShipmentViewHolder to reach its
        // binding.
        val row = shipments.onCreateViewHolder(FrameLayout(screen), 0) as ShipmentViewHolder
        shipments.onBindViewHolder(row, 0)
        assertEquals("Fulfilled by ", row.binding.tvShippingInfo.text.toString())
    }
}
