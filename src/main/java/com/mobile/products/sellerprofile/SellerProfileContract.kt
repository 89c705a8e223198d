/*
 * Defines the messages of the seller profile screen: actions go from the view into handleAction,
 * one-shot SellerEvent values come back through getEvents, and SellerProfileState values describe
 * the page through getViewState. The API also extends VelraZoPresenter, so the same object takes
 * follow intents.
 */
package com.mobile.products.sellerprofile

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.domain.model.seller.Seller
import com.mobile.jdomain.common.Resource
import com.mobile.products.velrazo.VelraZoContract

sealed class SellerProfileContract {

        sealed class SellerProfileAction {
            data class InitPage(val seller: Seller) : SellerProfileAction()
            object LoadMore : SellerProfileAction()
            /**
             * page carries the last fully visible list position, not a page number; the view model
             * compares it with the number of loaded review comments.
             */
            data class FetchSellerProfileInfo(val id: Long, val page: Int) : SellerProfileAction()
        }

        sealed class SellerEvent : SellerProfileContract() {
            object FollowCompleted: SellerEvent()
            data class ToggleVelraZo(val res: Resource<Any>): SellerEvent()
        }

        sealed class SellerProfileState {
            object LoadingState : SellerProfileState()
            data class SuccessState(val seller: Seller) : SellerProfileState()
            data class ErrorState(val errorCode: Int) : SellerProfileState()
        }

        interface SellerProfileViewModelApi : VelraZoContract.VelraZoPresenter {
            fun handleAction(action: SellerProfileAction)
            fun getEvents(): SingleEventLiveData<SellerEvent>
            fun getViewState(): MediatorLiveData<SellerProfileState>
        }
    }
