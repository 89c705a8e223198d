/*
 * Checks the affiliate worker end to end under Robolectric. A ShopServer is started inside the
 * test and stopped in finally. A one-time request carries the tracker id tx-42 as input data and
 * is enqueued with WorkManager. Once its state is finished, the test expects SUCCEEDED and exactly
 * one recorded affiliate: call whose parameters hold that id.
 */
package com.mobile.account.affiliation

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.shopserver.recorded
import testsupport.DeclaredProviders
import testsupport.LocalShop

/** X06: the affiliate tracking worker, once WorkManager runs it with a tracker id, reports the transaction to the shop. */
@RunWith(RobolectricTestRunner::class)
class AffiliateWorkerTest {

    @Test
    fun trackerIdIsReportedToTheShop() {
        val server = LocalShop.start()
        try {
            val context = ApplicationProvider.getApplicationContext<Application>()
            DeclaredProviders.installInAppProcess()
            val request = OneTimeWorkRequestBuilder<AffiliateWorker>()
                .setInputData(workDataOf(AffiliateWorker.WORK_PARAMETER_TRACKER_ID to "tx-42")).build()
            val work = WorkManager.getInstance(context)
            work.enqueue(request)
            // The wait is on isFinished rather than on SUCCEEDED, so a failed or cancelled run
            // also ends the wait and is then reported by the next assertion.
            LocalShop.idleUntil { work.getWorkInfoById(request.id).get()!!.state.isFinished }
            assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfoById(request.id).get()!!.state)
            // single() fails both when no affiliate call was recorded and when more than one was.
            assertEquals("{transaction_id=[tx-42]}", server.recorded("affiliate:").single())
        } finally {
            server.stop()
        }
    }
}
