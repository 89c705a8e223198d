package com.mobile.jcheckout.createAddress

import com.mobile.jdomain.common.Resource

sealed class CreateAddressEffect {

    data class ShowSuccessMessage(val message: String) : CreateAddressEffect()

    data class ShowEventError(val message: String) : CreateAddressEffect()

    data class ShowEmptyMandatoryInputError(
        val inputField: FormFieldKey,
        val inputLabel: String?
    ) : CreateAddressEffect()

    data class ShowInputError(
        val inputField: FormFieldKey,
        val errorMessage: String?
    ) : CreateAddressEffect()

    /**
     * The wrapped Resource is exposed as `resource` on the base class, so handlers can read it
     * without checking the subtype.
     */
    sealed class ResourceEffect(val resource: Resource<*>) : CreateAddressEffect() {
        /**
         * Unlike ShowEventError, this carries the whole Resource rather than a message.
         */
        data class ShowResourceError(val res: Resource<*>) : ResourceEffect(res)
    }
}
