package app.ui.dialog;

import android.content.DialogInterface;

/**
 * Closes the dialog whichever button was pressed; the which value is ignored.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
	
	@Override
		public final void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
}
