/*
 * Takes a new permission status and passes it to PromptPermissionAction.g together with
 * arguments.c, the earlier status and the receiver. It then removes the stored request listener
 * from the ActivityMonitor it was given.
 */
package app.push.actions;

import android.os.ResultReceiver;

import androidx.core.util.Consumer;

import com.urbanairship.actions.PromptPermissionAction;
import com.urbanairship.permission.PermissionStatus;

import xp.ActivityMonitor;

public final class SettingsRequestConsumer implements Consumer<PermissionStatus> {

    public final com.urbanairship.actions.e_2 request;
    public final PromptPermissionAction.a_2 arguments;
    public final PermissionStatus status;
    public final ResultReceiver receiver;
    public final ActivityMonitor activityMonitor;

    public SettingsRequestConsumer(com.urbanairship.actions.e_2 request, PromptPermissionAction.a_2 arguments, PermissionStatus status, ResultReceiver receiver, ActivityMonitor activityMonitor) {
        this.request = request;
        this.arguments = arguments;
        this.status = status;
        this.receiver = receiver;
        this.activityMonitor = activityMonitor;
    }

    @Override
    public final void accept(PermissionStatus newStatus) {
        // The report goes out before the listener is removed; both use the status captured at
        // construction as the earlier value.
        PromptPermissionAction.g(arguments.c, status, newStatus, receiver);
        activityMonitor.removeListener(request);
    }

}
