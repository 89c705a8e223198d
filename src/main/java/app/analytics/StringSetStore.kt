package app.analytics

/**
 * The SKUs on the customer's wishlist: set from the login response and the wishlist, cleared on
 * logout, and changed as products are added to or removed from the wishlist.
 */
object StringSetStore {
    @JvmField
    var stringSet: HashSet<String>? = null

    @JvmStatic
    fun addString(text: String?) {
        // Null or empty strings are ignored by both add and remove.
        if (StringUtils.isNotNullOrEmpty(text))
            getStringSet().add(text!!)
    }

    /**
     * The lock covers lazy creation only. Callers then change the returned set directly, outside
     * the lock.
     */
    @JvmStatic
    @Synchronized
    fun getStringSet(): HashSet<String> {
        var set = stringSet
        if (set == null) {
            set = HashSet()
            stringSet = set
        }
        return set
    }

    @JvmStatic
    fun getOfflineCache(): HashSet<String> = getStringSet()

    @JvmStatic
    fun removeString(text: String?) {
        if (StringUtils.isNotNullOrEmpty(text))
            getStringSet().remove(text)
    }
}
