package com.my.galtetia.core.configuration

@Throws(Configuration.InvalidConfigurationException::class)
fun validateClientDomain(domain: String) {
    val domainPattern = Regex("^(?!-)(?:(?:[a-zA-Z0-9][a-zA-Z0-9-]{0,61})?[a-zA-Z0-9]\\.){1,126}(?!0-9+)[a-zA-Z0-9]{1,63}$")
    if (domainPattern.matches(domain)){
        return
    }
    throw Configuration.InvalidConfigurationException("Invalid client domain", Exception())
}
