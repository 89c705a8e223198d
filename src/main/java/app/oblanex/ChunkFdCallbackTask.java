/*
 * Callback for a chunk descriptor request: it runs the base handling first, then completes with
 * the ParcelFileDescriptor stored under chunk_file_descriptor.
 */
package app.oblanex;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import tasks.TaskCompletionSource;

public final class ChunkFdCallbackTask extends ExtractionCallbackBase
{
    public ChunkFdCallbackTask(com.google.android.play.core.assetpacks.a_2 manager, TaskCompletionSource completion)
    {
        super(manager, completion);
    }

    @Override
    public final void onCallback(Bundle extras, Bundle bundle) throws RemoteException
    {
        super.onCallback(extras, bundle);
        // If the key is absent, getParcelable returns null, and the completion receives null.
        ParcelFileDescriptor parcelable = (ParcelFileDescriptor) extras.getParcelable("chunk_file_descriptor");
        completion.setResult(parcelable);
    }
}
