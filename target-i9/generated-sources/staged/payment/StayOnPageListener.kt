package payment

import android.content.DialogInterface

/**
 * The leave-page dialog's cancel button: the customer stays on the payment page, so only the dialog
 * closes.
 */
class StayOnPageListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
