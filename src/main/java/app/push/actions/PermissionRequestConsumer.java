/*
 * Receives a permission status and starts a request through PermissionManager with arguments.c and
 * arguments.a. The received status goes into a PermissionStatusConsumer together with the same
 * receiver, arguments, action and manager. That consumer handles the request's result, so the
 * starting status reaches it alongside the result.
 */
package app.push.actions;

import android.os.ResultReceiver;

import androidx.core.util.Consumer;

import com.urbanairship.actions.PromptPermissionAction;
import com.urbanairship.permission.PermissionStatus;

import jr.PermissionManager;

public final class PermissionRequestConsumer implements Consumer<PermissionStatus> {

    public final PromptPermissionAction action;
    public final PermissionManager permissionManager;
    public final PromptPermissionAction.a_2 arguments;
    public final ResultReceiver receiver;

    public PermissionRequestConsumer(PromptPermissionAction action, PermissionManager permissionManager, PromptPermissionAction.a_2 arguments, ResultReceiver receiver) {
        this.action = action;
        this.permissionManager = permissionManager;
        this.arguments = arguments;
        this.receiver = receiver;
    }

    @Override
    public final void accept(PermissionStatus status) {
        permissionManager.requestPermission(arguments.c, arguments.a,
                new PermissionStatusConsumer(receiver, arguments, action, status, permissionManager));
    }

}
