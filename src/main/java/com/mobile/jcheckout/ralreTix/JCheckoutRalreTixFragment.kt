/*
 * onAttach builds the ViewModel factory; onViewCreated wires the pickers, the station list and
 * both buttons, then subscribes to two streams from the view model. renderState draws states
 * (loading, regions with cities and stations, a city list, stations, empty), and renderEvent
 * handles events such as leaving the screen or showing a warning. Picks go back to the view model
 * as actions through setStationsCallback. The states those actions produce rebind the pickers, so
 * each rebind swaps the listeners to keep from reporting its own changes.
 */
package com.mobile.jcheckout.ralreTix

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.checkout.pickup.RalreTixAdapter
import app.checkout.skeleton.SkeletonAdapter
import app.navigation.checkout.RalreTixViewModelContract
import checkout.CheckoutNavigationClickListener
import checkout.ralretix.RalreTixClickListener
import com.mobile.jcheckout.bottomsheets.deliveryInformation.CheckoutRalreTixInformationBottomSheetFragment
import com.mobile.jcheckout.databinding.FragmentJcheckoutRalreTixBinding
import com.mobile.view.fragments.BaseActivityMVVM
import components.ComponentProvider
import delegates.autoCleared
import di.AppComponent
import di.DaggerViewModelFactory
import modules.RalreTixModule
import pickupmodel.City
import pickupmodel.RalreTixModel
import pickupmodel.Region

/**
 * The new checkout's pickup-station step: the customer picks a region and a city, then one of
 * their stations, and confirms it; the checkout then goes back to where it came from. A link leads
 * to address delivery instead.
 */
class JCheckoutRalreTixFragment : Fragment() {

    /**
     * Set in onAttach; it must be set before viewModel is first read, because the lazy viewModels
     * delegate asks for it then.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access through the factory, which maps JCheckoutRalreTixViewModel to
     * RalreTixModule's provider; the screen uses only the contract's members.
     */
    val viewModel: RalreTixViewModelContract by viewModels<JCheckoutRalreTixViewModel> { viewModelFactory }

    var binding: FragmentJcheckoutRalreTixBinding by autoCleared()

    private lateinit var stationsAdapter: RalreTixAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = ComponentProvider.provideComponent(requireActivity().applicationContext, AppComponent::class.java)
        viewModelFactory = DaggerViewModelFactory(
            mapOf(JCheckoutRalreTixViewModel::class.java to RalreTixModule(appComponent).viewModelProvider)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = FragmentJcheckoutRalreTixBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter's callback opens the information sheet for the station it passes, in the
        // child fragment manager, tagged with the sheet's class name.
        stationsAdapter = RalreTixAdapter { station ->
            CheckoutRalreTixInformationBottomSheetFragment.newInstance(station)
                .show(childFragmentManager, CheckoutRalreTixInformationBottomSheetFragment::class.java.name)
        }
        binding.rvPickupStations.adapter = stationsAdapter
        binding.btnConfirmStation.setOnClickListener(RalreTixClickListener(this, 1))
        binding.tvChangeToAddress.setOnClickListener(CheckoutNavigationClickListener(this, 1))

        // Both subscriptions are tied to viewLifecycleOwner, so each rebuilt view subscribes
        // afresh.
        viewModel.stationsLiveData.observe(viewLifecycleOwner, ::renderState)
        viewModel.stationsFlow.observe(viewLifecycleOwner, ::renderEvent)
        // The state survives a return from the back stack; once a region or city is picked it holds
        // only cities or stations, so a rebuilt view looks up the regions and cities again.
        if (viewModel.stationsLiveData.value !is RalreTixState.RegionsCitiesAndRalreTix) {
            viewModel.setStationsCallback(RalreTixAction.GetRegionsCitiesAndRalreTix)
        }
    }

    private fun renderState(state: RalreTixState) {
        // Loading shows only the skeleton, and every other state shows the station list. The
        // empty-text visibility set here can be overridden below: for PickupStations with no
        // stations it is hidden here, then shown by bindStations.
        binding.rvSkeleton.isVisible = state is RalreTixState.Loading
        binding.rvPickupStations.isVisible = state !is RalreTixState.Loading
        binding.tvEmptyStations.isVisible = state is RalreTixState.Empty
        when (state) {
            is RalreTixState.Loading -> binding.rvSkeleton.adapter = SkeletonAdapter(state.listOfSkeletons)
            is RalreTixState.RegionsCitiesAndRalreTix -> {
                bindRegions(state.fetchRalreTixModel.regions().orEmpty())
                bindCities(state.fetchRalreTixModel.cities().orEmpty())
                bindStations(state.fetchRalreTixModel)
            }
            is RalreTixState.CitiesList -> {
                bindCities(state.cities)
                stationsAdapter.submitList(emptyList())
                // With no city marked selected, the spinner rests on position 0 and its new
                // listener skips that first report, so nothing would ask for stations; this asks
                // for the first city's instead. For unselected cities A and B, A's stations are
                // requested; an empty list or a null id asks for nothing.
                if (state.cities.none { it.isSelected() == true }) {
                    state.cities.firstOrNull()?.id()?.let { viewModel.setStationsCallback(RalreTixAction.GetPickupStationsByCityId(it)) }
                }
            }
            is RalreTixState.PickupStations -> bindStations(state.fetchRalreTixModel)
            RalreTixState.Empty -> stationsAdapter.submitList(emptyList())
            // Idle changes no data, but the lines above still show the list and hide the skeleton
            // and the empty text.
            RalreTixState.Idle -> Unit
        }
    }

    private fun renderEvent(event: RalreTixEvent) {
        // A ResourceEvent's warning is shown only when the host activity is a BaseActivityMVVM;
        // under any other activity it is dropped.
        when (event) {
            RalreTixEvent.EmptyCitiesEvent -> {
                // The city picker is emptied and the empty text shown, while the station list
                // keeps what it held.
                bindCities(emptyList())
                binding.tvEmptyStations.isVisible = true
            }
            // The chosen station is saved; the step that opened this screen shows it.
            RalreTixEvent.ShippingSelectedEvent -> findNavController().popBackStack()
            is RalreTixEvent.ResourceEvent -> (activity as? BaseActivityMVVM)?.setWarningMessage(event.resource)
        }
    }

    private fun bindStations(model: RalreTixModel) {
        stationsAdapter.submitList(model.pickupStations().orEmpty())
        // The empty text follows the station list: it is shown for a null or empty list and hidden
        // otherwise.
        binding.tvEmptyStations.isVisible = model.pickupStations().isNullOrEmpty()
    }

    /** Fills the region picker; picking another region asks for its cities. */
    private fun bindRegions(regions: List<Region>) {
        // The old listener is removed before the adapter and the preset selection change, and a
        // new one is set last. Those changes therefore reach only the new listener, whose first
        // report is skipped.
        binding.spRegion.onItemSelectedListener = null
        binding.spRegion.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, regions)
        val selected = regions.indexOfFirst { it.isSelected() == true }
        if (selected >= 0) binding.spRegion.setSelection(selected, false)
        // position indexes the same regions list the adapter shows; a region with a null id asks
        // for nothing.
        binding.spRegion.onItemSelectedListener = SelectionListener { position ->
            regions[position].id()?.let { viewModel.setStationsCallback(RalreTixAction.GetCitiesByRegionId(it)) }
        }
    }

    /** Fills the city picker; picking a city asks for its stations. */
    private fun bindCities(cities: List<City>) {
        binding.spCity.onItemSelectedListener = null
        binding.spCity.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, cities)
        val selected = cities.indexOfFirst { it.isSelected() == true }
        if (selected >= 0) binding.spCity.setSelection(selected, false)
        binding.spCity.onItemSelectedListener = SelectionListener { position ->
            cities[position].id()?.let { viewModel.setStationsCallback(RalreTixAction.GetPickupStationsByCityId(it)) }
        }
    }

    /**
     * Reports the customer's picks only: the spinner's first callback after a listener is set
     * reports the selection that was already there, and is skipped.
     */
    private class SelectionListener(private val onPicked: (Int) -> Unit) : AdapterView.OnItemSelectedListener {
        /**
         * One flag per listener instance; bindRegions and bindCities create a new listener on
         * every rebind, so the skip applies again after each one.
         */
        private var initialCallback = true

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (initialCallback) {
                initialCallback = false
            } else {
                onPicked(position)
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }
}
