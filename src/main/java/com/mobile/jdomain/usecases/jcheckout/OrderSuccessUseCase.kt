/*
 * Loads the order-success response and annotates each successful result's items in place before
 * passing that same object downstream. Every item gets an isStep flag, the first and last step
 * items are marked, and "gads" items receive the response's ads as targeting. Results that are not
 * successful are passed through untouched.
 */
package com.mobile.jdomain.usecases.jcheckout

import app.checkout.model.OrderSuccessResponse
import ordersuccesscontract.OrderSuccessRepository
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.jcheckout.OrderSuccessRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OrderSuccessUseCase (orderSuccessRepository: OrderSuccessRepositoryImpl) {

    val repository: OrderSuccessRepository = orderSuccessRepository


    suspend fun loadOrderSuccess(format: String): Flow<Resource<OrderSuccessResponse>> {
        // The constructor only accepts OrderSuccessRepositoryImpl, so this cast always succeeds.
        return (repository as OrderSuccessRepositoryImpl).getOrderSuccess(format).map {
          if (it.isSuccess) {

              val possibleStepType = listOf(
                  "order_validation",
                  "payment",
                  "standard",
                  "flat",
                  "pickup",
                  "express",
                  "economy"
              )
              val possibleFinalState = listOf(
                  "success",
                  "action_more_details",
                  "reco_products_carousel",
                  "gads",
                  "ads"
              )

              // An item is a step if its type is in the step list or is not in the final-state
              // list. "payment" and an unlisted type are therefore steps, while "ads" is not.
              it.data?.items?.forEach { component ->
                  component.isStep =
                      possibleStepType.contains(component.type) || !possibleFinalState.contains(component.type)
              }

              // If no component is a step, none is marked as the first or last step.
              it.data?.items?.firstOrNull { component -> component.isStep }?.isFirstStep = true
              it.data?.items?.lastOrNull { component -> component.isStep }?.isLastStep = true

              // "gads" components get the response's ad targeting data
              it.data?.items?.filter { component -> component.type == "gads" }?.forEach {  component ->
                  component.adTargeting = it.data?.ads
              }

          }
            // The same object is emitted whether or not it was changed above.
            it
        }
    }
}
