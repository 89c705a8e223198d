package com.mobile.newFramework

/**
 * Fixed values of the shop configuration.
 */
object Configs {

    /** The shop id of a start-up with no country chosen or stored: no shop can be matched. */
    const val OUT_OF_COUNTRY_CODE = ""
}
