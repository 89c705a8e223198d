package com.my.galtetia.core.configuration

class MyGaltetiaDomain {
    companion object{
        private const val MY_GALTETIA_SUB_DOMAIN = "https://my"
        fun getMyGaltetiaFullDomain(clientMainDomain: String):String {
            return "$MY_GALTETIA_SUB_DOMAIN.$clientMainDomain/"
        }
    }
}
