/*
 * Supplies one shared single-thread executor for disk work, plus executors that post tasks to the
 * Android main looper.
 */
package com.bririmex.sdk

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

open class AppExecutors() {
    companion object {
        val instance = AppExecutors()
    }
    private val diskIOExecutor: Executor = Executors.newSingleThreadExecutor()
    fun diskIO(): Executor {
        return diskIOExecutor
    }
    fun mainThread(): Executor {
        // Each call builds a new executor with its own handler, but every one of them posts to the
        // same main looper.
        return MainThreadExecutor()
    }
    class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            mainThreadHandler.post(command)
        }
    }
}
