/*
 * When a dialog shown by RateAppActivity is cancelled, cancels the dialog and finishes the
 * activity, so backing out of the dialog also closes the activity.
 */
package app.push.actions;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.urbanairship.actions.RateAppActivity;

public final class CancelListener implements DialogInterface.OnCancelListener {

    public final RateAppActivity activity;

    public CancelListener(RateAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(@NonNull DialogInterface dialogInterface) {
        dialogInterface.cancel();
        activity.finish();
    }
}
