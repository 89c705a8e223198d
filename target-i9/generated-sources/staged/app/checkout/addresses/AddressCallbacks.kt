package app.checkout.addresses

import com.mobile.newFramework.objects.addresses.Address

/**
 * Implemented by the host that reacts to address selection, saving and add requests.
 */
interface AddressCallbacks{

        fun selectIndex(position:Int)

        fun onAddressSaved(address: Address)

        fun onAddNewAddress()


}
