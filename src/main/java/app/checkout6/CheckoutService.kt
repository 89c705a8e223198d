package app.checkout6

import com.mobile.newFramework.forms.Form
import com.mobile.newFramework.objects.addresses.Addresses
import com.mobile.newFramework.objects.checkout.CheckoutStepObject
import com.mobile.newFramework.objects.checkout.MultiStepAddresses
import com.mobile.newFramework.pojo.BaseResponse

/**
 *
 * Contracts to manage customer's checkout steps and forms.
 *
 */
interface CheckoutService {

    /**
     *
     * Retrieves the checkout step identified by [nextStep].
     *
     */
    suspend fun getCheckoutStep(nextStep: Int): BaseResponse<CheckoutStepObject>

    /**
     *
     * Submits the given checkout step values.
     *
     */
    suspend fun submitCheckoutStep(bodyMap: Map<String, String?>): BaseResponse<CheckoutStepObject>

    /**
     *
     * Updates the checkout step with the given values.
     *
     */
    suspend fun updateCheckoutStep(bodyMap: Map<String, String?>): BaseResponse<CheckoutStepObject>

    /**
     *
     * Provides a checkout [Form] for the given input map.
     *
     */
    suspend fun getCheckoutForm(previousFormMap: Map<String, String>?): BaseResponse<Form>

    /**
     *
     * Provides a [Form].
     *
     */
    suspend fun getForm(): BaseResponse<Form>

    /**
     *
     *  Provides the customer's addresses.
     */
    suspend fun getAddressesList(): BaseResponse<Addresses?>

    /**
     *
     * Provides the multi-step checkout addresses.
     *
     */
    suspend fun getMultiStepAddresses(): BaseResponse<MultiStepAddresses>
}
