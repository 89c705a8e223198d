/*
 * Opens the app: it shows the splash layout with a toolbar and gets its view model through a
 * shared, lazily created factory. onCreate tracks the page and app-open type, starts loading the
 * advertising id and observes the splash state. Each onStart resolves deep-link extras and
 * dispatches InitStartupConfig with the country extra. An Unavailable state opens the country
 * picker for a result, and a cancelled result finishes the splash. A Ready state tracks the app
 * open, then either opens the store-supplied deep link or forwards the launch intent to
 * ShopActivity and finishes. On Android 12 and later, a pre-draw listener is attached to the
 * content view.
 */
package com.mobile.splash

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import com.mobile.availablecountries.AvailableCountriesActivity
import com.mobile.deeplinks.DeepLinkManager
import com.mobile.shop.ShopActivity
import com.mobile.tracking.AdjustTracker
import com.mobile.tracking.FacebookTracker
import com.mobile.tracking.ServicesAdvertiseId
import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.urbanairship.UrbanAirshipHandler
import com.mobile.view.BaseActivityTracking
import com.zando.android.app.R
import app.databinding.ToolbarLayoutBinding
import app.cookies.DeepLinkHelper
import kotlinx.coroutines.Dispatchers
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.analytics.Logger2
import splash.SplashPreDrawListener
import splash.SplashScreenView
import splash.SplashViewModelFactory
import app.tracking.PageTracker

class SplashScreenActivity : BaseActivityTracking() {

    /**
     * Typed as the SplashScreenView interface, although the provider builds a
     * SplashScreenViewModel.
     */
    private lateinit var viewModel: SplashScreenView
    private lateinit var binding: ToolbarLayoutBinding
    private var isDestroyed: Boolean = false

    /**
     * Turns true once the startup check has answered; SplashPreDrawListener holds the first frame
     * until then.
     */
    var isReady: Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger2.logWarning("ON ACTIVITY RESULT")
        // Every cancelled result finishes, whatever the request code; the only request started
        // here is the country picker with code 100.
        if (Activity.RESULT_CANCELED == resultCode) {
            Logger2.logWarning("SplashScreenActivity: Activity Result Canceled")
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The trace spans all of onCreate, starting before super.onCreate.
        val trace: Trace = Firebase.performance.newTrace("splashScreenActivity_onCreate")
        trace.start()

        super.onCreate(savedInstanceState)
        Logger2.logWarning("ON CREATE")

        // The binding is built by hand from a parentless inflate; the root is cast to
        // ConstraintLayout, so any other root type throws ClassCastException.
        val view: View = layoutInflater.inflate(R.layout.activity_splash_screen, null, false)
        // If the toolbar is absent, the thrown message carries its resource name.
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar)
                )
        binding = ToolbarLayoutBinding(view as ConstraintLayout, toolbar)

        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.svg_ic_close_black)
            it.setHomeButtonEnabled(true)
            it.setDisplayShowTitleEnabled(true)
            it.setDisplayUseLogoEnabled(false)
        }

        // Shared factory, created once under a lock
        val factory = SplashViewModelFactory.instance
                ?: synchronized(SplashViewModelFactory::class.java) {
                    // The second read inside the lock means a thread that waited on the lock
                    // reuses the instance made by the first, so only one factory is created.
                    SplashViewModelFactory.instance
                            ?: SplashViewModelFactory().also { SplashViewModelFactory.instance = it }
                }
        // ViewModelProvider returns the same view model for this activity across configuration
        // changes.
        viewModel =
                ViewModelProvider(this, factory)
                        .get(SplashScreenViewModel::class.java)

        // Guarded to API 31 and up, matching hideSplashScreen's @RequiresApi.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            hideSplashScreen()
        }

        UrbanAirshipHandler.isFirstAppOpen()

        PageTracker.trackPage("Splash Screen", "Splash Screen", "Splash Screen")

        AdjustTracker.get().setAppOpenType(intent.action, DeepLinkManager.instance.openType(intent))

        // The advertising id is read off the main thread, in the id loader's own IO scope.
        ServicesAdvertiseId.launch { ServicesAdvertiseId.loadAdvertisingId(WeakReference(this@SplashScreenActivity)) }

        val viewEventObserver = Observer<SplashState?>(::configureViewEvent)
        // With the activity as lifecycle owner, states arrive only while it is at least started.
        viewModel.getSplashState().observe(this, viewEventObserver)

        trace.stop()
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private fun hideSplashScreen() {
        val trace: Trace = Firebase.performance.newTrace("splashScreenActivity_hideSplashScreen")
        trace.start()

        // The listener receives the activity, the trace and the content view.
        findViewById<View>(android.R.id.content)?.apply {
            viewTreeObserver.addOnPreDrawListener(
                SplashPreDrawListener(
                    this@SplashScreenActivity,
                    trace,
                    this,
                )
            )
        }
        trace.stop()
    }

    private fun startAnimationActivity() {
        Logger2.logWarning("START ANIMATION ACTIVITY")

        // Cloned so the flag changes below leave the activity's own intent untouched.
        var callingIntent = intent.clone() as Intent

        // Makes sure the shared deep link manager exists
        DeepLinkManager.instance
        // Example: a fresh ACTION_VIEW contains "VIEW" and gets NEW_TASK plus
        // LAUNCHED_FROM_HISTORY; ACTION_MAIN or no action gets CLEAR_TOP.
        if ((callingIntent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
            Logger2.logWarning("Intent Flags may have a DL")
            if (callingIntent.action != null) {
                if (callingIntent.action?.contains("VIEW") == true) {
                    // Assignment replaces all the original flags rather than adding to them.
                    callingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
                } else {
                    callingIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            } else {
                callingIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

        } else {
            // Relaunched from history: a blank intent is used, so the old action, data and extras
            // are not forwarded.
            callingIntent = Intent()
            Logger2.logWarning("Intent Flags has DL history")
            callingIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        // Retargets the intent to ShopActivity while keeping any data and extras it still carries.
        callingIntent.setClass(
                applicationContext, ShopActivity::class.java
        )
        startActivity(callingIntent)
        // Must follow startActivity to replace the transition animation.
        overridePendingTransition(R.animator.activityfadein, R.animator.splashfadeout)
        // Finishing removes the splash from the back stack.
        finish()
    }
    override fun onDestroy() {
        super.onDestroy()
        isDestroyed = true
    }
    override fun onStart() {
        val trace: Trace = Firebase.performance.newTrace("splashScreenActivity_onStart")
        trace.start()

        super.onStart()
        val intent = intent
        val deepLinkManager = DeepLinkManager.instance
        // The application context is used so the shared manager does not hold this activity.
        deepLinkManager.context = applicationContext
        val extras = deepLinkManager.resolveExtras(intent)
        // The country is null when there are no extras or no "country" key; this runs again on
        // every start, including the return from the country picker.
        viewModel.dispatchAction(
                SplashAction.InitStartupConfig(extras?.getString("country"))
        )
        UrbanAirshipHandler.setAirshipNamedUser()

        trace.stop()
    }
    override fun onSupportNavigateUp(): Boolean {
        // The close icon in the toolbar behaves like the back button.
        onBackPressed()
        return true
    }

    companion object {
        private const val DEFAULT_FLAGS = 0
    }

    private fun configureViewEvent(viewEvent: SplashState?) {

        val trace: Trace = Firebase.performance.newTrace("splashScreenActivity_configureViewEvent")
        trace.start()
        // Set for every state, null and unknown ones included, before branching.
        isReady = true

        when (viewEvent) {
            is SplashState.Unavailable -> {
                trace.putAttribute("user_interaction", "true")
                Logger2.logWarning("ON PROCESS REQUIRES USER INTERACTION")
                startActivityForResult(Intent(this, AvailableCountriesActivity::class.java), 100)
            }

            is SplashState.Ready -> {
                trace.putAttribute("country_chose", "true")
                // lifecycleScope is cancelled when the activity is destroyed, so a destroy before
                // tracking finishes also skips the navigation.
                lifecycleScope.launch {

                    // Tracking runs on IO, then the coroutine resumes on the main thread to
                    // navigate.
                    withContext(Dispatchers.IO) {
                        AppTracker.getInstance().trackAppOpenAdjust(System.currentTimeMillis())
                    }

                    if (FacebookTracker.deeplinkFromGplayStore != null) {
                        trace.putAttribute("deeplink_from_gplay_store", "not_null")
                        // A VIEW intent aimed at this activity carries the store deep link to
                        // DeepLinkHelper; this branch does not call finish().
                        val intent =
                                Intent(this@SplashScreenActivity, SplashScreenActivity::class.java)
                                        .setAction(Intent.ACTION_VIEW)
                                        .setData(FacebookTracker.deeplinkFromGplayStore)
                        DeepLinkHelper.open(this@SplashScreenActivity, intent)
                    } else {
                        trace.putAttribute("deeplink_from_gplay_store", "null")
                        startAnimationActivity()
                    }
                }
            }
            else -> {
                // irrelevant
            }
        }

        // Stops before the launched coroutine finishes, so the trace times only the dispatch.
        trace.stop()
    }
}
