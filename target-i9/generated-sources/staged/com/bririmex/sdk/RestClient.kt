package com.bririmex.sdk

/**
 * Shared request settings of the SDK: the country and venture of the last BririMexSdk used, the
 * address of the config (widget.json) and the pay API URL that the config gives for the country.
 */
object RestClient {
    var countryCode: String = ""
    var venture: String = ""

    /**
     * Base URL where widget.json is served, from the app's bririmex_config_url setting.
     */
    var configUrl: String = ""

    /**
     * Base URL of the pay API of the current country; set from the config before authentication.
     */
    var apiUrl: String? = null
}
