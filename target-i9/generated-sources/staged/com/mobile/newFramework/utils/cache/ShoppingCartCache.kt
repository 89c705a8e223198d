package com.mobile.newFramework.utils.cache

class ShoppingCartCache {

    /**
     * Null means no size is cached; isValid tells it apart from a real count of 0, while count()
     * reports 0 for both.
     */
    private var sSize: Int? = null

    /**
     * Checks if the cache is valid.
     *
     * @return true if the cache is valid, false otherwise.
     */
    val isValid: Boolean
        get() = sSize != null

    /**
     * Gets the count of cached shopping cart items.
     *
     * @return The count of cached shopping cart items.
     */
    fun count(): Int {
        return sSize ?: 0
    }

    /**
     * Saves the size of the shopping cart to the cache.
     *
     * @param size The size of the shopping cart to be cached.
     */
    @Synchronized
    fun save(size: Int?) {
        // Saving null invalidates the cache, as clean() does.
        sSize = size
    }

    /**
     * Updates the size of the shopping cart in the cache.
     *
     * @param size The updated size of the shopping cart.
     */
    @Synchronized
    fun update(size: Int) {
        sSize = size
    }

    /**
     * Clears the shopping cart cache.
     *
     * This function resets the value of [sSize] to null.
     */
    fun clean() {
        sSize = null
    }

    companion object {
        @Deprecated("use hilt to inject the it")
        fun getInstance(): ShoppingCartCache {
            // Created on first call and reused afterwards; setInstance replaces the shared
            // instance.
            return INSTANCE ?: ShoppingCartCache().also { INSTANCE = it }
        }

        @Deprecated("should be removed after removing getInstance()")
        fun setInstance(shoppingCartCache: ShoppingCartCache) {
            INSTANCE = shoppingCartCache
        }

        @Volatile
        private var INSTANCE: ShoppingCartCache? = null
    }
}
