package com.my.galtetia.core.configuration

/**
 * Each constant carries its literal path segment text, separate from the constant name.
 */
enum class RedirectSegment(val pathSegment: String) {
    DELETE_ACCOUNT("deleteaccountredirect");
}
