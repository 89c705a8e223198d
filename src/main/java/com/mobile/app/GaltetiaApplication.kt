/*
 * Serves as the application entry point. Once Hilt has filled its fields, it copies the injected
 * trackers, cart cache and config DAO into static holders, starts the analytics, push and Facebook
 * SDKs, and queues background work on its own IO-dispatcher scope. The launch blocks run alongside
 * the rest of onCreate, so onCreate can return before the shop URL load, the version check, the
 * security provider install and the Urban Airship setup finish. Each memory callback first makes
 * sure the shared image loader exists and then trims caches. onTerminate removes the network
 * callback that onCreate registered, and onConfigurationChanged applies the stored language again.
 */
package com.mobile.app

import app.analytics4.FirebaseTracker
import android.content.res.Configuration
import app.context.AppContextHolder
import com.bumptech.glide.Glide
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.mobile.jdomain.di.EnvironmentConfigProvider
import com.mobile.jdomain.repository.tallevik.languages.LanguagesRepository
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.utils.cache.ShoppingCartCache
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.remote.AigApiInterface
import com.mobile.remote.common.configs.AigRestContract
import com.mobile.tracking.FacebookTracker
import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.urbanairship.UrbanAirshipHandler
import com.mobile.utils.CustomTabsManager
import com.mobile.utils.version.CheckVersion
import com.zando.android.app.R
import app.cookies.StartupTask
import crash.UncaughtExceptionWrapper
import currency.CurrencyFormatter
import app.db.dao.EnvironmentConfigDao
import app.di.ActivityLifecycleTracker
import app.di.NetworkChangeCoroutineScope
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.analytics.CrashReporter
import app.analytics.Logger2
import performance.PerformanceTracer
import crash.AppPreferences
import routing.LogoutRouting
import tracking.TrackingHelper

/**
 * Implementing CoroutineScope lets the bare launch calls in onCreate run on coroutineScope's IO
 * dispatcher, and nothing here cancels that scope.
 */
class GaltetiaApplication : Hilt_GaltetiaApplication(), CoroutineScope {
    /**
     * The Hilt-generated base class fills these lateinit fields during super.onCreate(), so none
     * of them may be read before that call.
     */
    @Inject
    lateinit var appTracker: AppTracker

    @Inject
    lateinit var shoppingCartCache: ShoppingCartCache

    @Inject
    lateinit var environmentConfigDao: EnvironmentConfigDao

    @Inject
    lateinit var languagesRepository: LanguagesRepository

    @Inject
    lateinit var aigRestContract: AigRestContract

    @Inject
    lateinit var aigApiInterface: AigApiInterface

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject
    lateinit var iTracker: TrackingHelper

    @Inject
    lateinit var applicationInitializer: NetworkChangeCoroutineScope

    /**
     * CoroutineScope(...) adds a plain Job, so an exception that escapes any launched block
     * cancels this scope and its other children.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    override fun onConfigurationChanged(configuration: Configuration) {
        // runBlocking holds the calling thread until the repository returns the code, which is
        // then applied after super so the selected language wins over the new system
        // configuration.
        val selectedLanguageCode = runBlocking {
            languagesRepository.getLanguageCode()
        }
        super.onConfigurationChanged(configuration)
        LogoutRouting.EventLogger.applyLanguage(this, selectedLanguageCode)
    }

    override fun onCreate() {
        // This is declared outside the try so it can be assigned near the end of onCreate, once
        // the other setup has been done.
        val previousHandler: Thread.UncaughtExceptionHandler?
        val trace = PerformanceTracer.startTrace("galtetiaApplication_onCreate")
        try {
            super.onCreate()
            Logger2.logWarning("ON APPLICATION CREATE")
            AppContextHolder.application = this
            CrashReporter.logEvent("QA Startup", null, 5)
            FirebaseHandler.initialize(this)
            val traceUA = PerformanceTracer.startTrace("galtetiaApplication_UrbanAirship.init")
            try {
                // Only the launch call is inside the try, so traceUA stops before
                // UrbanAirshipHandler.init() has necessarily finished on the IO dispatcher.
                launch {
                    UrbanAirshipHandler.init()
                }
            } finally {
                traceUA.stop()
            }
            AppTracker.setInstance(appTracker)
            // The injected TrackingHelper must actually be a FirebaseTracker. Otherwise this cast
            // throws and onCreate fails.
            FirebaseTracker.INSTANCE = iTracker as FirebaseTracker
            appTracker.initModules(
                this,
                currencyFormatter
            )
            // The Facebook SDK, its event logger and the deferred deep link lookup start with the app.
            FacebookTracker.init(this)

            iTracker.initialize(this)

            ShoppingCartCache.setInstance(shoppingCartCache)
            StartupTask()
            CustomTabsManager.bindService(applicationContext)
            val traceInstall = PerformanceTracer.startTrace("galtetiaApplication_installProvidersFromServices")
            try {
                launch {
                    try {
                        // installIfNeeded works synchronously, which is why it runs inside a
                        // launched coroutine rather than on the thread running onCreate.
                        ProviderInstaller.installIfNeeded(this@GaltetiaApplication)
                    } catch (e: GooglePlayServicesRepairableException) {
                        traceInstall.putAttribute("exception", "GooglePlayServicesRepairableException")
                        Logger2.logCallerStack()
                        try {
                            AppPreferences.getInstance().crashlytics.setCustomKey("HAS_GOOGLE_PLAY_SERVICES", false.toString())
                        } catch (ignored: Exception) {
                            Logger2.logWarning("Ignored key pair: HAS_GOOGLE_PLAY_SERVICES,false")
                        }
                        CrashReporter.recordException(e)
                        return@launch
                    } catch (e: GooglePlayServicesNotAvailableException) {
                        traceInstall.putAttribute("exception", "GooglePlayServicesNotAvailableException")
                        Logger2.logCallerStack()
                        try {
                            AppPreferences.getInstance().crashlytics.setCustomKey("HAS_GOOGLE_PLAY_SERVICES", false.toString())
                        } catch (ignored: Exception) {
                            Logger2.logWarning("Ignored key pair: HAS_GOOGLE_PLAY_SERVICES,false")
                        }
                        CrashReporter.recordException(e)
                        return@launch
                    }
                    // This point is reached only when the provider install did not throw either
                    // Play services exception.
                    try {
                        AppPreferences.getInstance().crashlytics.setCustomKey("HAS_GOOGLE_PLAY_SERVICES", true.toString())
                    } catch (ignored: Exception) {
                        Logger2.logWarning("Ignored key pair: HAS_GOOGLE_PLAY_SERVICES,true")
                    }
                }
            } finally {
                traceInstall.stop()
            }

            EnvironmentConfigProvider.initialize(environmentConfigDao)
            // Lazily create the shared image loader
            if (MiroImageLoader.instance == null) {
                // Double-checked locking means the outer check skips the lock once the loader
                // exists, and the inner check stops two threads from each creating one.
                synchronized(MiroImageLoader::class.java) {
                    if (MiroImageLoader.instance == null) {
                        MiroImageLoader.instance = MiroImageLoader()
                    }
                }
            }
            if (MiroImageLoader.instance != null) MiroImageLoader.initDiskCacheSize()
            // These steps run in order inside one coroutine: the shop URL is loaded first, then
            // the dialog flag is reset, then the version check runs.
            launch {
                aigRestContract.loadShopUrl()

                // The UPDATE_DIALOG_SEEN flag is cleared on every process start, so a seen update
                // dialog counts as unseen again after the next launch.
                AigDataStore.getInstance(applicationContext).saveData(
                    AigDataStore.PreferencesKeys.UPDATE_DIALOG_SEEN,
                    false
                )

                // The flag comes from a build resource, so each build variant can turn the version
                // check on or off without changing code.
                CheckVersion.checkEnabled = applicationContext.resources.getBoolean(R.bool.check_version_enabled)
                if (CheckVersion.checkEnabled) {
                    Logger2.logWarning("CHECK VERSION: ENABLED")
                    // Setting the last check time to 0 makes the check due, so run() checks the
                    // stored version info now.
                    CheckVersion.lastCheckTime = 0L
                    CheckVersion.run(applicationContext)
                }
            }
            // onTerminate calls get() again to unregister this callback. Unregistering a callback
            // that was never registered throws IllegalArgumentException, so both calls must yield
            // the same networkCallback object.
            val networkInitializer = applicationInitializer.networkChangeListener.get()
            networkInitializer.connectivityManager.registerDefaultNetworkCallback(
                networkInitializer.networkCallback
            )
            // The wrapper is installed only when a default handler already exists. If there is
            // none, the default handler stays null.
            previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            if (previousHandler != null) Thread.setDefaultUncaughtExceptionHandler(
                UncaughtExceptionWrapper(
                    previousHandler
                )
            )
        } finally {
            trace.stop()
        }
        // This call sits after the try/finally, so activity lifecycle tracking starts only if the
        // setup above completed without throwing.
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker)
    }

    /**
     * Clearing Glide's memory cache can fail, so the exception is recorded rather than allowed to
     * crash the low-memory callback.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        if (MiroImageLoader.instance == null) {
            synchronized(MiroImageLoader::class.java) {
                if (MiroImageLoader.instance == null) {
                    MiroImageLoader.instance = MiroImageLoader()
                }
            }
        }
        if (MiroImageLoader.instance != null) {
            Logger2.logError("ON LOW MEMORY")

            try {
                Glide.get(this).clearMemory()
            } catch (e: Exception) {
                CrashReporter.recordException(e)
            }

        }
    }

    /**
     * Android calls onTerminate only in emulated process environments, so on real devices this
     * unregister step does not run.
     */
    override fun onTerminate() {
        super.onTerminate()
        val networkInitializer = applicationInitializer.networkChangeListener.get()
        networkInitializer.connectivityManager.unregisterNetworkCallback(
            networkInitializer.networkCallback
        )
    }

    /**
     * The system's trim level is passed unchanged to MiroImageLoader.onTrimMemory together with
     * this context, and that method decides how much to release.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        if (MiroImageLoader.instance == null) {
            synchronized(MiroImageLoader::class.java) {
                if (MiroImageLoader.instance == null) {
                    MiroImageLoader.instance = MiroImageLoader()
                }
            }
        }
        if (MiroImageLoader.instance != null) MiroImageLoader.onTrimMemory(level, this)
    }
}
