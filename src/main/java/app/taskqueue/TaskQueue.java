/*
 * Buffers key/value pairs in two lanes, a normal one and an urgent one, each with its own bounded
 * MapHolder. enqueue stores a pair, marks the lane's buffer as changed and submits a write task to
 * the executor, keeping at most one pending write task per lane while the slot stays filled.
 */
package app.taskqueue;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import app.storage.StorageProvider;
import app.worker.CrashTaskQueue;

public final class TaskQueue {

    public final Lane normalQueue = new Lane(false);
    public final Lane urgentQueue = new Lane(true);
    public final AtomicMarkableReference<String> pendingToken = new AtomicMarkableReference(null, false);
    public final String tag;
    public final FileStore encoderContext;
    public final CrashTaskQueue executor;

    public TaskQueue(String tag, StorageProvider storage, CrashTaskQueue executor) {
        this.tag = tag;
        this.encoderContext = new FileStore(storage);
        this.executor = executor;
    }

    public final class Lane {
        public final boolean urgent;
        public final AtomicMarkableReference<MapHolder> buffer;
        public final AtomicReference<Callable<Void>> pendingTask = new AtomicReference(null);

        public Lane(boolean urgent) {
            this.urgent = urgent;
            // Urgent lanes get a MapHolder built with 8192, normal ones with 1024.
            this.buffer = new AtomicMarkableReference(new MapHolder(urgent ? 8192 : 1024), false);
        }

        public final boolean enqueue(String key, String value) {
            synchronized (this) {
                // When put refuses the pair, enqueue returns false, leaves the changed mark as it
                // was and schedules nothing.
                if (!this.buffer.getReference().put(key, value)) {
                    return false;
                }
                // mark the buffer as changed
                this.buffer.set(this.buffer.getReference(), true);
            }
            androidx.work.impl.utils.a_2 writeTask = new androidx.work.impl.utils.a_2(this, 1);
            boolean scheduled = false;
            // only schedule a write if none is pending yet
            do {
                // Only the caller that fills an empty slot submits; if the slot was cleared
                // between the failed swap and the check, the loop retries, otherwise an existing
                // pending task will write this change.
                if (this.pendingTask.compareAndSet(null, writeTask)) {
                    scheduled = true;
                    break;
                }
            } while (this.pendingTask.get() == null);
            if (scheduled) {
                // Submitted outside the synchronized block, so the lock is not held while the
                // executor accepts the task.
                TaskQueue.this.executor.submit(writeTask);
            }
            return true;
        }
    }
}
