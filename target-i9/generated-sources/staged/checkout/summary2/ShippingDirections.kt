package checkout.summary2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zando.android.app.jcheckout.R

/**
 * Opens the shipping step from the summary. No delivery option is chosen yet, so the shipping
 * step's selectedShippingOptionsModel is null.
 */
class ShippingDirections : NavDirections {
    override val actionId: Int
        get() = R.id.action_summaryFragment_to_shippingFragment

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("selectedShippingOptionsModel", null as Parcelable?) }
}
