/*
 * Observer that pushes each emitted value into the address binding's selected region.
 */
package app.checkout8

import androidx.lifecycle.Observer

import app.databinding.AddressSelectionBinding

import com.mobile.newFramework.objects.checkout.Region

class RegionBindingObserver(val binding: AddressSelectionBinding) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Values must be a Region or null; any other type throws ClassCastException.
        binding.setSelectedRegion(value as Region?)
    }
}
