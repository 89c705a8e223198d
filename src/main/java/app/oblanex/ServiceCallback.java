/*
 * Callback contract that mixes one-way notifications with two requests returning a TaskHandle;
 * session-scoped calls identify work by session id and, where needed, chunk number.
 */
package app.oblanex;

import java.util.HashMap;
import java.util.List;

import tasks.TaskHandle;

public interface ServiceCallback
{
    void onError(int errorCode, String details);

    void onPacks(List packs);

    TaskHandle requestPackStates(HashMap packsMap);

    TaskHandle requestDownloadInfo(int sessionId, int chunkNumber, String packId, String token);

    void notifyChunkTransferred(int sessionId, int chunkNumber, String moduleName, String sliceId);

    void onFailure();

    void onCancel(int sessionId);
}
