/*
 * Hands out the CustomerSession to code that depends on this interface.
 */
package di.providers

import com.mobile.jdomain.customersession.CustomerSession

interface CustomerSessionProvider {
    fun getCustomerSession(): CustomerSession
}
