package com.mobile.jalrotor.addressbook.addresslist

import addressbook.AddressListFactory
import addresslist.AddressListInnerAddressUiModel
import com.mobile.jaccount.addressbook.addresslist.AddressListAction
import com.mobile.newFramework.objects.addressbook.MyAccountAddressFormSubmit
import com.mobile.remote.common.interceptors.LogLevel
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.shopserver.ShopServer
import testsupport.AppSignIn
import testsupport.LocalShop

/**
 * A18: the account's address book view model, as its screen's factory builds it: the customer's
 * addresses are listed, another one is made the default and the old one is deleted.
 */
@RunWith(RobolectricTestRunner::class)
class MyAccountAddressListViewModelTest {

    @Test
    fun customerMakesTheSecondAddressTheDefaultAndDeletesTheFirst() {
        val component = AppSignIn.signIn()
        runBlocking {
            component.getApiService().myAccountSubmitCreateAddress(MyAccountAddressFormSubmit(
                firstName = "Amaka", lastName = "Obi", phonePrefix = "+234", phone = "8030000000",
                address1 = "12 Marina Street", cityId = "11", regionId = "1"
            ), LogLevel.NORMAL)
        }
        val viewModel = AddressListFactory(component).viewModelProvider.get()
        var shown: AddressListEvent2? = null
        viewModel.liveData.observeForever { shown = it }
        viewModel.flow.observeForever { }
        fun listed(): List<AddressListInnerAddressUiModel>? =
            ((shown as? AddressListEvent2.FetchAddressesSuccess)?.addressListUiModel?.addresses)

        LocalShop.idleUntil { listed()?.size == 2 }
        val (first, second) = listed()!!.partition { it.default == true }.let { it.first.single() to it.second.single() }

        viewModel.dispatchAction(AddressListAction.OnMakeDefaultButtonClick(second.id))
        LocalShop.idleUntil { listed()?.singleOrNull { it.default == true }?.id == second.id }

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
