/*
 * Handles the result of the permission request that PermissionRequestConsumer starts. When
 * arguments.b is set and the permission was silently denied, it tries to open the notification
 * settings screen, or calls PromptPermissionAction.e() for other permissions. It then registers an
 * ActivityMonitor listener built from the same state. Otherwise it reports at once through
 * PromptPermissionAction.g, passing the starting status and the new one.
 */
package app.push.actions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.ResultReceiver;

import androidx.core.util.Consumer;

import com.urbanairship.UALog;
import com.urbanairship.UAirship;
import com.urbanairship.actions.PromptPermissionAction;
import com.urbanairship.permission.Permission;
import com.urbanairship.permission.PermissionStatus;

import jr.PermissionManager;
import jr.PermissionResult;

import xp.ActivityMonitor;

public final class PermissionStatusConsumer implements Consumer<PermissionResult> {

    public final PromptPermissionAction action;
    public final PromptPermissionAction.a_2 arguments;
    public final PermissionManager manager;

    public final PermissionStatus status;

    public final ResultReceiver receiver;

    public PermissionStatusConsumer(ResultReceiver receiver, PromptPermissionAction.a_2 arguments, PromptPermissionAction action, PermissionStatus status, PermissionManager manager) {
        this.action = action;
        this.arguments = arguments;
        this.manager = manager;
        this.status = status;
        this.receiver = receiver;
    }

    @Override
    public final void accept(PermissionResult result) {
        if (arguments.b && result.status == PermissionStatus.DENIED && result.silentlyDenied) {
            // Denied without a prompt: send the user to the system settings instead.
            openSettings:
            {
                // A settings screen is opened only when arguments.c is DISPLAY_NOTIFICATIONS; any
                // other permission goes straight to PromptPermissionAction.e().
                if (arguments.c == Permission.DISPLAY_NOTIFICATIONS) {
                    Context context = UAirship.b();
                    // On API 26 and above, the first attempt uses the
                    // android.provider.extra.APP_PACKAGE extra.
                    if (Build.VERSION.SDK_INT >= 26) {
                        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                                .putExtra("android.provider.extra.APP_PACKAGE", UAirship.e())
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            context.startActivity(intent);
                            // A successful launch leaves the labelled block and skips the fallback
                            // intent below; ActivityNotFoundException falls through to it.
                            break openSettings;
                        } catch (ActivityNotFoundException e) {
                            UALog.d(e, "Failed to launch notification settings.");
                        }
                    }
                    // Fallback on older API levels or after a failed first attempt: the same
                    // action with app_package and app_uid extras. If this also fails,
                    // PromptPermissionAction.e() is called.
                    Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                            .putExtra("app_package", UAirship.e())
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("app_uid", UAirship.b().getApplicationInfo().uid);
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        UALog.d(e, "Failed to launch notification settings.");
                        PromptPermissionAction.e();
                    }
                } else {
                    PromptPermissionAction.e();
                }
            }
            // Reached after every settings attempt, successful or not, so the listener is
            // registered in every silent-denial case.
            ActivityMonitor activityMonitor = ActivityMonitor.shared(UAirship.b());
            activityMonitor.addListener(new com.urbanairship.actions.e_2(action, manager, arguments, status, receiver, activityMonitor));
        } else {
            // When arguments.b is unset or the denial was not silent, the starting status and
            // result.status go to PromptPermissionAction.g with the receiver, and no listener is
            // added.
            PromptPermissionAction.g(arguments.c, status, result.status, receiver);
        }
    }

}
