/*
 * Reads the finished FCM token Task and, on success, launches a coroutine on the handler's scope
 * to upload the token, logging failures instead of throwing them.
 */
package com.mobile.fcm

import app.analytics.CrashReporter
import app.analytics.Logger2
import kotlinx.coroutines.launch
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class PushTokenListener(private val handler: PushTokenHandler) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        // Inside apply the handler is the receiver, so launch, authenticator and
        // talleVikRepository below all resolve to it.
        handler.apply {
            try {
                if (task.isComplete && (task.isSuccessful)) {
                    Logger2.logWarning(
                        "FCM Push Token " + task.result
                    )
                    val token = task.result.toString()
                    // Sends the token to the backend on the handler's scope
                    val job = launch {
                        try {
                            // Login is checked again, so a user who logged out after the token was
                            // requested gets no upload.
                            if (authenticator.isLoggedIn()) {
                                talleVikRepository.updatePushToken(token)
                            }
                        } catch (e: Exception) {
                            Logger2.logWarning("Push Token did not succeed")
                        }
                    }
                    job.invokeOnCompletion {
                        job.cancel()
                    }
                } else {
                    Logger2.logWarning("Push Token did not succeed")
                }
            } catch (e: Exception) {
                CrashReporter.recordException(e)
            }
        }
    }
}
