/*
 * Receives the two tab titles; either may be null.
 */
package voucher

interface TabTitleListener {
    fun setTabTitles(activeTitle: String?, inactiveTitle: String?)
}
