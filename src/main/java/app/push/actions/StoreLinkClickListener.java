/*
 * On a click, builds a store intent with StoreIntents.create from the context and values read from
 * the UAirship instance, then starts it from RateAppActivity. After a launch or a logged
 * ActivityNotFoundException, the dialog is cancelled and the activity finished.
 */
package app.push.actions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.urbanairship.UALog;
import com.urbanairship.UAirship;
import com.urbanairship.actions.RateAppActivity;

import qr.StoreIntents;

/**
 * Listener for the dialog store link button.
 */
public final class StoreLinkClickListener implements DialogInterface.OnClickListener {
    public final RateAppActivity activity;
    public final Context context;

    public StoreLinkClickListener(RateAppActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }


    @Override
    public final void onClick(@NonNull DialogInterface dialogInterface, int i) {
        try {
            UAirship airship = UAirship.j();
            Intent intent = StoreIntents.create(context, airship.f(), airship.e);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UALog.e(e, "No web browser available to handle request to open the store link.");
        }

        // Runs after the try, so the activity also closes when no handler exists for the store
        // intent.
        dialogInterface.cancel();
        activity.finish();
    }
}
