/*
 * On a click of the dialog button it is set on, cancels the dialog and finishes the
 * RateAppActivity. The button index is ignored, so every button it is attached to behaves the
 * same.
 */
package app.push.actions;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.urbanairship.actions.RateAppActivity;

/**
 * Listener for the dialog dismiss button.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final RateAppActivity mActivity;

    public DismissClickListener(RateAppActivity activity) {
        mActivity = activity;
    }


    @Override
    public final void onClick(@NonNull DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        mActivity.finish();
    }
}
