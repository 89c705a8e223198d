/*
 * Turns the address use case's flow of resources into screen states. loadAddresses collects the
 * flow on the injected dispatcher inside viewModelScope. It maps each LOADING, SUCCESS or ERROR
 * resource to the matching MyAccountAddressesState and posts it to state, which the view observes.
 */
package com.mobile.view.addresses.myaccountaddresses

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.addresses.Addresses
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.utils.EventType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import usecase.MyAccountAddressesRepositoryHolder

class MyAccountAddressesViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val accountUseCase: MyAccountAddressesRepositoryHolder
) : ViewModel() {

    val state = MediatorLiveData<MyAccountAddressesState>()

    fun loadAddresses() {
        // Runs until the flow completes or the ViewModel is cleared; each call starts another
        // collection, so repeated calls may post interleaved states.
        viewModelScope.launch(dispatcher) {
            accountUseCase
                .load()
                .collect { resource ->
                    when (resource.status) {
                        // postValue is used because collection may run off the main thread;
                        // several states posted before the main thread runs collapse to the last
                        // one.
                        Resource.Status.LOADING ->
                            state.postValue(MyAccountAddressesState.Loading)
                        Resource.Status.SUCCESS ->
                            state.postValue(
                                MyAccountAddressesState.MyAccountAddressesSuccess(
                                    resource.data as Addresses?
                                )
                            )
                        Resource.Status.ERROR -> {
                            // A missing code becomes 1, so the error response always carries a
                            // number.
                            state.postValue(
                                MyAccountAddressesState.MyAccountAddressesError(
                                    BaseResponse(
                                        EventType.MY_ACCOUNT_ADDRESSES,
                                        resource.code ?: 1
                                    )
                                )
                            )
                        }
                        else -> Unit
                    }
                }
        }
    }
}
