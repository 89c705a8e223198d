/*
 * Maps the orders list answer from the network into this page model, copying values across without
 * reformatting them. fromRemote builds the tracking pairs, the paging position and the order
 * lines, passing each remote item through fromRemoteItem in the list's order. fromRemoteItem
 * copies the status, the sales item with its cross-sell values flattened into the crossSell
 * fields, the product with its simples reduced to sku-only product models, the actions and the
 * return action. Any nested part that is null in the answer stays null in the model. No state is
 * kept between calls.
 */
package com.mobile.jdomain.model.orders

import com.mobile.jdomain.model.tracking.TrackingModel
import com.mobile.newFramework.objects.orders.newOrders.OrderItem
import com.mobile.newFramework.objects.orders.newOrders.OrdersRemoteResponse

/**
 * One page of the open or closed orders list: the tracking page values, the paging position and
 * the order lines of the page.
 */
data class OrdersPresentationResponse(
    val trackingInfo: List<TrackingModel>? = null,
    val paginationInfo: OrderPaginationModel? = null,
    val orders: List<OrderItemModel>? = null
) {

    /**
     * Maps the orders list answer. A null answer gives an empty page: no tracking values, no
     * paging and no orders.
     */
    object OrdersPresentationMapper {

        /**
         * Only trackingInfo falls back to an empty list, through orEmpty, when the answer, its
         * page or its tracking values are missing; paginationInfo and orders stay null in that
         * case. The answer's totalProducts becomes totalNumberOfOrders, so currentPage 2,
         * totalPages 5 and totalProducts 47 give OrderPaginationModel(2, 5, 47). In each order
         * line, a missing isMainAction or nonce becomes false. A return parameter without an item
         * number is kept as an empty entry, so three parameters give three entries in
         * webAddressParams.
         */
        fun fromRemote(remoteResponse: OrdersRemoteResponse?): OrdersPresentationResponse =
            OrdersPresentationResponse(
                trackingInfo = remoteResponse?.page?.trackingInfo?.map { tracking ->
                    TrackingModel(tracking.key, tracking.value)
                }.orEmpty(),
                paginationInfo = remoteResponse?.pagination?.let { pagination ->
                    OrderPaginationModel(
                        currentPage = pagination.currentPage,
                        totalPages = pagination.totalPages,
                        totalNumberOfOrders = pagination.totalProducts,
                    )
                },
                orders = remoteResponse?.items?.map(::fromRemoteItem),
            )

        /**
         * The same mapping as the order details' lines, with the order number that a list line
         * carries.
         */
        private fun fromRemoteItem(item: OrderItem) = OrderItemModel(
            orderNumber = item.orderNumber,
            status = item.status?.let { status ->
                OrderStatusModel(
                    type = status.type,
                    label = status.label,
                    labelTextColor = status.labelTextColor,
                    labelBackgroundColor = status.labelBackgroundColor,
                    text = status.text,
                    infoMessage = status.infoMessage,
                )
            },
            salesItem = item.salesItem?.let { salesItem ->
                OrderSalesItemModel(
                    itemNumber = salesItem.itemNumber,
                    name = salesItem.name,
                    imageUrl = salesItem.imageUrl,
                    paidPrice = salesItem.paidPrice,
                    originalPrice = salesItem.originalPrice,
                    variationName = salesItem.variationName,
                    variationValue = salesItem.variationValue,
                    quantity = salesItem.quantity,
                    isSoldOut = salesItem.isSoldOut,
                    isExpired = salesItem.isExpired,
                    crossSellName = salesItem.orderSalesCrossSell?.name,
                    crossSellImageUrl = salesItem.orderSalesCrossSell?.imageUrl,
                    crossSellQuantity = salesItem.orderSalesCrossSell?.quantity,
                    crossSellPaidPrice = salesItem.orderSalesCrossSell?.paidPrice,
                    crossSellOriginalPrice = salesItem.orderSalesCrossSell?.originalPrice,
                )
            },
            productItem = item.product?.let { product ->
                OrderProductItemModel(
                    sku = product.sku,
                    simples = product.simples?.map { OrderProductItemModel(sku = it.sku) },
                )
            },
            actions = item.actions?.map { action ->
                OrderActionModel(
                    type = action.type,
                    text = action.label,
                    reason = action.reason,
                    style = action.style,
                    isMainAction = action.isMainAction ?: false,
                )
            },
            returnAction = item.returnAction?.let { returnAction ->
                OrderActionModel(
                    quantity = returnAction.returnableQuantity,
                    webAddressUrl = returnAction.orderWebAddress?.url,
                    webAddressMethod = returnAction.orderWebAddress?.method,
                    webAddressParams = returnAction.orderWebAddress?.params?.map { param ->
                        param.itemNumber ?: ""
                    },
                    nonce = returnAction.orderWebAddress?.nonce ?: false,
                )
            },
            returnableUntil = item.returnableUntil,
            returnableOnText = item.returnableOnText,
            returnablePolicyCta = item.returnablePolicyCta,
            returnablePolicyUrl = item.returnablePolicyUrl,
        )
    }
}
