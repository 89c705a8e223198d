package checkout.summary2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mobile.remote.model.jcheckout.shipping.ChangeDeliveryTypeModel
import com.zando.android.app.jcheckout.R

/**
 * Opens the change-delivery-type sheet from the summary with the delivery options to choose from
 * (read back by ChangeDeliveryTypeFragmentArgs).
 */
data class ChangeDeliveryTypeDirections(val changeDeliveryTypeModel: ChangeDeliveryTypeModel) : NavDirections {
    override val actionId: Int
        get() = R.id.action_summaryFragment_to_changeDeliveryTypeFragment

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("changeDeliveryTypeModel", changeDeliveryTypeModel) }
}
