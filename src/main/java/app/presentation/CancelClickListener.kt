package app.presentation

import android.content.DialogInterface

/** The cancel button of a confirmation dialog: the dialog closes and nothing else happens. */
class CancelClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
