/*
 * Declares each shop endpoint as a suspend method that Retrofit turns into one HTTP request,
 * parsing the answer into the envelope; a non-2xx status makes the call throw instead of
 * returning. Paths have no leading slash, so they are appended to the base path, whose trailing
 * slash they rely on. Several paths take an id or code that comes from an earlier answer, such as
 * a region and then a city for pickup stations. Two names, fetchAddresses and removeVoucher, are
 * overloads that differ only in their parameters, and the argument list decides which endpoint is
 * called.
 */
package com.mobile.remote

import address.response.FetchAddressResponse as MyAccountAddressesResponse
import addresses.response.FetchAddressResponse
import app.checkout.model.OrderSuccessResponse
import app.checkout.model3.FetchPaymentOptionsResponse
import app.checkout5.FetchSummaryResponse
import checkout.model.OrderResponse
import checkoutmodel.AddressFormMode
import checkoutmodel.CartWidgetUpdater
import com.mobile.newFramework.forms.Form
import com.mobile.newFramework.objects.addressbook.MyAccountAddressForm
import com.mobile.newFramework.objects.addressbook.MyAccountAddressFormSubmit
import com.mobile.newFramework.objects.addresses.Addresses
import com.mobile.newFramework.objects.addresses.PhonePrefixes
import com.mobile.newFramework.objects.calnolor.CalnoLorResponseDTO
import com.mobile.newFramework.objects.cart.CartActionEntity
import com.mobile.newFramework.objects.cart.CartActionResponse
import com.mobile.newFramework.objects.cart.CartFinishEntity
import com.mobile.newFramework.objects.cart.CartResponse
import com.mobile.newFramework.objects.catalog.SponsoredList
import com.mobile.newFramework.objects.category.CategoriesResponse
import com.mobile.newFramework.objects.checkout.CheckoutStepFinish
import com.mobile.newFramework.objects.checkout.CheckoutStepObject
import com.mobile.newFramework.objects.checkout.Cities
import com.mobile.newFramework.objects.checkout.MultiStepAddresses
import com.mobile.newFramework.objects.checkout.MultiStepPayment
import com.mobile.newFramework.objects.checkout.MultiStepShipping
import com.mobile.newFramework.objects.checkout.PickupStationsEntity
import com.mobile.newFramework.objects.checkout.Regions
import com.mobile.newFramework.objects.configs.ApiInformation
import com.mobile.newFramework.objects.configs.CountryConfigs
import com.mobile.newFramework.objects.configs.LiveChatData
import com.mobile.newFramework.objects.filtersmodule.CatalogFiltersPage
import com.mobile.newFramework.objects.home.RecommendationInfiniteScroll
import com.mobile.newFramework.objects.inbox.CustomerNotifications
import com.mobile.newFramework.objects.inbox.Inbox
import com.mobile.newFramework.objects.links.ExternalLinksSection
import com.mobile.newFramework.objects.login.LoginResponse
import com.mobile.newFramework.objects.login.NonceResponse
import com.mobile.newFramework.objects.newsfeed.NewsFeedRemoteResponse
import com.mobile.newFramework.objects.orders.newOrders.OrderDetailsRemoteResponse
import com.mobile.newFramework.objects.orders.newOrders.OrderStatusRemoteResponse
import com.mobile.newFramework.objects.orders.newOrders.OrdersRemoteResponse
import com.mobile.newFramework.objects.orders.newOrders.cancellation.CancellationOrderRemoteResponse
import com.mobile.newFramework.objects.pay.WalletBalance
import com.mobile.newFramework.objects.product.OfferListObject
import com.mobile.newFramework.objects.product.ValidProductList
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.newFramework.objects.product.reviews.ProductRatingPage
import com.mobile.newFramework.objects.product.seller.SellerFollowResponseDTO
import com.mobile.newFramework.objects.productsmodule.ProductsCatalogDTO
import com.mobile.newFramework.objects.productsmodule.delivery.DeliveryDTO
import com.mobile.newFramework.objects.ratings.MyRatings
import com.mobile.newFramework.objects.recommendations.RecommendationsStrategyRemoteResponse
import com.mobile.newFramework.objects.recommendations.RecommendationsUserRemoteResponse
import com.mobile.newFramework.objects.recommendations.RecommendedRemoteResponse
import com.mobile.newFramework.objects.search.SearchSuggestions
import com.mobile.newFramework.objects.statics.StaticPage
import com.mobile.newFramework.objects.tallanex.TallaNexRemoteResponse
import com.mobile.newFramework.objects.vouchers.VoucherResponse
import com.mobile.newFramework.objects.wishlist.WishList
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.remote.common.interceptors.LogLevel
import com.mobile.remote.model.jcheckout.payment.SelectedCheckoutPaymentOptionModel
import com.mobile.remote.model.jcheckout.ralreTix.SetRalreTixModel
import com.mobile.remote.model.jcheckout.shipping.SelectedShippingOptionsModel
import com.mobile.remote.model.jcheckout.summary.AddVoucherModel
import com.mobile.remote.model.jcheckout.summary.CreateOrderModel
import pickupmodel.RalreTixModel2
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Tag
import retrofit2.http.Url

/**
 * The shop API. Every path is relative to the base URL that AigApiProvider builds from
 * AigRestContract (host + "/mobapi/v2.22/"), and every answer is the BaseResponse envelope.
 * Form posts use the bracketed keys the callers build; the newer checkout sends JSON bodies and
 * the device's advertising id as a header. A LogLevel argument is a request tag that
 * RequestLoggingInterceptor reads to mask the values it logs.
 */
interface AigApiInterface {

    // Start-up and configuration

    @GET("main/apiinformation/")
    suspend fun getApiInformation(): BaseResponse<ApiInformation>

    @GET("main/configurations/")
    suspend fun getCountryConfigurations(): BaseResponse<CountryConfigs>

    @FormUrlEncoded
    @POST("main/pushtoken/")
    suspend fun updatePushToken(
        @Field("token") token: String,
        @Field("operating_system") operatingSystem: String,
    ): BaseResponse<Unit>

    @GET("main/externallinks/")
    suspend fun getExternalLinks(): BaseResponse<ExternalLinksSection>

    /**
     * seller_id goes in the query string, so for sellerId "42" the request is
     * main/livechat/?seller_id=42.
     */
    @GET("main/livechat/")
    suspend fun getLiveChatUrl(@Query("seller_id") sellerId: String): BaseResponse<LiveChatData>

    /**
     * Each entry of params becomes one form field, and an empty map sends an empty form body.
     */
    @FormUrlEncoded
    @POST("main/affiliate/")
    suspend fun trackAffiliate(@FieldMap params: Map<String, String>): BaseResponse<Void?>

    /** Static pages live right under the base path: mobapi/v2.22/<page>. */
    @GET("{page}")
    suspend fun getStaticPage(@Path(value = "page", encoded = true) page: String): BaseResponse<StaticPage>

    /** [url] already holds the base path ("/mobapi/v2.22/<page>"). */
    @GET
    suspend fun getStaticPageWithoutPrefix(@Url url: String): BaseResponse<StaticPage>

    // Home, catalog and search

    @GET("main/home/")
    suspend fun home(): BaseResponse<ProductsCatalogDTO>

    /** [path] is the catalog query as "key/value/" segments. */
    @GET("catalog/products/{path}")
    suspend fun getProductsCatalog(@Path(value = "path", encoded = true) path: String): BaseResponse<ProductsCatalogDTO>

    /**
     * encoded = true inserts path unchanged, so its slashes stay segment separators: "a/b/"
     * requests catalog/filters/a/b/, whereas without it each slash would be sent as %2F.
     */
    @GET("catalog/filters/{path}")
    suspend fun getCatalogFilters(@Path(value = "path", encoded = true) path: String): BaseResponse<CatalogFiltersPage>

    @GET("catalog/categories/")
    suspend fun getMainCategories(): BaseResponse<CategoriesResponse>

    @GET("catalog/categories/{categoryId}/")
    suspend fun getSubCategories(@Path("categoryId") categoryId: String): BaseResponse<CategoriesResponse>

    /**
     * q carries the text as given, percent-encoded, so "red shoes" goes out as q=red%20shoes.
     */
    @GET("search/suggestions/")
    suspend fun getSearchSuggestions(@Query("q") query: String): BaseResponse<SearchSuggestions>

    /**
     * A list field repeats its key once per element: ["A","B"] sends products[]=A&products[]=B,
     * and an empty list sends no field.
     */
    @FormUrlEncoded
    @POST("catalog/validate/")
    suspend fun validateProducts(@Field("products[]") products: ArrayList<String>): BaseResponse<ValidProductList?>

    /**
     * Uses the same encoded "key/value/" path form as the catalog calls.
     */
    @GET("catalog/sponsoredproducts/{path}")
    suspend fun getSponsoredProducts(@Path(value = "path", encoded = true) path: String): BaseResponse<SponsoredList>

    /** [url] is the impression URL the sponsored results carry; it keeps its own host. */
    @Headers("Request-Type: MABAYA-Tracking")
    @GET
    suspend fun trackSponsorProducts(@Url url: String): BaseResponse<Unit>

    /**
     * strategy fills the path segment while sku and page_type go in the query: strategy "x", sku
     * "S1" and page type "pdp" give recommendations/strategy/x/?sku=S1&page_type=pdp.
     */
    @GET("recommendations/strategy/{strategy}/")
    suspend fun getRecommendationsStrategy(
        @Path("strategy") strategy: String,
        @Query("sku") sku: String,
        @Query("page_type") pageType: String,
    ): BaseResponse<RecommendationsStrategyRemoteResponse>

    /**
     * Both ints are sent in decimal, so page 2 with perPage 20 gives ?page=2&per_page=20.
     */
    @GET("recommendations/user/")
    suspend fun getRecommendationsUser(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): BaseResponse<RecommendationsUserRemoteResponse>

    @GET("recommendations/home/")
    suspend fun getRecommendation(@Query("page") page: Int): BaseResponse<RecommendationInfiniteScroll>

    @GET("recommendations/products/")
    suspend fun getRecommendedProducts(): BaseResponse<RecommendedRemoteResponse>

    // Product

    /** [path] is the product query as "key/value/" segments, e.g. "sku/ABC123/". */
    @GET("catalog/detail/{path}")
    suspend fun getProductDetail(@Path(value = "path", encoded = true) path: String): BaseResponse<ProductComplete>

    /**
     * Both parameters are nullable and Retrofit leaves out a null query parameter, so a null
     * cityId sends only ?sku=…, two nulls send the bare path, and the payload may be null too.
     */
    @GET("catalog/delivery/")
    suspend fun getProductDetailDelivery(
        @Query("sku") sku: String?,
        @Query("city_id") cityId: Int?,
    ): BaseResponse<DeliveryDTO?>

    /**
     * Paged by page number, with sku as a query value rather than a path segment.
     */
    @GET("catalog/reviews/")
    suspend fun getPdvRatingReviews(
        @Query("sku") sku: String,
        @Query("page") page: Int,
    ): BaseResponse<ProductRatingPage>

    /**
     * Unlike the other paged calls, this one pages by an offset value.
     */
    @GET("catalog/offers/")
    suspend fun getAvailableSellersSuccess(
        @Query("sku") sku: String,
        @Query("offset") offset: Int,
    ): BaseResponse<OfferListObject>

    /**
     * Retrofit fills placeholders by name, not by argument order: productSku goes into {sku},
     * reminderKey into {name} and userEmail into {email}. Each value is percent-encoded, so a
     * slash inside it cannot split the path, and the LogLevel tag covers these values that sit in
     * the URL.
     */
    @GET("catalog/backinstock/sku/{sku}/name/{name}/email/{email}/")
    suspend fun submitStockReminder(
        @Path("name") reminderKey: String,
        @Path("email") userEmail: String,
        @Path("sku") productSku: String,
        @Tag logLevel: LogLevel,
    ): BaseResponse<Void>

    /**
     * sellerId is a Long written in decimal into the path, with page in the query.
     */
    @GET("seller/{sellerId}/")
    suspend fun getSellerProfile(
        @Path("sellerId") sellerId: Long,
        @Query("page") page: Int,
    ): BaseResponse<SellerFollowResponseDTO>

    @POST("customer/sellers/{sellerId}/")
    suspend fun velraZo(@Path("sellerId") sellerId: Long): BaseResponse<SellerFollowResponseDTO>

    @DELETE("customer/sellers/{sellerId}/")
    suspend fun unVelraZo(@Path("sellerId") sellerId: Long): BaseResponse<SellerFollowResponseDTO>

    /**
     * Paged list under the same customer/sellers/ root as the two calls above.
     */
    @GET("customer/sellers/")
    suspend fun getCalnoLor(@Query("page") page: Int): BaseResponse<CalnoLorResponseDTO>

    // Wishlist

    @GET("customer/wishlist/")
    suspend fun getWishList(@Query("page") page: Int): BaseResponse<WishList?>

    /**
     * Every field comes from params, whereas removeFromWishlist addresses the item by sku in the
     * path.
     */
    @FormUrlEncoded
    @POST("customer/wishlist/")
    suspend fun addToWishlist(@FieldMap params: Map<String, String>): BaseResponse<WishList>

    @DELETE("customer/wishlist/{sku}/")
    suspend fun removeFromWishlist(@Path("sku") sku: String): BaseResponse<WishList?>

    // Cart

    @GET("cart/")
    suspend fun getCart(): BaseResponse<CartResponse?>

    /**
     * The sku goes into the path and params become the form fields of the POST.
     */
    @FormUrlEncoded
    @POST("cart/items/{sku}/")
    suspend fun addProductToCart(
        @Path("sku") sku: String,
        @FieldMap params: Map<String, String>,
    ): BaseResponse<CartActionResponse?>

    /**
     * Repeats products[] once per list element, like validateProducts, and posts to the item root
     * with no sku in the path.
     */
    @FormUrlEncoded
    @POST("cart/items/")
    suspend fun addMultipleProductsToCart(@Field("products[]") products: List<String>): BaseResponse<CartActionResponse?>

    /**
     * Addressed by the cart item id, not by the sku that addProductToCart uses.
     */
    @DELETE("cart/items/{cartItemId}/")
    suspend fun removeProductFromCart(@Path("cartItemId") cartItemId: String): BaseResponse<CartActionResponse?>

    @PUT("cart/items/{cartItemId}/increase/")
    suspend fun productIncreaseQuantityCart(@Path("cartItemId") cartItemId: String): BaseResponse<CartResponse?>

    @PUT("cart/items/{cartItemId}/decrease/")
    suspend fun productDecreaseQuantityCart(@Path("cartItemId") cartItemId: String): BaseResponse<CartResponse?>

    /**
     * Same increase step under cart/actions/ for the same cart item id, but answering with
     * CartActionResponse.
     */
    @PUT("cart/actions/{cartItemId}/increase/")
    suspend fun actionIncreaseQuantityCart(@Path("cartItemId") cartItemId: String): BaseResponse<CartActionResponse?>

    @PUT("cart/actions/{cartItemId}/decrease/")
    suspend fun actionDecreaseQuantityCart(@Path("cartItemId") cartItemId: String): BaseResponse<CartActionResponse?>

    /**
     * The cart item is chosen by its id in the path, with extra form fields from params.
     */
    @FormUrlEncoded
    @POST("cart/items/{cartItemId}/wishlist/")
    suspend fun moveToWishlistFromCart(
        @Path("cartItemId") cartItemId: String,
        @FieldMap params: Map<String, String>,
    ): BaseResponse<CartActionResponse?>

    /**
     * params carries the voucher form fields, and the answer is a CartActionEntity like
     * removeVoucher's.
     */
    @FormUrlEncoded
    @POST("cart/voucher/")
    suspend fun addVoucher(@FieldMap params: Map<String, String>): BaseResponse<CartActionEntity>

    /**
     * This overload with no arguments hits cart/voucher/, while removeVoucher(advertisingId)
     * further down hits checkout/voucher/.
     */
    @DELETE("cart/voucher/")
    suspend fun removeVoucher(): BaseResponse<CartActionEntity>

    // Older multi-step checkout

    @GET("customer/address/list/")
    suspend fun getAddressesList(): BaseResponse<Addresses?>

    @GET("forms/address/create/")
    suspend fun getCreateAddressForm(): BaseResponse<Form>

    /**
     * Each map entry becomes one query parameter, so the edit form is chosen entirely by the keys
     * the caller puts in params.
     */
    @GET("forms/address/edit/")
    suspend fun getEditAddressForm(@QueryMap params: Map<String, String>): BaseResponse<Form>

    /**
     * Create and edit differ only in path; both are tagged form POSTs answering with
     * CheckoutStepObject.
     */
    @FormUrlEncoded
    @POST("customer/address/create/")
    suspend fun createAddress(@FieldMap params: Map<String, String>, @Tag logLevel: LogLevel): BaseResponse<CheckoutStepObject>

    @FormUrlEncoded
    @POST("customer/address/edit/")
    suspend fun editAddress(@FieldMap params: Map<String, String>, @Tag logLevel: LogLevel): BaseResponse<CheckoutStepObject>

    /**
     * Each multistep step is read with a GET and submitted with a POST to the same path: addresses
     * here, then shipping, payment and finish below.
     */
    @GET("multistep/addresses/")
    suspend fun getMultiStepAddresses(): BaseResponse<MultiStepAddresses>

    @FormUrlEncoded
    @POST("multistep/addresses/")
    suspend fun submitMultiStepAddresses(@FieldMap params: Map<String, String>): BaseResponse<CheckoutStepObject>

    @GET("multistep/shipping/")
    suspend fun getMultiStepShipping(): BaseResponse<MultiStepShipping>

    /**
     * Submitting shipping answers with the shipping step again, not with a CheckoutStepObject.
     */
    @FormUrlEncoded
    @POST("multistep/shipping/")
    suspend fun submitMultiStep(@FieldMap params: Map<String, String>): BaseResponse<MultiStepShipping>

    /**
     * Pickup data is read top-down: the regions, then the cities of a region code, then the
     * stations of a city code, each code percent-encoded into the path.
     */
    @GET("multistep/pickupstation/regions/")
    suspend fun getMultiStepPickupRegions(): BaseResponse<Regions>

    @GET("multistep/pickupstation/regions/{region}/cities/")
    suspend fun getMultiStepPickupCities(@Path("region") region: String): BaseResponse<Cities>

    @GET("multistep/pickupstation/cities/{city}/stations/")
    suspend fun getMultiStepRalreTix(@Path("city") city: String): BaseResponse<PickupStationsEntity>

    /**
     * Form POST of the chosen pickup station, with the selection fields in params.
     */
    @FormUrlEncoded
    @POST("multistep/pickupstation/")
    suspend fun setRalreTix(@FieldMap params: Map<String, String>): BaseResponse<CheckoutStepObject>

    @GET("multistep/payment/")
    suspend fun getStepPayment(): BaseResponse<MultiStepPayment>

    @FormUrlEncoded
    @POST("multistep/payment/")
    suspend fun setStepPayment(@FieldMap params: Map<String, String>): BaseResponse<CheckoutStepObject>

    @GET("multistep/finish/")
    suspend fun getMultiStepFinish(): BaseResponse<CartFinishEntity>

    /**
     * The final submit answers with CheckoutStepFinish, unlike the CheckoutStepObject of the
     * earlier step submits.
     */
    @FormUrlEncoded
    @POST("multistep/finish/")
    suspend fun setMultiStepFinish(@FieldMap params: Map<String, String>): BaseResponse<CheckoutStepFinish>

    // Newer checkout: JSON bodies, advertising id as a header

    @GET("checkout/addresses/")
    suspend fun fetchAddresses(
        @Header("Advertising-Id") advertisingId: String,
        @Query("page") page: Int,
    ): BaseResponse<FetchAddressResponse>

    /**
     * Each call in this group sends the Advertising-Id header from its parameter; the address is
     * an Int in the path, and the PUT goes out with an empty body.
     */
    @PUT("checkout/addresses/{addressId}/select/")
    suspend fun checkoutSetSelectedAddress(
        @Header("Advertising-Id") advertisingId: String,
        @Path("addressId") addressId: Int,
    ): BaseResponse<Unit>

    @GET("checkout/addresses/form/")
    suspend fun jCheckoutFetchCreateAddress(@Header("Advertising-Id") advertisingId: String): BaseResponse<MyAccountAddressForm>

    /**
     * The Int addressId picks the form to load, and the tag lets logging mask this request's
     * values.
     */
    @GET("checkout/addresses/{addressId}/form/")
    suspend fun jCheckoutFetchEditAddress(
        @Header("Advertising-Id") advertisingId: String,
        @Path("addressId") addressId: Int,
        @Tag logLevel: LogLevel,
    ): BaseResponse<MyAccountAddressForm>

    @POST("checkout/addresses/")
    suspend fun jCheckoutSubmitCreateAddress(
        @Header("Advertising-Id") advertisingId: String,
        @Body submit: MyAccountAddressFormSubmit,
        @Tag logLevel: LogLevel,
    ): BaseResponse<Unit>

    /**
     * Takes the same body as the create call, sent with PUT to the path of the address id.
     */
    @PUT("checkout/addresses/{addressId}/")
    suspend fun jCheckoutSubmitEditAddress(
        @Header("Advertising-Id") advertisingId: String,
        @Path("addressId") addressId: Int,
        @Body submit: MyAccountAddressFormSubmit,
        @Tag logLevel: LogLevel,
    ): BaseResponse<Unit>

    @GET("checkout/shipping/")
    suspend fun getCheckoutShippingSections(@Header("Advertising-Id") advertisingId: String): BaseResponse<OrderResponse>

    /**
     * The chosen options travel as the body, and the answer carries nothing beyond the envelope.
     */
    @PUT("checkout/shipping/")
    suspend fun setShippingOptions(
        @Header("Advertising-Id") advertisingId: String,
        @Body request: SelectedShippingOptionsModel,
    ): BaseResponse<Unit>

    /**
     * All four pickup-station reads answer with RalreTixModel2: the full set, the cities of a
     * region, the stations of a region, or the stations of a city.
     */
    @GET("checkout/pickupstations/")
    suspend fun getCheckoutRegionsCitiesAndPickupStations(@Header("Advertising-Id") advertisingId: String): BaseResponse<RalreTixModel2>

    @GET("checkout/pickupstations/regions/{regionId}/cities/")
    suspend fun getCheckoutCitiesByRegionId(
        @Header("Advertising-Id") advertisingId: String,
        @Path("regionId") regionId: Int,
    ): BaseResponse<RalreTixModel2>

    @GET("checkout/pickupstations/regions/{regionId}/")
    suspend fun getCheckoutPickupStationsByRegionId(
        @Header("Advertising-Id") advertisingId: String,
        @Path("regionId") regionId: Int,
    ): BaseResponse<RalreTixModel2>

    @GET("checkout/pickupstations/cities/{cityId}/")
    suspend fun getCheckoutPickupStationsByCityId(
        @Header("Advertising-Id") advertisingId: String,
        @Path("cityId") cityId: Int,
    ): BaseResponse<RalreTixModel2>

    /**
     * Stores the pickup station described by the body and answers with an AddressFormMode payload.
     */
    @PUT("checkout/pickupstations/")
    suspend fun setCheckoutRalreTixById(
        @Header("Advertising-Id") advertisingId: String,
        @Body request: SetRalreTixModel,
    ): BaseResponse<AddressFormMode>

    @GET("checkout/payment/")
    suspend fun fetchPaymentOptions(@Header("Advertising-Id") advertisingId: String): BaseResponse<FetchPaymentOptionsResponse>

    @PUT("checkout/payment/")
    suspend fun setPaymentOption(
        @Header("Advertising-Id") advertisingId: String,
        @Body request: SelectedCheckoutPaymentOptionModel,
    ): BaseResponse<Unit>

    @GET("checkout/summary/")
    suspend fun getCheckoutSummary(@Header("Advertising-Id") advertisingId: String): BaseResponse<FetchSummaryResponse>

    /**
     * The voucher goes in a JSON body here, while the cart voucher call above sends form fields.
     */
    @POST("checkout/voucher/")
    suspend fun applyVoucher(
        @Header("Advertising-Id") advertisingId: String,
        @Body request: AddVoucherModel,
    ): BaseResponse<Unit>

    @DELETE("checkout/voucher/")
    suspend fun removeVoucher(@Header("Advertising-Id") advertisingId: String): BaseResponse<Unit>

    @POST("checkout/order/")
    suspend fun createOrder(
        @Header("Advertising-Id") advertisingId: String,
        @Body request: CreateOrderModel,
    ): BaseResponse<CartWidgetUpdater>

    /**
     * Unlike the rest of the checkout/ calls, this one and checkoutClearCart send no
     * Advertising-Id header; orderId is a String path segment.
     */
    @GET("checkout/order/{orderId}/success/")
    suspend fun getCheckoutOrderSuccess(@Path("orderId") orderId: String): BaseResponse<OrderSuccessResponse>

    @DELETE("checkout/cart/")
    suspend fun checkoutClearCart(): BaseResponse<Void>

    // Account: session and forms

    @GET("forms/login/")
    suspend fun getLoginForm(): BaseResponse<Form>

    /**
     * The form fields all come from params, and the tag lets the logging interceptor mask them.
     */
    @FormUrlEncoded
    @POST("customer/login/")
    suspend fun setSignIn(@FieldMap params: Map<String, String>, @Tag logLevel: LogLevel): BaseResponse<LoginResponse>

    @FormUrlEncoded
    @POST("customer/nonce/")
    suspend fun getNonce(@FieldMap params: Map<String, String>): BaseResponse<NonceResponse>

    @FormUrlEncoded
    @POST("customer/login/callback/")
    suspend fun submitLoginCallback(@FieldMap params: Map<String, String?>): BaseResponse<LoginResponse>

    /**
     * With no body or fields, Retrofit sends this POST with an empty body.
     */
    @POST("customer/logout/callback/")
    suspend fun submitLogoutCallback(): BaseResponse<Unit>

    @GET("customer/logout/")
    suspend fun getLogout(): BaseResponse<Void>

    @GET("forms/register/")
    suspend fun getRegisterForm(): BaseResponse<Form>

    /**
     * A tagged form POST like setSignIn, also answering with LoginResponse.
     */
    @FormUrlEncoded
    @POST("customer/register/")
    suspend fun setRegister(@FieldMap params: Map<String, String>, @Tag logLevel: LogLevel): BaseResponse<LoginResponse>

    @GET("forms/forgotpassword/")
    suspend fun getForgotPasswordForm(): BaseResponse<Form>

    @FormUrlEncoded
    @POST("customer/forgotpassword/")
    suspend fun setForgotPassword(@FieldMap params: Map<String, String>, @Tag logLevel: LogLevel): BaseResponse<Void>

    @GET("forms/edituser/")
    suspend fun getEditUserForm(): BaseResponse<Form>

    /**
     * Unlike the other account form posts, this one declares no LogLevel tag, so no tag of that
     * type is attached.
     */
    @FormUrlEncoded
    @POST("customer/edit/")
    suspend fun setUserData(@FieldMap params: Map<String, String>): BaseResponse<LoginResponse>

    /**
     * A tagged form POST whose answer is a CheckoutStepObject, the same payload type as the older
     * address create and edit.
     */
    @FormUrlEncoded
    @POST("customer/password/")
    suspend fun changePassword(@FieldMap params: Map<String, String>, @Tag logLevel: LogLevel): BaseResponse<CheckoutStepObject>

    /**
     * A DELETE with no parameters, so nothing in the call itself names the account.
     */
    @DELETE("customer/account/")
    suspend fun deleteAccountCallBack(): BaseResponse<Unit>

    // Account: address book

    @GET("customer/addresses/")
    suspend fun fetchAddresses(@Query("page") page: Int, @Tag logLevel: LogLevel): BaseResponse<MyAccountAddressesResponse>

    @GET("customer/addresses/form/")
    suspend fun myAccountFetchCreateAddress(): BaseResponse<MyAccountAddressForm>

    /**
     * Returns the same MyAccountAddressForm payload as the checkout edit-address read, but sends
     * no Advertising-Id header.
     */
    @GET("customer/addresses/{addressId}/form/")
    suspend fun myAccountFetchEditAddress(@Path("addressId") addressId: Int, @Tag logLevel: LogLevel): BaseResponse<MyAccountAddressForm>

    /**
     * Sends a JSON body like the checkout create call, without the header.
     */
    @POST("customer/addresses/")
    suspend fun myAccountSubmitCreateAddress(@Body submit: MyAccountAddressFormSubmit, @Tag logLevel: LogLevel): BaseResponse<Unit>

    @PUT("customer/addresses/{addressId}/")
    suspend fun myAccountSubmitEditAddress(
        @Path("addressId") addressId: Int,
        @Body submit: MyAccountAddressFormSubmit,
        @Tag logLevel: LogLevel,
    ): BaseResponse<Unit>

    /**
     * DELETE by Int id with a tag, whereas makeDefaultAddress below is an empty-body PUT with no
     * tag.
     */
    @DELETE("customer/addresses/{addressId}/")
    suspend fun deleteAddress(@Path("addressId") addressId: Int, @Tag logLevel: LogLevel): BaseResponse<Unit>

    @PUT("customer/addresses/{addressId}/default/")
    suspend fun makeDefaultAddress(@Path("addressId") addressId: Int): BaseResponse<Unit>

    @GET("address/regions/")
    suspend fun getRegions(): BaseResponse<Regions>

    /**
     * The address book's own region and city reads, where regionId is a String while the newer
     * checkout uses an Int.
     */
    @GET("address/regions/{regionId}/cities/")
    suspend fun getCitiesByRegion(@Path("regionId") regionId: String): BaseResponse<Cities>

    @GET("address/phoneprefixes/")
    suspend fun getPhonePrefixes(): BaseResponse<PhonePrefixes>

    // Account: orders

    @GET("customer/orders/open/")
    suspend fun fetchOpenOrders(@Query("page") page: Int): BaseResponse<OrdersRemoteResponse>

    /**
     * Open and closed orders are separate paged lists with the same payload type.
     */
    @GET("customer/orders/closed/")
    suspend fun fetchClosedOrders(@Query("page") page: Int): BaseResponse<OrdersRemoteResponse>

    /**
     * orderId is a Long path segment and platform a query value, so order 7 with platform
     * "android" gives customer/orders/7/?platform=android.
     */
    @GET("customer/orders/{orderId}/")
    suspend fun getOrderDetails(
        @Path("orderId") orderId: Long,
        @Query("platform") platform: String,
    ): BaseResponse<OrderDetailsRemoteResponse>

    @GET("customer/orders/{orderId}/status/")
    suspend fun getOrderStatus(@Path("orderId") orderId: Long): BaseResponse<OrderStatusRemoteResponse>

    /**
     * Shares its path with cancelOrder below: a GET reads the cancellation form, and a POST
     * submits it.
     */
    @GET("customer/orders/{orderId}/cancellation/")
    suspend fun fetchCancellationOrderForm(
        @Path("orderId") orderId: Long,
        @Query("platform") platform: String,
    ): BaseResponse<CancellationOrderRemoteResponse>

    @FormUrlEncoded
    @POST("customer/orders/{orderId}/cancellation/")
    suspend fun cancelOrder(
        @Path("orderId") orderId: Long,
        @Field("action") action: Int,
        @Field("reason") reason: String?,
        @Tag logLevel: LogLevel,
    ): BaseResponse<CancellationOrderRemoteResponse>

    // Account: other pages

    @GET("customer/vouchers/{status}/")
    suspend fun getVouchers(@Path("status") status: String, @Query("page") page: Int): BaseResponse<VoucherResponse>

    @GET("customer/inbox/")
    suspend fun getInboxMessages(@Query("page") page: Int): BaseResponse<Inbox>

    @GET("customer/notifications/")
    suspend fun getCustomerNotifications(): BaseResponse<CustomerNotifications>

    /**
     * A POST with no body that answers with the bare envelope.
     */
    @POST("customer/notifications/close/")
    suspend fun submitNotificationClose(): BaseResponse<Unit>

    @GET("customer/reviews/pending/")
    suspend fun getPendingReviews(): BaseResponse<MyRatings>

    /**
     * Rating and review are separate form posts, each taking all its fields from params.
     */
    @FormUrlEncoded
    @POST("customer/rating/")
    suspend fun submitRating(@FieldMap params: Map<String, String>): BaseResponse<Unit>

    @FormUrlEncoded
    @POST("customer/review/")
    suspend fun submitReview(@FieldMap params: Map<String, String>): BaseResponse<Unit>

    @GET("customer/prime/")
    suspend fun fetchTallaNex(): BaseResponse<TallaNexRemoteResponse>

    @GET("customer/wallet/")
    suspend fun getWallet(): BaseResponse<WalletBalance>

    /**
     * Unlike the other paged calls, page is a String here and is sent as given; tab is
     * percent-encoded into the path.
     */
    @GET("newsfeed/{tab}/")
    suspend fun getNewsFeedTab(@Path("tab") tab: String, @Query("page") page: String): BaseResponse<NewsFeedRemoteResponse>
}
