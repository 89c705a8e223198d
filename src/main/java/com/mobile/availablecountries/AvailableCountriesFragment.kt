/*
 * Shows the list of available countries and reacts to the user's choice. onCreateView builds the
 * binding by hand and throws if the loading view or the recycler view is missing. onViewCreated
 * sends Refresh, then observes two LiveData streams: the countries state switches between the
 * loading header and the list, and the event stream handles a validated selection. Adapter taps
 * come back through onCountrySelected, which forwards them to the view model; the resulting
 * ValidateCountrySelected event updates the highlight, hands the country to the activity's nav
 * controller and ends any live chat session.
 */
package com.mobile.availablecountries

import delegates.autoCleared
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.BaseDataBinding
import app.databinding.RecyclerLayoutBinding2
import app.analytics.CrashReporter
import app.analytics.Logger2
import app.countries.CountryEventHandler
import app.countries.CountriesAdapter
import app.tallevik.AvailableCountriesViewModelFactory
import app.tallevik.CountrySelectionContract
import crash.AppPreferences
import com.mobile.livechat.salesforce.LiveChatSalesForceProvider
import com.mobile.newFramework.objects.configs.CountryObject
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.zando.android.app.R
import kotlinx.coroutines.launch

/**
 * A Fragment to display the list of available countries to the user
 */
@Instrumented
class AvailableCountriesFragment : Fragment(), CountryEventHandler, TraceFieldInterface  {

    /**
     * Created on first access, which is in onViewCreated. The double-checked lock makes concurrent
     * first accesses share one factory instance.
     */
    private val viewModel: CountrySelectionContract by lazy {
        // Factory singleton, created once under the class lock
        var factory = AvailableCountriesViewModelFactory.instance
        if (factory == null) {
            synchronized(AvailableCountriesViewModelFactory::class.java) {
                factory = AvailableCountriesViewModelFactory.instance
                if (factory == null) {
                    factory = AvailableCountriesViewModelFactory()
                    AvailableCountriesViewModelFactory.instance = factory
                }
            }
        }
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes. It is requested as AvailableCountriesViewModel but used only
        // through CountrySelectionContract.
        ViewModelProvider(
            this,
            factory!!
        )[AvailableCountriesViewModel::class.java]
    }

    /**
     * Set by the tracing library through _nr_setTrace.
     */
    var trace: Trace? = null
    /**
     * Assigned only in onCreateView and read only from code that runs after the view exists.
     */
    var binding: RecyclerLayoutBinding2 by autoCleared()

    override fun _nr_setTrace(trace: Trace?) {
        this.trace = trace
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Paired with exitMethod on the successful return only.
        TraceMachine.enterMethod(null, "AvailableCountriesFragment#onCreateView", null)

        val view = inflater.inflate(R.layout.available_countries_fragment, container, false)
        // Tracks which view is missing for the error message: it starts at loading_view and
        // changes to the recycler view ID only if the loading view was found.
        var missingId = R.id.loading_view
        val loadingView = ViewBindings.findChildViewById<View>(view, R.id.loading_view)
        if (loadingView != null) {
            val loadingBnding: BaseDataBinding = BaseDataBinding.bind(loadingView)
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_available_countries_content)
            if (recyclerView != null) {
                // The layout's root must be a ConstraintLayout, otherwise this cast throws.
                binding = RecyclerLayoutBinding2(view as ConstraintLayout, loadingBnding, recyclerView)

                val rootView = binding.rootView

                TraceMachine.exitMethod();
                return rootView;
            }
            missingId = R.id.rv_available_countries_content
        }
        val resourceName = view.resources.getResourceName(missingId)
        // The message carries the full resource name, such as "package:id/loading_view", rather
        // than the numeric ID.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sent before observing; LiveData delivers the latest posted state once the observer
        // becomes active, so the result is not missed.
        viewModel.selectCountry(CountryAction.Refresh)

        // States other than Success and Loading leave the views as they are.
        viewModel.getAvailableCountries()
            .observe(viewLifecycleOwner) { countriesState ->
                when (countriesState) {
                    is AvailableCountriesState.Success -> {
                        // Every Success creates a fresh layout manager and adapter, replacing any
                        // earlier list.
                        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                        binding.recyclerView.adapter = CountriesAdapter(
                            countries = countriesState.countries,
                            selectedCountryName = countriesState.selectedCountryName,
                            callback = this
                        )
                        // The header holds the loading view, so Success hides it and shows the
                        // list.
                        binding.headerLayout.root.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                    }
                    is AvailableCountriesState.Loading -> {
                        binding.headerLayout.root.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                    }
                    else -> {

                    }
                }
            }

        viewModel.getTalleVik()
            .observe(viewLifecycleOwner) { event ->
                when (event) {
                    is CountryEvent.ValidateCountrySelected -> {
                        // Runs in the fragment's lifecycle scope, not the view's.
                        lifecycleScope.launch {
                            (binding.recyclerView.adapter as? CountriesAdapter)?.let { countriesAdapter ->
                                countriesAdapter.selectedCountryName = event.country.countryName
                                // Rebinds every row so both the old and the new highlighted
                                // country are redrawn.
                                countriesAdapter.notifyDataSetChanged()
                            }
                            // Navigation happens only when hosted by AvailableCountriesActivity
                            // and its navController is non-null; otherwise the highlight still
                            // changes.
                            if (activity is AvailableCountriesActivity) {
                                (activity as AvailableCountriesActivity).navController?.setNewCountryAndClose(
                                    event.country,
                                    this@AvailableCountriesFragment
                                )
                            }
                            // We need to reset chat object.
                            try {
                                // The session is ended before the reference is cleared. A failure
                                // is reported to the crash reporter and does not stop the
                                // coroutine.
                                LiveChatSalesForceProvider.chatUIClient?.endChatSession()
                                LiveChatSalesForceProvider.chatUIClient = null
                            } catch (e: java.lang.Exception) {
                                CrashReporter.recordException(e)
                            }
                        }
                    }
                }
            }
    }

    /**
     * When user clicks on a country, this method gets called from the Adapter
     * It indicates that user has selected a different country
     */
    override fun onCountrySelected(country: CountryObject) {
        // The outcome comes back asynchronously as ValidateCountrySelected on the event stream
        // observed above.
        viewModel.selectCountry(CountryAction.CountrySelected(country))
        try{
            // Stores the ISO code lower-cased, for example "KE" becomes "ke". Any exception is
            // logged as a warning with the original code and not rethrown.
            AppPreferences.getInstance().crashlytics.setCustomKey("SELECTED_COUNTRY", country.countryIso.lowercase())
        } catch (e: Exception){
            Logger2.logWarning("Ignored key pair: SELECTED_COUNTRY," + country.countryIso)
        }
    }

    companion object {
    }
}
