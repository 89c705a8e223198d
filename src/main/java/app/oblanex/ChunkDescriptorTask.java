/*
 * Asks the remote ExtractionService for a file descriptor of one chunk, identified by session id,
 * module name, slice id and chunk number. run packs these four values into a Bundle and calls
 * getChunkFileDescriptor with a ChunkFdCallbackTask, which later fulfils the stored completion
 * with the descriptor. A RemoteException is logged with the same four values and fails that
 * completion instead.
 */
package app.oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import internal.ExtractionService;
import internal.Task;
import tasks.TaskCompletionSource;

public final class ChunkDescriptorTask extends Task {
    public final int chunkNumber;
    public final TaskCompletionSource completion;
    public final com.google.android.play.core.assetpacks.a_2 manager;
    public final String moduleName;
    public final String sliceId;
    public final int sessionId;

    /**
     * The first completion source goes to the Task superclass; the second is the one this task
     * hands to the callback or fails.
     */
    public ChunkDescriptorTask(com.google.android.play.core.assetpacks.a_2 manager, TaskCompletionSource completion, int sessionId, String moduleName, String sliceId, int chunkNumber, TaskCompletionSource completion1) {
        super(completion);
        this.manager = manager;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.completion = completion1;
    }

    @Override // internal.Task
    public final void run() {
        try {
            com.google.android.play.core.assetpacks.a_2 manager = this.manager;
            ExtractionService service = (ExtractionService) manager.d.n;
            String packageName = manager.a;
            int sessionId = this.sessionId;
            String moduleName = this.moduleName;
            String sliceId = this.sliceId;
            int chunkNumber = this.chunkNumber;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            bundle.putString("module_name", moduleName);
            bundle.putString("slice_id", sliceId);
            bundle.putInt("chunk_number", chunkNumber);
            service.getChunkFileDescriptor(packageName, bundle, com.google.android.play.core.assetpacks.a_2.f(), new ChunkFdCallbackTask(this.manager, completion));
        } catch (RemoteException e2) {
            com.google.android.play.core.assetpacks.a_2.g.b("getChunkFileDescriptor(%s, %s, %d, session=%d)", this.moduleName, this.sliceId, Integer.valueOf(this.chunkNumber), Integer.valueOf(this.sessionId));
            // The checked RemoteException is wrapped so that the failure still reaches whatever
            // waits on this completion source.
            this.completion.setException(new RuntimeException(e2));
        }
    }
}
