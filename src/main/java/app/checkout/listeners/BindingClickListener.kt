/*
 * Routes a click to one of three targets chosen by actionType: 0 re-clicks a BasketBinding's
 * actionButton, 1 triggers the basket item on a Menu, and any other value goes to a
 * MessageItemView. instance must match its branch, or the cast throws ClassCastException.
 */
package app.checkout.listeners

import android.view.Menu
import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.BasketBinding
import com.mobile.utils.MyMenuItem
import com.urbanairship.messagecenter.MessageItemView

internal class BindingClickListener(
    val instance: Any,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(actionType) {
            0 -> {
                (instance as ViewDataBinding)
                (instance as BasketBinding).actionButton.performClick()
            }

            // Opens the basket menu entry
            1 -> {
                (instance as Menu)
                // Flag 0 asks for the plain item action with no extra behavior.
                instance.performIdentifierAction(MyMenuItem.BASKET.resId, 0)
            }

            // Forwards the click to the message item's own listener
            else -> {
                (instance as MessageItemView)
                instance.h?.onClick(instance)
            }
        }
    }
}
