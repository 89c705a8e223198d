package checkoutmodel

import checkout.CheckoutData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.checkout.RalreTix

/**
 * The answer to choosing a pickup station in the new checkout (PUT checkout/pickupstations/): the
 * chosen station and the checkout block, whose next step ("shipping") says where the checkout goes.
 */
class AddressFormMode(
    @Expose @SerializedName("pickup_station") private val pickupStation: RalreTix? = null,
    @Expose @SerializedName("checkout") private val checkout: CheckoutData? = null,
) {
    fun pickupStation(): RalreTix? = pickupStation

    /** The step the checkout goes to next. */
    fun data(): NextStep = NextStep(checkout?.nextStep)

    class NextStep(private val step: String?) {
        fun type(): String? = step
    }
}
