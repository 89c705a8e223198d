package com.mobile.newFramework.objects.configs

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A shop's configuration: its currency format, languages, contact settings and the switches and
 * settings of each feature (recommendations, live chat, ads, sponsored content, free shipping,
 * gamification, news feed, membership, wallet).
 */
data class CountryConfigs(
    @Expose @SerializedName("currency_iso")
    val currencyIso: String = "",

    @Expose @SerializedName("currency_symbol")
    val currencySymbol: String = "",

    /** "1" puts the amount before the symbol. */
    @Expose @SerializedName("currency_position")
    val currencyPosition: String = "",

    @Expose @SerializedName("no_decimals")
    val noDecimals: Int = 0,

    @Expose @SerializedName("thousands_sep")
    val thousandsSep: String = "",

    @Expose @SerializedName("decimals_sep")
    val decimalsSep: String = "",

    @Expose @SerializedName("languages")
    val languages: List<Language>? = null,

    @Expose @SerializedName("phone_number")
    val phoneNumber: String = "",

    @Expose @SerializedName("is_call_to_order_enabled")
    val isCallToOrderEnabled: Boolean = false,

    @Expose @SerializedName("is_facebook_available")
    val isFacebookAvailable: Boolean = false,

    @Expose @SerializedName("is_add_quantity_enabled")
    val isAddQuantityEnabled: Boolean? = null,

    @Expose @SerializedName("is_inbox_enabled")
    val isInboxEnable: Boolean? = null,

    @Expose @SerializedName("is_account_enabled")
    val isGaltetiaAccountEnabled: Boolean? = null,

    @Expose @SerializedName("is_cas_supported")
    val isCasSupported: Boolean? = null,

    @Expose @SerializedName("pay_wallet")
    val payWallet: Boolean? = null,

    @Expose @SerializedName("ads_tracking_url")
    val adsTrackingUrl: String? = null,

    @Expose @SerializedName("recommendations")
    val recommendations: Recommendations? = null,

    @Expose @SerializedName("customer_service")
    val customerService: CustomerService? = null,

    @Expose @SerializedName("live_chat")
    val liveChatConfig: LiveChatConfigInfo? = null,

    @Expose @SerializedName("gads")
    val gads: Gads? = null,

    @Expose @SerializedName("sponsored_content")
    val sponsoredContent: SponsoredContent? = null,

    @Expose @SerializedName("free_shipping")
    val freeShipping: FreeShipping? = null,

    @Expose @SerializedName("gamification")
    val gamification: Gamification? = null,

    @Expose @SerializedName("mobile_about_cms")
    val mobileAboutCms: List<MobileAboutCms>? = null,

    @Expose @SerializedName("newsfeed")
    val newsfeed: NewsFeed? = null,

    @Expose @SerializedName("prime")
    val tallaNexConfig: TallaNexConfig? = null,

    @Expose @SerializedName("jpay")
    val jPayConfig: JPayConfig? = null,

    @Expose @SerializedName("risk_profiling")
    val riskProfiling: RiskProfiling? = null,
)
