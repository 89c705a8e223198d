package com.mobile.jalrotor.addressbook.addresslist

import addressbook.AddressListFactory
import addresslist.AddressListInnerAddressUiModel
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R as MaterialR
import com.google.android.material.textfield.TextInputLayout
import com.mobile.jaccount.addressbook.addresslist.AddressListAction
import com.zando.android.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import stubs.shopserver.ShopServer
import testsupport.AppSignIn
import testsupport.DeclaredProviders
import testsupport.LocalShop

/**
 * A18: the customer adds a second address on the address book's form (saved without a postcode first, the
 * field says it is required), choosing its city from the
 * city field's list, and sees it listed without the default mark; Set as default on it tells the
 * customer so; then the address book's view model, as its screen's factory builds it, lists both,
 * makes the old one the default again and deletes the new one. Deleting the old one, now the default, from the
 * screen's row that still offers it is refused: the warning says why and the rows stay shown.
 */
@RunWith(RobolectricTestRunner::class)
class MyAccountAddressListViewModelTest {

    @Test
    fun customerAddsASecondAddressMakesItTheDefaultAndDeletesTheFirst() {
        DeclaredProviders.installInAppProcess()
        val component = AppSignIn.signIn()
        val screen = LocalShop.openAccount("MY_ACCOUNT_ADDRESSES", "Add a new address")
        LocalShop.tap(screen.window.decorView, "Add a new address")
        LocalShop.idleUntil { screen.findViewById<EditText>(R.id.first_name_input)?.text.toString() == "Amaka" }
        screen.findViewById<EditText>(R.id.phone_number_input).setText("8031112222")
        screen.findViewById<EditText>(R.id.land_in_one_line_input).setText("12 Marina Street")
        // saved without a postcode, the postcode's field says it is required
        LocalShop.tap(screen.window.decorView, "Save")
        val postcode = screen.findViewById<TextInputLayout>(R.id.city_code_layout)
        LocalShop.idleUntil { postcode.error != null }
        assertEquals("This field is required Postcode", postcode.error.toString())
        screen.findViewById<EditText>(R.id.city_code_input).setText("101233")
        // the city field's arrow opens the region's cities; a row of that list chooses one
        val city = screen.findViewById<AutoCompleteTextView>(R.id.city_dropdown)
        screen.findViewById<View>(R.id.city_layout).findViewById<View>(MaterialR.id.text_input_end_icon).performClick()
        LocalShop.idleUntil { city.isPopupShowing }
        val cities = ReflectionHelpers.getField<ListPopupWindow>(city, "mPopup").listView!!
        LocalShop.idleUntil { cities.childCount == 2 }
        cities.performItemClick(cities.getChildAt(1), 1, 1)
        assertEquals("Lekki", city.text.toString())
        LocalShop.tap(screen.window.decorView, "Save")
        LocalShop.idleUntil {
            screen.findViewById<RecyclerView>(R.id.rv_address_list)?.let { book ->
                book.scrollToPosition(1)
                LocalShop.rows(book).any {
                    it.findViewById<TextView>(R.id.tv_address_address).text.toString() == "12 Marina Street" &&
                        LocalShop.shows(it, "Lekki") && !LocalShop.shows(it, "Default address")
                }
            } == true
        }
        // Set as default on the new address says so, though the list reloads at once
        val book = screen.findViewById<RecyclerView>(R.id.rv_address_list)
        LocalShop.tap(LocalShop.rows(book).first { LocalShop.shows(it, "12 Marina Street") }, "Set as default")
        val warning = screen.findViewById<TextView>(R.id.warning_text)
        LocalShop.idleUntil { warning.isShown && warning.text.toString() == "This is now your default address." }

        val viewModel = AddressListFactory(component).viewModelProvider.get()
        var shown: AddressListEvent2? = null
        viewModel.liveData.observeForever { shown = it }
        viewModel.flow.observeForever { }
        fun listed(): List<AddressListInnerAddressUiModel>? =
            ((shown as? AddressListEvent2.FetchAddressesSuccess)?.addressListUiModel?.addresses)

        // a retry while the first page still loads lists each address once
        viewModel.dispatchAction(AddressListAction.OnRetryClick)
        LocalShop.idleUntil { listed() != null }
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, listed()!!.size)
        val (first, second) = listed()!!.partition { it.default == true }.let { it.first.single() to it.second.single() }

        viewModel.dispatchAction(AddressListAction.OnMakeDefaultButtonClick(second.id))
        LocalShop.idleUntil { listed()?.singleOrNull { it.default == true }?.id == second.id }

        // the screen, not reloaded, still offers to delete 5 Awolowo Road, now the default: the refused delete
        // says why over both rows, still shown with Add a new address
        val bin = { LocalShop.rows(book).firstOrNull { LocalShop.shows(it, "5 Awolowo Road") }?.findViewById<View>(R.id.iv_remove_bin_icon) }
        LocalShop.idleUntil { bin()?.isShown == true }
        bin()!!.performClick()
        LocalShop.idleUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_delete).performClick()
        // the looper runs without pause, as a phone's does, so the delete's loading state shows before its answer
        val refused = "Choose another default address before deleting this one."
        val end = System.currentTimeMillis() + 60_000
        while (warning.text.toString() != refused && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        assertEquals(refused, warning.text.toString())
        assertEquals(listOf(true, true, true), listOf("5 Awolowo Road", "12 Marina Street", "Add a new address").map {
            LocalShop.shows(screen.window.decorView, it)
        })

        viewModel.dispatchAction(AddressListAction.DeleteAddress(first.id))
        LocalShop.idleUntil { listed()?.size == 1 }
        assertEquals(listOf(second.id to true), listed()!!.map { it.id to it.default })
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
