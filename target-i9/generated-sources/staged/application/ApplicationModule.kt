package application

import android.content.Context

/**
 * The application context the DI graph builds its bindings from (databases, data stores, system
 * services).
 */
class ApplicationModule(val context: Context)
