/*
 * Gives access to a JPayDeliveryNavigator through a read-only property.
 */
package app.presentation

import com.mobile.jpaydelivery.JPayDeliveryNavigator

interface NavControllerProvider {
    val navController: JPayDeliveryNavigator
}
