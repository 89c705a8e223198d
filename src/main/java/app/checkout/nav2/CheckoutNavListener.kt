package app.checkout.nav2

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.mobile.jcheckout.JCheckoutActivity
import com.zando.android.app.jcheckout.R

/**
 * Class responsible for listening to navigation events that requires action from Action bar
 */
class CheckoutNavListener(private val activity: JCheckoutActivity) :
    NavController.OnDestinationChangedListener {
    /**
     * Customize action bar appearance according to destination fragment
     */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Only the order success destination switches the up indicator to a close icon; other
        // destinations leave whatever indicator is already set.
        if (destination.id == R.id.orderSuccessFragment) {
            activity.supportActionBar?.setHomeAsUpIndicator(com.zando.android.app.R.drawable.svg_ic_close_white)
        }
    }
}
