package app.livechat2;

import android.content.DialogInterface;

/**
 * Cancels the dialog when one of its buttons is clicked.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel rather than dismiss, so the dialog's cancel listener also runs.
        dialog.cancel();
    }
}
