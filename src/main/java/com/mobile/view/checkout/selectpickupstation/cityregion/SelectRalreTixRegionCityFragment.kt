/*
 * Runs a screen where the user picks a region and a city, using two view models scoped to the host
 * activity: one holds this screen's lists and selections, and the other is shared with the station
 * list. onCreate builds both view models from saved state or the launching intent's extras.
 * onCreateView wires the screen view model's LiveData into the spinner adapters and the data
 * binding, and on a fresh start it reselects the shared region and city once their lists load.
 * Each selection event copies the chosen pair into the shared view model, and a continue event
 * asks the nav controller to show pickup stations.
 */
package com.mobile.view.checkout.selectpickupstation.cityregion

import app.analytics.Logger2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.mobile.utils.errorstate.ErrorStateBindItem
import com.mobile.view.checkout.selectpickupstation.RalreTixNavController
import com.mobile.view.checkout.selectpickupstation.ralretix.SelectRalreTixViewModel
import com.mobile.view.fragments.BaseActivityMVVM
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.zando.android.app.R
import app.databinding.AddressSelectionBinding
import app.ui.state.AddressActionState
import ralretix.PickupViewModelFactory
import app.checkout8.CitySpinnerAdapter
import com.mobile.newFramework.objects.checkout.City
import app.checkout8.RegionSpinnerAdapter
import app.checkout8.RegionBindingObserver
import app.observers.FragmentObserver
import app.observers.ResourceObserver
import app.viewmodel.SavedStateViewModelFactory as BundleViewModelFactory

@Instrumented
class SelectRalreTixRegionCityFragment : Fragment(), AddressActionState,
        RalreTixNavController.NavControllerConsumer, TraceFieldInterface {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set by onNavControllerAvailable and cleared in onDetach. Every use is a null-safe call, so
     * session changes, cart changes and continue events do nothing while it is null.
     */
    var navController: RalreTixNavController? = null

    /**
     * Scoped to the activity, so the region and city written here are shared with any fragment
     * that asks that activity's provider for the same view model class.
     */
    lateinit var viewModelRalreTix: SelectRalreTixViewModel

    lateinit var viewModel: SelectRalreTixRegionCityViewModel

    /**
     * Both adapters are created again in each onCreateView, so the observers registered there feed
     * the adapters bound to the current view.
     */
    lateinit var citiesSpinnerAdapter: CitySpinnerAdapter

    lateinit var regionsSpinnerAdapter: RegionSpinnerAdapter

    // Tracing is driven through TraceMachine, no trace is kept here
    override fun _nr_setTrace(trace: Trace?) {
    }

    /**
     * The cancel result with the SessionChanged flag and the finish happen only when a nav
     * controller is set; no error is reported either way.
     */
    override fun onSessionChanged(): ErrorStateBindItem {
        navController?.run {
            activity.setResult(Activity.RESULT_CANCELED, Intent().putExtra("SessionChanged", true))
            activity.finish()
        }
        return ErrorStateBindItem.createNoError()
    }


    override fun onNavControllerAvailable(controller: RalreTixNavController?) {
        navController = controller
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("SelectRalreTixRegionCityFragment")
        try {
            TraceMachine.enterMethod(null, "SelectRalreTixRegionCityFragment#onCreate", null)
        } catch (e : NoSuchFieldError){
            TraceMachine.enterMethod(null, "SelectRalreTixRegionCityFragment#onCreate", null)
        }

        super.onCreate(savedInstanceState)
        // Saved state takes precedence over the intent extras. If there is neither, args is null
        // and the factory receives null.
        val args = savedInstanceState
                ?: (if (activity == null) null else activity!!.intent?.extras)

        // Both view models share one factory and the activity's provider, so they outlive this
        // fragment's view and are built from the same args.
        val factory = BundleViewModelFactory(args, PickupViewModelFactory)

        viewModelRalreTix = ViewModelProvider(requireActivity(), factory)
                .get(SelectRalreTixViewModel::class.java)

        viewModel = ViewModelProvider(requireActivity(), factory)
                .get(SelectRalreTixRegionCityViewModel::class.java)
        TraceMachine.exitMethod()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        try {
            TraceMachine.enterMethod(null, "SelectRalreTixRegionCityFragment#onCreateView", null);
        } catch (e : NoSuchFieldError){
            TraceMachine.enterMethod(null, "SelectRalreTixRegionCityFragment#onCreateView", null);
        }

        val binding: AddressSelectionBinding = DataBindingUtil.inflate(inflater, R.layout.pick_up_station_select_region_city_fragment, container, false)

        this.citiesSpinnerAdapter = CitySpinnerAdapter()
        this.regionsSpinnerAdapter = RegionSpinnerAdapter()

        binding.fragment = this
        binding.selectionListener = viewModel
        binding.loadingState = viewModel
        binding.actionState = this
        binding.cityAdapter = this.citiesSpinnerAdapter
        binding.regionAdapter = this.regionsSpinnerAdapter

        // LiveData calls observers in the order they were added, so the adapters get new items
        // before the binding observers, executePendingBindings and notifyDataSetChanged registered
        // below.
        this.viewModel.citiesResource.observe(viewLifecycleOwner) { citiesSpinnerAdapter.setItems(it?.data?.cities as ArrayList<City?>?) }
        this.viewModel.regionsResource.observe(viewLifecycleOwner) { regionsSpinnerAdapter.setItems(it?.data?.regions) }
        // The binding shows the loads and the choices, and enables Continue, from the values these observers hand it.
        this.viewModel.citiesResource.observe(viewLifecycleOwner, ResourceObserver(binding, 2))
        this.viewModel.regionsResource.observe(viewLifecycleOwner, FragmentObserver(binding, 2))
        this.viewModel.selectedRegion.observe(viewLifecycleOwner, RegionBindingObserver(binding))

        // invalidateAll makes every binding expression re-evaluate, not only the ones that read
        // the selected city.
        this.viewModel.selectedCity.observe(viewLifecycleOwner) {
            binding.setSelectedCity(it)
            binding.invalidateAll()
        }
        this.viewModel.selectedRegion.observe(viewLifecycleOwner) { binding.invalidateAll() }

        this.viewModel.regionsResource.observe(viewLifecycleOwner) { binding.executePendingBindings() }
        this.viewModel.citiesResource.observe(viewLifecycleOwner) { binding.executePendingBindings() }

        // postValue takes effect after this method returns. Both selections therefore start empty
        // each time the view is created, and any value set directly before then is overwritten
        // with null.
        this.viewModel.selectedRegion.postValue(null)
        this.viewModel.selectedCity.postValue(null)

        this.viewModel.citiesResource.observe(viewLifecycleOwner) { citiesSpinnerAdapter.notifyDataSetChanged() }

        this.viewModel.continueEvent.observe(viewLifecycleOwner) { navController?.showPickupStations() }

        // This runs only on a fresh creation; after a restore the ids come back through the saved
        // bundle instead.
        if (savedInstanceState == null) {
            Logger2.logStackTrace()
            // For example, if the shared region has id "7", the first regions load containing id
            // "7" sets regionSelection to that region. The source is removed first because
            // MediatorLiveData.addSource throws when the same source is added again with a
            // different observer.
            this.viewModelRalreTix.region.value?.id?.apply {

                this@SelectRalreTixRegionCityFragment.viewModel.regionSelection.removeSource(
                        this@SelectRalreTixRegionCityFragment.viewModel.regionsResource)

                // Reselect the previously chosen region once the regions are loaded
                this@SelectRalreTixRegionCityFragment.viewModel.regionSelection.addSource(
                        this@SelectRalreTixRegionCityFragment.viewModel.regionsResource
                ) { regions ->
                    regions?.data?.regions?.firstOrNull { region -> region.id == this@apply }?.let { region ->
                        this@SelectRalreTixRegionCityFragment.viewModel.regionSelection.value = region
                    }
                }
            }
            Logger2.logStackTrace()

            // Unlike the region, the restored city is written straight into selectedCity, which
            // the binding observer above already follows.
            this.viewModelRalreTix.city.value?.id?.apply {

                this@SelectRalreTixRegionCityFragment.viewModel.selectedCity.removeSource(
                        this@SelectRalreTixRegionCityFragment.viewModel.citiesResource)

                // Reselect the previously chosen city once the cities are loaded
                this@SelectRalreTixRegionCityFragment.viewModel.selectedCity.addSource(
                        this@SelectRalreTixRegionCityFragment.viewModel.citiesResource
                ) { cities ->
                    cities?.data?.cities?.firstOrNull { city -> city.id == this@apply }?.let { city ->
                        this@SelectRalreTixRegionCityFragment.viewModel.selectedCity.value = city
                    }
                }
            }
        }

        // The chosen region and city go to the station list, which loads that city's stations; focus
        // leaves the picked spinner.
        this.viewModel.selectionEvent.observe(viewLifecycleOwner) {
            // The pair holds the region first and the city second.
            viewModelRalreTix.region.value = it.first
            viewModelRalreTix.city.value = it.second
            view?.clearFocus()
        }

        TraceMachine.exitMethod()
        return binding.root
    }

    /**
     * Clearing the controller here means later callbacks find it null and do nothing.
     */
    override fun onDetach() {
        super.onDetach()
        onNavControllerAvailable(null)
    }

    override fun onResume() {
        super.onResume()
        // The cast expects the host to be a BaseActivityMVVM; any other host type throws
        // ClassCastException.
        if (activity != null) {
            (activity as BaseActivityMVVM).run { setActionBarTitle(getString(R.string.choose_location)) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The shared view model writes its own state first, and the ids for this screen are added
        // after it.
        this.viewModelRalreTix.saveState(outState)

        // The city id is saved only inside the region branch, so a selected city without a
        // selected region is not written.
        this.viewModel.selectedRegion.value?.apply {
            outState.putString(
                    "region_city_region_id",
                    id)

            this@SelectRalreTixRegionCityFragment.viewModel.selectedCity.value?.apply {
                outState.putString("region_city_city_id", id)
            }
        }
    }

    /**
     * Finishing after a cart change is left to the nav controller. No error is returned even if
     * the controller is null and nothing happens.
     */
    override fun onCartChanged(): ErrorStateBindItem {
        navController?.finishWithCartChanged()
        return ErrorStateBindItem.createNoError()
    }
}
