/*
 * Single background worker thread that runs queued Runnables one at a time in arrival order.
 * Callers get the lazily started shared instance and add tasks through enqueue. The loop waits on
 * the thread's own monitor whenever the queue is empty.
 */
package app.livedata;

import androidx.annotation.NonNull;

import app.analytics.Logger2;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Executes tasks that are enqueued
 */
public final class TaskQueueThread extends Thread {
    public static final String TAG = TaskQueueThread.class.getSimpleName();
    public static TaskQueueThread instance;
    public final ConcurrentLinkedQueue<Runnable> taskQueue;

    public TaskQueueThread() {
        taskQueue = new ConcurrentLinkedQueue<Runnable>();
        this.setName(TAG + "_" + this.getId());
    }

    /**
     * Getter for instance
     *
     * @return TaskQueue Thread instance
     */
    public static TaskQueueThread getInstance() {
        // The second null check inside the class lock stops two racing callers from each creating
        // and starting a thread.
        if (instance == null) {
            synchronized (TaskQueueThread.class) {
                if (instance == null) {
                    instance = new TaskQueueThread();
                    instance.start();
                }
            }
        }
        return instance;
    }

    /**
     * Enqueues a runnable to the thread and notifies it to execute
     *
     * @param runnable Task to run
     */
    public void enqueue(@NonNull Runnable runnable) {
        taskQueue.add(runnable);
        // The task is added before notify, so the worker either sees it on its next check or is
        // woken by this call.
        synchronized (this) {
            try {
                notify();
            } catch (IllegalMonitorStateException ise) {
                Logger2.logVerbose(TAG);
            }
        }
    }

    @Override
    public void run() {
        while (true) {
            if (taskQueue.isEmpty()) {
                synchronized (this) {
                    try {
                        // Rechecking under the same lock that enqueue notifies on keeps a task
                        // added between the outer check and wait from being missed.
                        if (taskQueue.isEmpty()) {
                            wait();
                        }
                    } catch (InterruptedException ie) {
                        Logger2.logVerbose(TAG);
                    } catch (IllegalMonitorStateException ime) {
                        Logger2.logVerbose(TAG);
                    }
                }
            } else {
                Runnable runnable = taskQueue.poll();
                if (runnable != null) {
                    // Tasks run sequentially on this thread, so a long task delays every later
                    // one.
                    runnable.run();
                }
            }
        }
    }
}
