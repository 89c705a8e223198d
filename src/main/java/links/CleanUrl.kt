package links

/**
 * The key part of a target link: what follows its type prefix ("catalogcategory::phones" gives
 * "phones"), without surrounding slashes. A link without a type prefix is only trimmed.
 */
fun String.cleanUrl(): String = substringAfterLast("::").trim('/')
