/*
 * Shows a non-cancelable alert with the cart_change_alert_message text and a single OK button
 * handled by DialogClickListener. onCreateDialog builds the alert from the hosting activity. Like
 * the other dialogs here, show() records IllegalStateException and BadTokenException with
 * CrashReporter instead of throwing them.
 */
package com.mobile.utils.dialogfragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.analytics.CrashReporter;
import app.dialogs.DialogClickListener;

import com.mobile.view.BaseActivity;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.zando.android.app.R;

@Instrumented
public class DialogCartChangedFragment extends DialogFragment implements TraceFieldInterface {
    //region Variables
    public BaseActivity activity = null;
    //endregion


    //region Overrides
    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // A caller may set the activity field before showing. Otherwise the host activity is used,
        // and it must be a BaseActivity or this cast fails.
        if (activity == null) {
            activity = (BaseActivity) getActivity();
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.DialogCustomTheme);
        // Back presses and outside touches leave the dialog open, so the OK button is the way out.
        dialog.setCancelable(false);
        dialog.setMessage(R.string.cart_change_alert_message);
        dialog.setPositiveButton(activity.getString(R.string.ok), new DialogClickListener(this, 0));
        return dialog.create();
    }
    //endregion

    @Override
    public final void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException | WindowManager.BadTokenException exception) {
            CrashReporter.recordException(exception);
        }
    }
}
