/*
 * Wraps six calls in a Runnable, picked by a, with b cast inside run to the type each call needs;
 * any a above 4 takes the last branch.
 */
package androidx.room

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.work.impl.background.systemalarm.DelayMetCommandHandler
import com.mobile.products.gallery.ProductGalleryActivity
import com.mobile.tracking.FacebookTracker
import com.urbanairship.job.SchedulerException
import kotlin.jvm.functions.Function0

// a selects the task to run; b is its argument
class n_2(
        @JvmField val b: Any?,
        @JvmField val a: Int
) : Runnable {
    override fun run() {
        when (a) {
            0 -> RoomTrackingLiveData.a(b as RoomTrackingLiveData)
            1 -> DelayMetCommandHandler.b(b as DelayMetCommandHandler)
            2 -> (b as Function0<*>).invoke()
            3 -> {
                val activity = b as ProductGalleryActivity
                // currentPosition is read when the task runs, not when it was created, so the list
                // scrolls to the latest position.
                activity.binding.recyclerView.smoothScrollToPosition(activity.viewModel.currentPosition)
            }
            4 -> FacebookTracker.init(b as Application)
            else -> {
                val dispatcher = b as com.urbanairship.job.a_2
                try {
                    dispatcher.c()
                } catch (e: SchedulerException) {
                    // retry on the main thread after a second
                    val handler = Handler(Looper.getMainLooper())
                    handler.removeCallbacks(dispatcher.f)
                    // Only SchedulerException is caught; dispatcher.f is posted to the main looper
                    // 1000 ms later, and any other exception leaves run.
                    handler.postDelayed(dispatcher.f, 1000L)
                }
            }
        }
    }
}
