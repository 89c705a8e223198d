package com.mobile.account.affiliation

import app.data.resources.ResourceFetcher as IAffiliateRepository
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.mobile.jdomain.repository.affiliate.AffiliateRepository
import com.mobile.remote.datasource.remote.affiliate.AffiliateRemoteDataSource
import kotlinx.coroutines.coroutineScope

/**
 * AffiliateWorker
 * Fetches the affiliation details for the tracker id passed in the input data.
 *
 * Failed calls are retried by WorkManager while the run attempt count is at most 6.
 *
 */
class AffiliateWorker(context: Context, parameters: WorkerParameters): CoroutineWorker(context, parameters){

    private lateinit var affiliateRepository: IAffiliateRepository
    companion object {
        const val WORK_PARAMETER_TRACKER_ID = "WORK_PARAMETER_TRACKER_ID"
    }

    override suspend fun doWork(): Result = coroutineScope {
        try {
            // The repository is built afresh on each run.
            affiliateRepository = AffiliateRepository(AffiliateRemoteDataSource())
            // extract work parameters
            when(val trackerId = inputData.getString(WORK_PARAMETER_TRACKER_ID) ?: ""){
                ""-> {return@coroutineScope Result.failure()}
                else -> { // make the call and see the result
                    val result = affiliateRepository.fetch(trackerId)
                    when {
                        result.isSuccess() -> {
                            Result.success()
                        }
                        // runAttemptCount is 0 on the first run, so counts 0 to 6 retry. That
                        // gives 7 retries, and the 8th run (count 7) fails.
                        runAttemptCount <=6 -> {
                            Result.retry()
                        }
                        else -> {
                            return@coroutineScope Result.failure()
                        }
                    }
                }
            }
        }catch (ex: Exception){
            // A thrown exception uses the same retry limit as an unsuccessful result.
            when {
                runAttemptCount <=6 -> {
                    Result.retry()
                }
                else -> {
                    return@coroutineScope Result.failure()
                }
            }
        }
    }

}
