/*
 * Task that reports a failed session to the ExtractionService obtained from the manager. It puts
 * the session id under session_id in a Bundle and calls notifySessionFailed, with a
 * SessionFailedCallback bound to the stored completion to receive the reply.
 */
package app.oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import internal.ExtractionService;
import internal.Task;
import tasks.TaskCompletionSource;

public final class SessionIdTask extends Task {

    public final com.google.android.play.core.assetpacks.a_2 manager;
    public final int sessionId;
    public final TaskCompletionSource completion;

    /**
     * completion goes to the Task superclass; completion1 is the one handed to the callback.
     */
    public SessionIdTask(com.google.android.play.core.assetpacks.a_2 manager, TaskCompletionSource completion, int sessionId, TaskCompletionSource completion1) {
        super(completion);
        this.manager = manager;
        this.sessionId = sessionId;
        this.completion = completion1;
    }

    @Override // internal.Task
    public final void run() {
        try {
            com.google.android.play.core.assetpacks.a_2 manager = this.manager;
            ExtractionService service = (ExtractionService) manager.d.n;
            String packageName = manager.a;
            int sessionId = this.sessionId;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            service.notifySessionFailed(packageName, bundle, com.google.android.play.core.assetpacks.a_2.f(), new SessionFailedCallback(this.manager, completion));
        } catch (RemoteException e2) {
            // The failure is only logged; completion1 is not set here.
            com.google.android.play.core.assetpacks.a_2.g.c(e2, "notifySessionFailed");
        }
    }
}
