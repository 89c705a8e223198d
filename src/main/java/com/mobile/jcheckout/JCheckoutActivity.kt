/*
 * Runs the checkout flow inside a Navigation host. onCreate fills the base activity's tracker and
 * config from the app component, inflates and checks the layout, sets up the toolbar, then
 * inflates the checkout graph and picks its start destination. That choice comes from the intent's
 * "next_step" extra, unless the intent carries a payment redirect deep link. Such links are
 * accepted only when they point at the shop's own scheme, host and port. A later redirect that
 * arrives through onNewIntent is loaded into the external payment page's web view, and activity
 * results are passed on to the visible destination.
 */
package com.mobile.jcheckout

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import com.google.android.material.appbar.AppBarLayout
import com.mobile.jcheckout.externalPayment.JCheckoutExternalPaymentFragment
import com.mobile.remote.common.configs.AigRestContract
import com.mobile.repository.TalleVikRepositoryHandler
import com.mobile.utils.compoundviews.CustomToastLikeView
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.jcheckout.R
import app.ui.binding.ToolbarToastBinding
import app.di.ActivityDebugTools
import app.di.providers.ProviderFactory
import app.checkout.navigation.CheckoutDestinationResolver
import di.AppComponent
import components.ComponentProvider
import routing.LogoutRouting.EventLogger
import kotlinx.coroutines.runBlocking
import app.navigation.ScreenHolder
import app.checkout.nav2.CheckoutNavListener

class JCheckoutActivity : BaseActivityMVVM(), ScreenHolder.ScreenProvider {

    /**
     * Created in onCreate only after the content view is set, so getScreen returns null before
     * that point.
     */
    private var presenter: ScreenHolder? = null
    /**
     * Assigned only when every required view is found; using it before onCreate finishes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ToolbarToastBinding

    /**
     * Returns current fragment displayed in NavHostFragment.
     *
     * @return current fragment.
     */
    private val currentNavFragment: Fragment?
        get() {
            // The non-null cast fails if no NavHostFragment sits under this id.
            val navHostFragment = supportFragmentManager.findFragmentById(
                R.id.nav_host_fragment
            ) as NavHostFragment
            // The primary navigation fragment is the destination now shown; it can be null, for
            // example before the graph is set.
            return navHostFragment.childFragmentManager.primaryNavigationFragment
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Destinations live in the NavHostFragment's child manager, so the result is handed on
        // here; nothing happens when no destination is shown.
        currentNavFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun getScreen(): ScreenHolder? = presenter

    override fun setWarningMessage(message: WarningMessage?) {
        binding.toastView.showMessage(message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These base-activity fields are assigned before super.onCreate, so they already hold
        // values while the base class's onCreate runs.
        val component = ComponentProvider.provideComponent(applicationContext, AppComponent::class.java)
        activityDebugToolsInitializer =
            DoubleCheck.provider(ProviderFactory<ActivityDebugTools>()).get()
        val tracker = component.getAppTracker()
        // Throws if the component returned null, rather than storing a null tracker.
        Preconditions.checkNotNullFromComponent(tracker)
        appTracker = tracker
        val domainManager = component.getGlobalConfig()
        Preconditions.checkNotNullFromComponent(domainManager)
        domainChangeManger = domainManager

        super.onCreate(savedInstanceState)
        // Inflated without a parent; this root becomes the content view once every required child
        // is found.
        val rootView = layoutInflater.inflate(R.layout.activity_j_checkout, null, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.app_bar
        // Each nested check moves missingId to the next required view. For example, if the app bar
        // exists but the nav host does not, the else branch sets missingId to nav_host_fragment
        // and the code falls through to the throw.
        if (ViewBindings.findChildViewById<AppBarLayout>(rootView, R.id.app_bar) != null) {
            if (ViewBindings.findChildViewById<FragmentContainerView>(rootView, R.id.nav_host_fragment) != null) {
                missingId = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, R.id.toolbar)
                if (toolbar != null) {
                    missingId = R.id.warning
                    val warning = ViewBindings.findChildViewById<CustomToastLikeView>(rootView, R.id.warning)
                    if (warning != null) {
                        binding = ToolbarToastBinding(rootView as ConstraintLayout, toolbar, warning)
                        setContentView(binding.root)
                        presenter = ScreenHolder(this)

                        setSupportActionBar(binding.toolbar)
                        val actionBar = supportActionBar
                        if (actionBar != null) {
                            actionBar.setDisplayHomeAsUpEnabled(true)
                            actionBar.setDisplayShowTitleEnabled(true)
                            // The title comes from the shared app resources, not this module's R.
                            actionBar.setTitle(com.zando.android.app.R.string.checkout_label)
                        }

                        val navHost =
                            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                        val inflater = navHost.navController.navInflater
                        val graph = inflater.inflate(R.navigation.checkout_nav_graph)

                        // Defaults to "shipping" when the key is absent, and is null when the
                        // intent has no extras at all.
                        val nextStep = intent.extras?.getString("next_step", "shipping")
                        val cartRedirectErrorMessage = intent.extras?.getString("CART_REDIRECT_ERROR_MESSAGE")
                        // A valid payment callback link takes priority over next_step and sends
                        // the flow to the external payment destination.
                        val url = getPaymentCallbackData(intent)
                        val destinationResId = if (url == null) {
                            CheckoutDestinationResolver.resolveFragmentId(this, nextStep, cartRedirectErrorMessage)
                        } else {
                            val externalPaymentResId = CheckoutDestinationResolver.resolveFragmentId(
                                this,
                                EXTERNAL_PAYMENT_FRAGMENT,
                                cartRedirectErrorMessage
                            )
                            // The link is added as a graph-level default argument so the start
                            // destination can read it as "url".
                            graph.addArgument(
                                "url", NavArgument.Builder().setDefaultValue(url).build()
                            )
                            externalPaymentResId
                        }
                        // -1 means the resolver found no match, and the graph keeps its own start
                        // destination.
                        if (destinationResId != -1) {
                            graph.setStartDestination(destinationResId)
                        }
                        // The intent extras become the arguments of the start destination.
                        navHost.navController.setGraph(graph, intent.extras)
                        navHost.navController.addOnDestinationChangedListener(CheckoutNavListener(this))
                        // Only this success path returns; every other path reaches the throw
                        // below.
                        return
                    }
                }
            } else {
                missingId = R.id.nav_host_fragment
            }
        }
        // getResourceName turns the missing id into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // The link is used only when the shown destination is the external payment fragment with a
        // live binding; otherwise it is ignored.
        val url = getPaymentCallbackData(intent)
        if (url != null) {
            val nextFragment = currentNavFragment as? JCheckoutExternalPaymentFragment
            nextFragment?.binding?.webView?.loadUrl(url)
        }
    }

    override fun onResume() {
        super.onResume()
        // Language is applied again on each resume.
        EventLogger.applyLanguage(this, TalleVikRepositoryHandler.getSelectedOrDefaultLanguageCode())
    }

    public override fun onSupportNavigateUp(): Boolean {
        // Up behaves exactly like back and always reports it was handled.
        onBackPressed()
        return true
    }

    companion object {
        private const val EXTERNAL_PAYMENT_FRAGMENT = "external_payment"

        /**
         * Returns the part of a payment redirect deep link after the callback path,
         * or null when the intent carries no such link or that part is not a page of the shop's own server.
         */
        fun getPaymentCallbackData(intent: Intent?): String? {
            val data = intent?.data.toString()
            if (data.startsWith("shopredirect://paycallback/")) {
                // Takes everything after the first "/paycallback/".
                val url = data.substringAfter("/paycallback/")
                if (isShopUrl(url)) {
                    return url
                }
            }
            return null
        }

        internal fun isShopUrl(url: String): Boolean {
            val parsed = Uri.parse(url)
            // runBlocking blocks the calling thread until the shop URI is returned.
            val shop = Uri.parse(runBlocking { AigRestContract.INSTANCE.getShopUri() })
            // A link with no scheme, such as a relative path, is rejected.
            val scheme = parsed.scheme ?: return false
            return scheme.equals(shop.scheme, ignoreCase = true) &&
                !parsed.host.isNullOrEmpty() && parsed.host.equals(shop.host, ignoreCase = true) && parsed.port == shop.port
        }
    }
}
