/*
 * Stand-in for the Urban Airship SDK (com.urbanairship.android), which the registry does not serve.
 * Airship's in-app modal is a screen of that push and engagement service, which cannot be had here:
 * the stand-in is a plain activity that never shows a message, kept so the app's close listener runs.
 */
package com.urbanairship.android.layout.ui;

import android.app.Activity;

/** The activity that holds an in-app modal message. */
public class ModalActivity extends Activity {

    /** Reports the modal as dismissed by the user: the activity finishes with a cancelled result. */
    public static void x(ModalActivity activity) {
        activity.setResult(Activity.RESULT_CANCELED);
    }
}
