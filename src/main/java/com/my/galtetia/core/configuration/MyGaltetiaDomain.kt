package com.my.galtetia.core.configuration

class MyGaltetiaDomain {
    companion object{
        private const val MY_GALTETIA_SUB_DOMAIN = "https://my"
        /** The account site's address: [accountSite] when given, else https://my.<clientMainDomain>/. */
        fun getMyGaltetiaFullDomain(clientMainDomain: String, accountSite: String = ""):String {
            return accountSite.ifEmpty { "$MY_GALTETIA_SUB_DOMAIN.$clientMainDomain/" }
        }
    }
}
