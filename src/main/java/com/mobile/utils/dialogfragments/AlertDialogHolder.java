/*
 * Wraps an AlertDialog so that show() records an IllegalStateException or a
 * WindowManager.BadTokenException with CrashReporter instead of throwing it to the caller. The
 * nested BuilderHolder creates AlertDialog builders that already use the DialogCustomTheme style.
 */
package com.mobile.utils.dialogfragments;

import android.content.Context;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.analytics.CrashReporter;

import com.zando.android.app.R;

public final class AlertDialogHolder {
    public final AlertDialog dialog;

    public AlertDialogHolder(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public final void show() {
        try {
            dialog.show();
        } catch (IllegalStateException | WindowManager.BadTokenException exception) {
            CrashReporter.recordException(exception);
        }
    }

    public static final class BuilderHolder {
        public final AlertDialog.Builder builder;

        public BuilderHolder(@NonNull Context context) {
            builder = new AlertDialog.Builder(context, R.style.DialogCustomTheme);
        }
    }
}
