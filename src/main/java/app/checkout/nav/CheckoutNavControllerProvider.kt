/*
 * Lets step fragments obtain the shared checkout navigation controller, which may be null.
 */
package app.checkout.nav

interface CheckoutNavControllerProvider
{
    fun getNavController(): CheckoutNavController?
}
