package util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Application-wide coroutine scope running on the IO dispatcher.
 */
object AppCoroutineScope : CoroutineScope {

    /**
     * Gets its own SupervisorJob, so an uncaught failure in one child does not cancel the others started here.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Size of the data partition in bytes, measured once by MiroImageLoader; 0 until then.
     */
    var totalDiskBytes: Long = 0L

    /**
     * Delegates to scope, so launches on the object and on scope share one Job.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
