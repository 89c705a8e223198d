package app.ads

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import app.analytics.Logger2
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.urbanairship.messagecenter.MessageItemView

/**
 * Shared handler: logs custom clicks on a custom format ad template (holding the template id),
 * or performs the click of a message item view as an accessibility action (holding the view).
 */
class CustomClickHandler(val viewHolder: Any) : NativeCustomFormatAd.OnCustomClickListener, AccessibilityViewCommand {

    override fun onCustomClick(ad: NativeCustomFormatAd, s: String) {
        // Assumes viewHolder is the template id String when used as a custom click listener;
        // otherwise the cast throws.
        val templateId = viewHolder as String
        Logger2.logWarning("A custom click just happened for template " + templateId
                + " on asset " + s + "!")
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // Assumes viewHolder is a MessageItemView when used as an accessibility command.
        val messageItemView = viewHolder as MessageItemView
        if (messageItemView.h != null) {
            messageItemView.h.onClick(messageItemView)
        }
        // Returns true even when h is null and nothing was clicked.
        return true
    }
}
