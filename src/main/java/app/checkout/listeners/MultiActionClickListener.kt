/*
 * Dispatches a click by actionType and casts instance to the type each branch needs. 0 clicks a
 * DeliveryOptionBinding's selectionRadio, 1 sends one star to a RateReviewFragment, 2 opens a
 * RedirectInfoActivity's redirect link as a deep link, and any other value closes a ModalActivity.
 * If instance has the wrong type, the cast throws ClassCastException.
 */
package app.checkout.listeners

import android.net.Uri
import android.view.View
import androidx.databinding.ViewDataBinding
import app.cookies.DeepLinkHelper
import app.databinding.DeliveryOptionBinding
import com.mobile.ratereview.RateReviewFragment
import com.mobile.view.RedirectInfoActivity
import com.urbanairship.android.layout.ui.ModalActivity

internal class MultiActionClickListener(val instance: Any,
                                               val actionType: Int)
    : View.OnClickListener {

    companion object {
        const val REDIRECT_PAGE_ID_PARAM = "id"
    }

    override fun onClick(view: View) {
        when(actionType) {
            0 -> {
                (instance as ViewDataBinding)
                (instance as DeliveryOptionBinding).selectionRadio.performClick()
            }

            // For RateReviewFragment
            1 -> {
                (instance as RateReviewFragment)
                instance.onStarClicked(1)
            }
            2 -> {
                (instance as RedirectInfoActivity)
                // Opens the redirect page's link together with its id query parameter
                DeepLinkHelper.openDeepLink(
                    instance,
                    Uri.parse(instance.redirectPage.link).getQueryParameter(REDIRECT_PAGE_ID_PARAM),
                    instance.redirectPage.link
                )
            }
            //Close modal
            else -> {
                (instance as ModalActivity)
                ModalActivity.x(instance)
                instance.finish()
            }
        }
    }
}
