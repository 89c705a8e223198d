package app.context

import android.app.Application

@Deprecated(
    "use hilt @ApplicationContext instead",
    level = DeprecationLevel.WARNING
)
/**
 * Set by the Application in onCreate, before any screen, worker or repository reads it.
 */
object AppContextHolder {
    lateinit var application: Application
}
