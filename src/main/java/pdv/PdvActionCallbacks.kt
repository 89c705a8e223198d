package pdv

/**
 * The product page's footer buttons: the first calls the shop's phone line, the second goes back
 * to the shop's home and closes the product screens.
 */
interface PdvActionCallbacks {
    fun dialPhone()

    fun openShopAndFinish()
}
