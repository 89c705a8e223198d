/*
 * Task that calls keepAlive on the ExtractionService obtained from the manager, passing manager.a
 * and a KeepAliveCallback bound to the stored completion that receives the reply. A
 * RemoteException is only logged; in that case this task does not complete the completion source.
 */
package app.oblanex;

import android.os.RemoteException;

import internal.ExtractionService;
import internal.Task;
import tasks.TaskCompletionSource;

public final class KeepAliveTask extends Task
{
    public final com.google.android.play.core.assetpacks.a_2 manager;

    public final TaskCompletionSource completion;

    public KeepAliveTask(com.google.android.play.core.assetpacks.a_2 manager, TaskCompletionSource completion, TaskCompletionSource completion1)
    {
        super(completion);
        this.manager = manager;
        this.completion = completion1;
    }

    @Override
    public final void run()
    {
        try
        {
            com.google.android.play.core.assetpacks.a_2 manager = this.manager;
            ((ExtractionService) manager.e.n).keepAlive(manager.a, com.google.android.play.core.assetpacks.a_2.f(), new KeepAliveCallback(this.manager, completion));
        } catch (RemoteException e)
        {
            com.google.android.play.core.assetpacks.a_2.g.c(e, "keepAlive");
        }
    }
}
