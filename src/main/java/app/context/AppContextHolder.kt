package app.context

import android.app.Application

@Deprecated(
    "use hilt @ApplicationContext instead",
    level = DeprecationLevel.WARNING
)
/**
 * Null until some caller assigns it, so every reader must handle null.
 */
object AppContextHolder {
    @JvmField
    var application: Application? = null
}
