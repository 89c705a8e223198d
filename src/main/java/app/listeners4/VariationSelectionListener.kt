/*
 * Callback that receives the Variation a user picks.
 */
package app.listeners4

import com.mobile.newFramework.objects.product.Variation

interface VariationSelectionListener {

    fun onVariationSelected(variation: Variation)
}
