package com.mobile.fcm

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Worker responsible for delivery of MDL notification confirmation in a correct moment
 * when there is network connection.
 */
class NotificationConfirmationWorker(context: Context, parameters: WorkerParameters) : CoroutineWorker(context, parameters) {
    private val client: ApiClient = ApiClient.instance ?: synchronized(ApiClient) {
        ApiClient.instance ?: ApiClient().also { ApiClient.instance = it }
    }
    override suspend fun doWork(): Result = supervisorScope {
        val deferredResponse = async(Dispatchers.IO) {
            // Post the confirmation JSON to the URL given in the input data
            val url = inputData.getString("WORK_PARAMETER_URL") ?: ""
            val json = inputData.getString("WORK_PARAMETER_JSON") ?: ""
            val body = json.toRequestBody(client.jsonMediaType)
            val request = OkHttp3Instrumentation.build(Request.Builder().url(url).post(body))
            client.client.let { OkHttp3Instrumentation.newCall(it, request) }.execute().also { it.close() }
        }
        try {
            val response = deferredResponse.await()
            val responseborder = 401
            val code = response?.code ?: 400
            // Codes from 200 up to 400 and 606 are treated as delivered
            if (code !in 200 until responseborder && code != 606)
                Result.retry()
            else
                Result.success()
        } catch (ex: Exception) {
            if (runAttemptCount <= 6) {
                Result.retry()
            } else {
                Result.failure()
            }
        }

    }

}
