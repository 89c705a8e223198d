/*
 * Opens the account activity for a result, so the outcome comes back to this activity's
 * onActivityResult under the given request code.
 */
package app.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.mobile.login.jumiaaccount.GaltetiaAccountActivity

internal class GaltetiaAccountNavigator(@JvmField val activity : FragmentActivity) {

     fun openLogin(requestCode: Int) {
        val intent: Intent = GaltetiaAccountActivity.getInstance(activity)
        activity.startActivityForResult(intent, requestCode)
    }
}
