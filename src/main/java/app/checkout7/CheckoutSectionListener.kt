/*
 * Callback contract that receives one updated checkout section model.
 */
package app.checkout7

interface CheckoutSectionListener {
    fun onSectionUpdated(section: CheckoutSectionUiModel)
}
