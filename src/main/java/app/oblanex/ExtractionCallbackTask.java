/*
 * ExtractionCallbackBase with no added behavior; it only forwards the manager and completion
 * source to the base constructor.
 */
package app.oblanex;

import tasks.TaskCompletionSource;

public final class ExtractionCallbackTask extends ExtractionCallbackBase
{
    public ExtractionCallbackTask(com.google.android.play.core.assetpacks.a_2 manager, TaskCompletionSource completion)
    {
        super(manager, completion);
    }
}
