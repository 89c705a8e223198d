/*
 * A LiveData observer that casts target according to kind. Kind 0 shows a resource as a warning on
 * a CreateAddressFragment's host activity and passes its message to ResultHandler, and kind 1
 * gives a form resource to FormBindingBase. Any other kind gives cities to
 * AddressSelectionBinding.
 */
package app.observers

import androidx.lifecycle.Observer
import app.databinding.FormBindingBase
import app.databinding.AddressSelectionBinding
import com.mobile.checkout.addresses.addaddress.CreateAddressFragment
import com.mobile.newFramework.forms.Form
import com.mobile.repository.Resource
import com.mobile.view.fragments.BaseActivityMVVM
import handlers.ResultHandler

class ResourceObserver(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as CreateAddressFragment
                val resource = value as Resource<*>
                // When the fragment has no host activity, the warning is skipped, but
                // ResultHandler still receives the message.
                val activity = fragment.activity as BaseActivityMVVM?
                activity?.setWarningMessage(resource)
                ResultHandler.handle(resource.message)
            }
            1 -> (target as FormBindingBase).setFormResource(value as Resource<Form>?)
            else -> (target as AddressSelectionBinding).setCitiesResource(value as Resource<*>?)
        }
    }
}
