/*
 * Hands out a ShopSelector through getShop to code that depends on it.
 */
package di.providers

import com.mobile.jdomain.common.shop.ShopSelector

interface ShopProvider {
    fun getShop(): ShopSelector
}
