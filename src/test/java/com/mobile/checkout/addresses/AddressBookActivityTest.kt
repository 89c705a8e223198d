/*
 * Drives AddressBookActivity under Robolectric against a shop server that the companion starts
 * once for the whole class. Two scenario tests sign in and open the activity. They move from the
 * address book fragment to the create and edit fragments by tapping labelled views, and fill the
 * server-built dynamic form, whose fields are keyed by names such as "address[region]". Before
 * each step acts, the helpers wait for the view model's address list, the list rows, the form or a
 * spinner's entries. The city spinner has no key of its own and is reached through the region
 * field's relatedField. The radio-list test builds its layout directly and uses neither sign-in
 * nor the server.
 */
package com.mobile.checkout.addresses

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.databinding.AddressBookBinding
import app.form.SpinnerField
import app.inbox.listeners.AddressForm
import com.mobile.checkout.addresses.addaddress.CreateAddressFragment
import com.mobile.checkout.addresses.addressbook.AddressBookFragment
import com.mobile.checkout.addresses.editaddress.EditAddressFragment
import com.mobile.components.spinner.AigSpinner
import com.mobile.newFramework.objects.addresses.Address
import com.mobile.pojo.DynamicFormViewGroup
import com.mobile.utils.RadioGroupLayoutVertical
import com.zando.android.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.shopserver.ShopServer
import testsupport.AppSignIn
import testsupport.LocalShop

/**
 * C16: the address book of the old checkout, opened from its delivery step, for the signed-in sample
 * customer: the list, a new address, an edit of it, and the choice that goes back to delivery.
 */
@RunWith(RobolectricTestRunner::class)
class AddressBookActivityTest {

    /**
     * Only this test passes "start_fragment" = "delivery", and its last assertion expects the
     * result intent's "exit" extra to be "delivery".
     */
    @Test
    fun customerAddsAndEditsAnAddressThenDeliversToIt() {
        AppSignIn.signIn()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val activity = Robolectric.buildActivity(AddressBookActivity::class.java,
            Intent(context, AddressBookActivity::class.java).putExtra("start_fragment", "delivery")).setup().get()
        var book = LocalShop.shown<AddressBookFragment>(activity)
        // The list value stays null or empty until the addresses arrive, so the contents are read
        // only after this wait.
        LocalShop.idleUntil { book.addressBookViewModel.addressList.value?.isNotEmpty() == true }
        // The sample customer starts with exactly one address, so any second entry later must come
        // from this test.
        assertEquals(listOf("5 Awolowo Road"), book.addressBookViewModel.addressList.value!!.map { it.address })

        // A new address in Lekki, Lagos: the region's cities load once the region is chosen.
        assertTrue(LocalShop.tap(book.requireView(), "Add a new address"))
        // The type argument picks the fragment to wait for. book is looked up again after each
        // save, so later waits read the fragment shown now, not the one taken earlier.
        val create = LocalShop.shown<CreateAddressFragment>(activity)
        val newForm = form(create)
        text(newForm, "address[address1]", "12 Admiralty Way")
        text(newForm, "address[phone]", "8031234567")
        choose(region(newForm), "Lagos")
        choose(city(newForm), "Lekki")
        submit(create)
        book = LocalShop.shown(activity)
        // listed finds the new address by its street, because its id is not known until the server
        // lists it.
        val added = listed(book) { it.address == "12 Admiralty Way" }
        assertEquals(listOf("Lagos", "Lekki"), listOf(added.region, added.city))

        // Its edit form shows its region and city; the street is corrected and the city changed to Ikeja.
        assertTrue(LocalShop.tap(item(book, added).root, "Edit"))
        val edit = LocalShop.shown<EditAddressFragment>(activity)
        val editForm = form(edit)
        // The edit form fills its spinners some time after it appears, so the city is changed only
        // once the form shows the saved Lagos and Lekki.
        LocalShop.idleUntil { region(editForm).selectedItem?.toString() == "Lagos" && city(editForm).selectedItem?.toString() == "Lekki" }
        assertEquals("12 Admiralty Way", (editForm.fields["address[address1]"]!!.view as EditText).text.toString())
        text(editForm, "address[address1]", "14 Admiralty Way")
        choose(city(editForm), "Ikeja")
        submit(edit)
        book = LocalShop.shown(activity)
        // Matching on the id as well as the street proves the edit changed the same address. The
        // size of 2 on the next lines shows that no new entry was made.
        val edited = listed(book) { it.id == added.id && it.address == "14 Admiralty Way" }
        assertEquals(listOf("Lagos", "Ikeja"), listOf(edited.region, edited.city))
        assertEquals(2, book.addressBookViewModel.addressList.value!!.size)

        // Choosing it sends the customer back to the delivery step.
        assertTrue(LocalShop.tap(item(book, edited).root, "Select"))
        // The activity result is read only once the activity is finishing, since the tap alone
        // does not guarantee that the result is set.
        LocalShop.idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("delivery", shadowOf(activity).resultIntent.getStringExtra("exit"))
    }

    @Test
    fun anotherRegionInTheEditFormListsOnlyItsCities() {
        AppSignIn.signIn()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val activity = Robolectric.buildActivity(AddressBookActivity::class.java, Intent(context, AddressBookActivity::class.java)).setup().get()
        var book = LocalShop.shown<AddressBookFragment>(activity)
        val home = listed(book) { it.address == "5 Awolowo Road" }
        assertTrue(LocalShop.tap(item(book, home).root, "Edit"))
        val edit = LocalShop.shown<EditAddressFragment>(activity)
        val form = form(edit)
        // Ikeja is the saved city of the sample address, so this waits for the prefill before the
        // region changes.
        LocalShop.idleUntil { city(form).selectedItem?.toString() == "Ikeja" }

        // The city chosen in Lagos is dropped, and the list holds the cities of Abuja FCT alone.
        choose(region(form), "Abuja FCT")
        // Three entries means a null first entry plus Garki and Wuse. Also requiring Garki at
        // position 1 tells Abuja's list apart from any three-entry list still left over from
        // Lagos.
        LocalShop.idleUntil { city(form).adapter.count == 3 && city(form).adapter.getItem(1)?.toString() == "Garki" }
        assertEquals(listOf(null, "Garki", "Wuse"), (0 until 3).map { city(form).adapter.getItem(it)?.toString() })
        // Position 0 is the null entry, so no city stays selected after the region changes.
        assertEquals(0, city(form).selectedItemPosition)
        choose(city(form), "Wuse")
        submit(edit)
        book = LocalShop.shown(activity)
        val moved = listed(book) { it.id == home.id && it.city == "Wuse" }
        assertEquals("Abuja FCT", moved.region)
    }

    /**
     * Checks that rebuilding with items ["Home", "Office", "Shop"] and index 1 still checks the
     * second button, after a first build of two items with the same index.
     */
    @Test
    fun formRadioListRebuiltWithTheSameChoiceShowsItChecked() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val options = View.inflate(context, R.layout.form_radiolistlayout, null) as RadioGroupLayoutVertical
        options.setItems(arrayListOf("Home", "Office"), 1)
        options.setItems(arrayListOf("Home", "Office", "Shop"), 1)
        assertTrue((options.getChildAt(1) as RadioButton).isChecked)
        assertEquals(1, options.selectedIndex)
    }

    /** The address of [book]'s list (as the server sends it) that [match] finds, once listed. */
    private fun listed(book: AddressBookFragment, match: (Address) -> Boolean): Address {
        // single fails the test if two listed addresses match, so each predicate must pick out one
        // entry.
        LocalShop.idleUntil { book.addressBookViewModel.addressList.value?.any(match) == true }
        return book.addressBookViewModel.addressList.value!!.single(match)
    }

    /** The list row of [address] once the list shows it. */
    private fun item(book: AddressBookFragment, address: Address): app.databinding.AddressItemBinding2 {
        val list = DataBindingUtil.getBinding<AddressBookBinding>(book.requireView())!!.addressList
        var row: app.databinding.AddressItemBinding2? = null
        LocalShop.idleUntil {
            // The list is measured and laid out at a fixed 1080 by 4000 pixels on every poll, so
            // that it creates child rows for items that arrived since the last try.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            // Children without an AddressItemBinding2 give null, which the safe call skips. A row
            // matches by address id, not by position.
            row = (0 until list.childCount).map { DataBindingUtil.getBinding<app.databinding.AddressItemBinding2>(list.getChildAt(it)) }
                .firstOrNull { it?.address?.id == address.id }
            row != null
        }
        return row!!
    }

    /** The dynamic form of [fragment] once the server's form is built in it. */
    private fun form(fragment: Fragment): AddressForm {
        var form: AddressForm? = null
        // The form reference is stored even while it has no fields, but the wait ends only once
        // its fields are filled, so a form returned here is never empty.
        LocalShop.idleUntil { findForm(fragment.requireView())?.dynamicForm?.also { form = it }?.fields?.isNotEmpty() == true }
        return form!!
    }

    private fun region(form: AddressForm) = form.fields["address[region]"]!!.view as AigSpinner

    /**
     * The cast to SpinnerField fails if the region field is built as another field type.
     */
    private fun city(form: AddressForm) = ((form.fields["address[region]"] as SpinnerField).relatedField.view) as AigSpinner

    /**
     * No wait is needed here, because form() returns only after the fields exist.
     */
    private fun text(form: AddressForm, key: String, value: String) = (form.fields[key]!!.view as EditText).setText(value)

    /** Selects [label] once the spinner lists it. */
    private fun choose(spinner: AigSpinner, label: String) {
        // This waits until the label is listed, because a spinner's entries, such as cities, can
        // load later.
        LocalShop.idleUntil { (0 until spinner.adapter.count).any { spinner.adapter.getItem(it)?.toString() == label } }
        // single fails on duplicate labels. The last wait confirms that the spinner really took
        // the selection.
        spinner.setSelection((0 until spinner.adapter.count).single { spinner.adapter.getItem(it)?.toString() == label })
        LocalShop.idleUntil { spinner.selectedItem?.toString() == label }
    }

    /** Taps the form's Save button. */
    private fun submit(fragment: Fragment) = LocalShop.idleUntil { LocalShop.tap(fragment.requireView(), "Save") }

    /**
     * A depth-first search returns the first DynamicFormViewGroup in view order. A null result
     * keeps form() waiting.
     */
    private fun findForm(view: View): DynamicFormViewGroup? = when (view) {
        is DynamicFormViewGroup -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findForm(view.getChildAt(it)) }
        else -> null
    }


    companion object {
        /**
         * The server is shared by all tests in the class, and lateinit requires startServer to run
         * before stopServer.
         */
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
