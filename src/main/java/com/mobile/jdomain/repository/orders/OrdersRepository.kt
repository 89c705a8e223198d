/*
 * Adapts six remote order data sources to the OrdersRepository2 contract, turning raw remote
 * responses into presentation models. Every public method follows the same path:
 * performRequestData wraps a single data-source call and yields a Flow of Resource, and map
 * rewrites each emitted Resource with withData around the mapped payload. Cancellation, open-order
 * and closed-order responses go through mapper objects on the presentation types, while order
 * details and order status are mapped field by field here. All dependencies are read-only vals, so
 * the class keeps no mutable state between calls.
 */
package com.mobile.jdomain.repository.orders

import app.orders.repository.OrdersRepository2
import cancellation.CancellationOrderPresentationResponse
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.common.performRequestData
import com.mobile.jdomain.model.orders.OrderActionModel
import com.mobile.jdomain.model.orders.OrderDeliveryModel
import com.mobile.jdomain.model.orders.OrderDetailsPresentationResponse
import com.mobile.jdomain.model.orders.OrderInfoModel
import com.mobile.jdomain.model.orders.OrderItemModel
import com.mobile.jdomain.model.orders.OrderPaymentModel
import com.mobile.jdomain.model.orders.OrderProductItemModel
import com.mobile.jdomain.model.orders.OrderSalesItemModel
import com.mobile.jdomain.model.orders.OrderStatusModel
import com.mobile.jdomain.model.orders.OrderStatusPresentationResponse
import com.mobile.jdomain.model.orders.OrdersPresentationResponse
import com.mobile.jdomain.model.orders.delivery.DeliveryRalreTixModel
import com.mobile.jdomain.model.orders.delivery.DeliveryShippingAddressModel
import com.mobile.jdomain.model.orders.delivery.DeliveryShippingDetailsModel
import com.mobile.jdomain.model.tracking.TrackingModel
import com.mobile.remote.datasource.remote.orders.CancelOrderRemoteDataSource
import com.mobile.remote.datasource.remote.orders.CancellationOrderFormRemoteDataSource
import com.mobile.remote.datasource.remote.orders.ClosedOrdersRemoteDataSource
import com.mobile.remote.datasource.remote.orders.OpenOrdersRemoteDataSource
import com.mobile.remote.datasource.remote.orders.OrderDetailsRemoteDataSource
import com.mobile.remote.datasource.remote.orders.OrderStatusRemoteDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import orders.service.CancellationService
import orders.service.ClosedOrdersService
import orders.service.OpenOrdersService
import orders.service.OrderActionService
import orders.service.OrderDetailsService
import orders.service.OrderStatusService

/**
 * The constructor takes the concrete remote data source types, but the body only ever calls them
 * through the service interfaces assigned below; these assignments compile only because each data
 * source is a subtype of the matching service.
 */
class OrdersRepository(
    orderDetailsDataSource: OrderDetailsRemoteDataSource,
    openOrdersDataSource: OpenOrdersRemoteDataSource,
    closedOrdersDataSource: ClosedOrdersRemoteDataSource,
    orderStatusDataSource: OrderStatusRemoteDataSource,
    cancelOrderDataSource: CancelOrderRemoteDataSource,
    cancellationOrderFormDataSource: CancellationOrderFormRemoteDataSource,
) : OrdersRepository2 {

    /**
     * Each field narrows the constructor parameter of the same name to its service interface, so
     * the methods below see only the service operations.
     */
    private val orderDetailsDataSource: OrderDetailsService = orderDetailsDataSource
    private val openOrdersDataSource: OpenOrdersService = openOrdersDataSource
    private val closedOrdersDataSource: ClosedOrdersService = closedOrdersDataSource
    private val orderStatusDataSource: OrderStatusService = orderStatusDataSource
    private val cancelOrderDataSource: OrderActionService = cancelOrderDataSource
    private val cancellationOrderFormDataSource: CancellationService = cancellationOrderFormDataSource

    /**
     * Loads the cancellation form for an order through the form service's cancelOrder call; the
     * remote data, which may be null, is handed to CancellationOrderPresentationResponse.Mapper
     * unchanged.
     */
    override suspend fun fetchCancellationOrderForm(orderId: Long): Flow<Resource<CancellationOrderPresentationResponse>> {
        return performRequestData {
            cancellationOrderFormDataSource.cancelOrder(orderId)
        }.map { remoteResource ->
            remoteResource.withData(
                data = CancellationOrderPresentationResponse.Mapper.fromResponse(
                    response = remoteResource.data),
            )
        }
    }

    /**
     * Builds the order details screen model from five independently derived parts, each taken from
     * the same remote response.
     */
    override suspend fun fetchOrderDetails(orderId: Long): Flow<Resource<OrderDetailsPresentationResponse>> =
        performRequestData {
            orderDetailsDataSource.getOrderDetails(orderId)
        }.map { remote ->
            val remoteResponse = remote.data
            // Everything below reads through safe calls, so a Resource whose data is null still
            // maps cleanly, with the null-capable parts left null.
            val pageFormat = remoteResponse?.page
            // orEmpty makes trackingInfo the one part that is never null: a missing response, page
            // or tracking list all give an empty list, and each remaining entry becomes a
            // TrackingModel of its key and value.
            val trackingInfo = pageFormat?.trackingInfo?.map { tracking ->
                TrackingModel(tracking.key, tracking.value)
            }.orEmpty()

            // The summary is null when the response has no order; numberOfItems is taken from
            // totalProducts and totalCost from total.
            val order = remoteResponse?.order?.let { order ->
                OrderInfoModel(
                    orderNumber = order.orderNumber,
                    placedOn = order.placedOn,
                    numberOfItems = order.totalProducts,
                    totalCost = order.total,
                )
            }

            // Null when either the order or its item list is missing, otherwise one OrderItemModel
            // per remote item in the same order. Each nested object (status, sales item, product,
            // return action) is null when absent remotely, and the cross-sell fields are null
            // individually when the item has no cross-sell. Actions keep their order, with
            // isMainAction defaulting to false. In the return action, a param without an
            // itemNumber becomes an empty string rather than being dropped, so the params list
            // keeps its length, and nonce defaults to false.
            val items = remoteResponse?.order?.items?.map { item ->
                OrderItemModel(
                    status = item.status?.let { status ->
                        OrderStatusModel(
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
                            simples = product.simples?.map {
                                // Each simple is reduced to a nested product model carrying only
                                // its sku, so the product tree is at most two levels deep.
                                OrderProductItemModel(sku = it.sku)
                            },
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

            // Payment uses the same order.total as the summary's totalCost, so both always show
            // the same figure; the payment method name alone is null when paymentMethod is
            // missing.
            val payment = remoteResponse?.order?.let { order ->
                OrderPaymentModel(
                    name = order.paymentMethod?.name,
                    itemsTotalPrice = order.subTotal,
                    shippingFee = order.shippingFee,
                    customsFee = order.customsFee,
                    coupon = order.coupon,
                    totalPrice = order.total,
                    cartRules = order.cartRules,
                )
            }

            // In the pickup station block, a missing link gives empty strings for both label and
            // target instead of nulls, while the address and shipment lists are null when absent.
            // The shipment list keeps the remote order, and the remote fulfillment and
            // textFormatted fields map to fulfilment and text.
            val delivery = remoteResponse?.order?.let { order ->
                OrderDeliveryModel(
                    name = order.shippingMethod?.name,
                    ralreTix = order.ralreTix?.let { station ->
                        DeliveryRalreTixModel(
                            id = station.id,
                            name = station.name,
                            imageUrl = station.image,
                            address = station.address,
                            place = station.place,
                            city = station.city,
                            openingHours = station.openingHours,
                            linkLabel = station.link?.label ?: "",
                            linkTarget = station.link?.target ?: "",
                        )
                    },
                    shippingAddress = order.shippingAddress?.let { address ->
                        DeliveryShippingAddressModel(
                            name = address.name,
                            address1 = address.address,
                            address2 = address.address2,
                            city = address.city,
                            region = address.region,
                            postCode = address.postcode,
                            mainPhone = address.phone,
                            secondaryPhone = address.additionalPhone,
                        )
                    },
                    shippingDetails = order.shipments?.map { shipment ->
                        DeliveryShippingDetailsModel(
                            name = shipment.name,
                            title = shipment.title,
                            fulfilment = shipment.fulfillment,
                            text = shipment.textFormatted,
                        )
                    },
                )
            }

            // The parts are passed positionally, so the argument order must match the response
            // constructor: tracking, order, items, payment, delivery.
            remote.withData(OrderDetailsPresentationResponse(trackingInfo, order, items, payment, delivery))
        }

    /**
     * Builds the status screen model from the tracking list, the status list and the optional
     * link.
     */
    override suspend fun fetchOrderStatus(orderId: Long): Flow<Resource<OrderStatusPresentationResponse>> =
        performRequestData {
            // Only the orderId is sent; the remote side selects the statuses returned.
            orderStatusDataSource.getOrderStatus(orderId)
        }.map { remote ->
            val remoteResponse = remote.data
            // The tracking mapping repeats the one in fetchOrderDetails, with the same empty-list
            // fallback.
            val pageFormat = remoteResponse?.page
            // orEmpty again guarantees a non-null list even when page or trackingInfo is missing.
            val trackingInfo = pageFormat?.trackingInfo?.map { tracking ->
                TrackingModel(tracking.key, tracking.value)
            }.orEmpty()

            // Null when the response or its status list is missing; unlike the item status in
            // order details, this mapping also copies the status type.
            val statuses = remoteResponse?.statuses?.map { status ->
                OrderStatusModel(
                    type = status.type,
                    label = status.label,
                    labelTextColor = status.labelTextColor,
                    labelBackgroundColor = status.labelBackgroundColor,
                    text = status.text,
                    infoMessage = status.infoMessage,
                )
            }

            // The label and target travel together as a Pair; both a missing response (whole pair
            // null) and a missing link (pair of nulls) end as two null values at the next step.
            val link = remoteResponse?.let { response ->
                response.link?.label to response.link?.target
            }

            // The pair is unpacked with safe calls, so first and second fill the label and target
            // slots in that order.
            remote.withData(OrderStatusPresentationResponse(trackingInfo, statuses, link?.first, link?.second))
        }

    /**
     * Sends a cancellation action and maps its result with the same Mapper as
     * fetchCancellationOrderForm, so both calls produce the same presentation type.
     */
    override suspend fun cancelOrder(actionType: Int, orderId: Long, reason: String): Flow<Resource<CancellationOrderPresentationResponse>> =
        performRequestData {
            // actionType, orderId and reason are forwarded unchanged; nothing here checks that the
            // reason is non-empty.
            cancelOrderDataSource.performAction(actionType, orderId, reason)
        }.map { remote ->
            remote.withData(
                data = CancellationOrderPresentationResponse.Mapper.fromResponse(
                    response = remote.data,
                ),
            )
        }

    /**
     * Loads one page of open orders and maps it with the shared orders mapper.
     */
    override suspend fun fetchOpenOrders(page: Int?): Flow<Resource<OrdersPresentationResponse>> =
        performRequestData {
            // A null page becomes 1, so fetchOpenOrders(null) requests page 1, while
            // fetchOpenOrders(3) requests page 3; zero or negative values are passed through as
            // given.
            openOrdersDataSource.fetchOpenOrders(page ?: 1)
        }.map { remote ->
            remote.withData(
                data = OrdersPresentationResponse.OrdersPresentationMapper.fromRemote(
                    remoteResponse = remote.data,
                ),
            )
        }

    /**
     * Mirrors fetchOpenOrders for closed orders, sharing the same mapper and result type.
     */
    override suspend fun fetchClosedOrders(page: Int?): Flow<Resource<OrdersPresentationResponse>> =
        performRequestData {
            // The same page defaulting applies: null becomes 1, and any other value is sent
            // unchanged.
            closedOrdersDataSource.fetchClosedOrders(page ?: 1)
        }.map { remote ->
            remote.withData(
                data = OrdersPresentationResponse.OrdersPresentationMapper.fromRemote(
                    remoteResponse = remote.data,
                ),
            )
        }
}
