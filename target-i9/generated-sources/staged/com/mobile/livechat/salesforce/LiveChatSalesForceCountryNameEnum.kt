package com.mobile.livechat.salesforce

/**
 * Constant names are matched against the upper-cased country code, and countryName is the value
 * sent to chat.
 */
internal enum class LiveChatSalesForceCountryNameEnum(val countryName: String) {
    SN("Senegal"),
    DZ("Algeria"),
    TN("Tunisia"),
    UG("Uganda"),
    NG("Nigeria"),
    MA("Maroc"),
    KE("Kenya"),
    GH("Ghana"),
    CI("Ivory Coast"),
    EG("Egypt"),
    ZZ("Examplemart")
}
