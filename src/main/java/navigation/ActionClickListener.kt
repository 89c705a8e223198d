/*
 * Handles a click for a fragment according to kind. With HANDLE_ERROR_PAYMENT the fragment must be
 * a CheckoutExternalPaymentFragment; when its navController is non-null, the activity is finished
 * with RESULT_CANCELED and an ERROR_PAYMENT extra set to true. Any other kind casts the fragment
 * to RateReviewFragment and calls onStarClicked(2).
 */
package navigation

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.mobile.checkout.externalpayment.CheckoutExternalPaymentFragment
import com.mobile.ratereview.RateReviewFragment

class ActionClickListener(private val fragment: Fragment,
                          private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A fragment of the wrong type makes the cast in either branch throw ClassCastException.
        when(kind){
            HANDLE_ERROR_PAYMENT -> {
                (fragment as CheckoutExternalPaymentFragment).navController?.run {
                    val intent = Intent().apply { putExtra("ERROR_PAYMENT", true) }
                    activity.run {
                        setResult(Activity.RESULT_CANCELED, intent)
                        finish()
                    }
                }
            }
            else -> {
                (fragment as RateReviewFragment).onStarClicked(2)
            }
        }
    }

    companion object {
        val HANDLE_ERROR_PAYMENT = 0
    }
}
