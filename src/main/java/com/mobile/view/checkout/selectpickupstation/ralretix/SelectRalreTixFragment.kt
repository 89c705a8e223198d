/*
 * Shows the pickup stations for checkout and lets the user pick one, backed by a view model shared
 * at activity scope that is seeded from the saved state or, on first launch, the activity's intent
 * extras. In onCreateView, the binding gets the fragment, view model, adapter and spacing
 * decoration, and observers link the view model's stations, city, region, checkout step and step
 * events to the view. Navigation goes through a nav controller that the host hands in and that is
 * cleared on detach. Choosing region or city pushes another fragment, while cart or session
 * changes finish or signal the activity.
 */
package com.mobile.view.checkout.selectpickupstation.ralretix

import delegates.autoCleared
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.state.AddressActionState
import app.checkout.addresses.FragmentObserver
import app.databinding.PickupStationsBinding
import com.bririmex.sdk.BindingObserver
import com.bririmex.sdk.NavigationObserver
import com.mobile.components.recycler.SpacingItemDecoration
import com.mobile.utils.errorstate.ErrorStateBindItem
import com.mobile.view.checkout.selectpickupstation.RalreTixNavController
import com.mobile.view.checkout.selectpickupstation.cityregion.SelectRalreTixRegionCityFragment
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import currency.CurrencyFormatter
import dagger.hilt.android.AndroidEntryPoint
import app.cookies.DeepLinkHelper
import javax.inject.Inject
import app.observers4.SelectionObserver
import app.observers4.StateObserver
import app.observers4.SummaryStateObserver
import ralretix.PickupViewModelFactory
import app.ui.binding.ItemActionHandler
import pickup.PickupStationListAdapter as PickupStationAdapter
import summary.SummaryObserver
import app.viewmodel.SavedStateViewModelFactory

@AndroidEntryPoint
class SelectRalreTixFragment : Hilt_SelectRalreTixFragment(), ItemActionHandler,
    AddressActionState,
    RalreTixNavController.NavControllerConsumer {
    private var dataBinding by autoCleared<PickupStationsBinding>()

    /**
     * Stays null until the host calls onNavControllerAvailable and is reset in onDetach, so every
     * use goes through a null-safe let and does nothing while it is absent.
     */
    var navController: RalreTixNavController? = null

    override fun onNavControllerAvailable(navController: RalreTixNavController?) {
        this.navController = navController
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attach(context)
    }

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    lateinit var viewModel: SelectRalreTixViewModel
        private set

    lateinit var selectRalreTixAdapter: PickupStationAdapter
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to requireActivity shares one instance with the activity's other fragments. The
        // factory receives savedInstanceState when recreating, which holds what saveState wrote,
        // and otherwise the launch extras.
        viewModel = ViewModelProvider(
            requireActivity(),
            SavedStateViewModelFactory(
                savedInstanceState
                    ?: activity?.intent?.extras,
                PickupViewModelFactory
            )
        )[SelectRalreTixViewModel::class.java]
        // Hilt injects fragment fields during onAttach, so currencyFormatter is already set when
        // the adapter is built here.
        selectRalreTixAdapter = PickupStationAdapter(this, currencyFormatter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        dataBinding = PickupStationsBinding.inflate(inflater, container, false)
        dataBinding.apply {
            fragment = this@SelectRalreTixFragment
            // Inside apply, bare names resolve to binding variables, so the fragment's view model
            // must be qualified. Here actionHandler gets the view model, while the binding's
            // viewModel variable gets the fragment itself.
            actionHandler = this@SelectRalreTixFragment.viewModel
            viewModel = this@SelectRalreTixFragment
            itemHandler = this@SelectRalreTixFragment
            this@SelectRalreTixFragment.viewModel.pickupStations.observe(viewLifecycleOwner, BindingObserver(this, 3))
            this@SelectRalreTixFragment.viewModel.checkoutStep.observe(viewLifecycleOwner, FragmentObserver(this, 1))

            this@SelectRalreTixFragment.viewModel.city.observe(viewLifecycleOwner, SelectionObserver(this, 2))
            this@SelectRalreTixFragment.viewModel.region.observe(viewLifecycleOwner, StateObserver(this, 2))
            adapter = selectRalreTixAdapter
            // A second observer on the same stations live data, registered against the fragment
            // rather than the binding.
            this@SelectRalreTixFragment.viewModel.pickupStations.observe(
                viewLifecycleOwner,
                SummaryStateObserver(this@SelectRalreTixFragment, 2)
            )
            // The decoration takes the list's orientation from its layout manager.
            itemDecoration = SpacingItemDecoration(root.context).apply {
                setSpacingRes(R.dimen.dimen_8dp)
            }
            this@SelectRalreTixFragment.viewModel.checkoutStep.observe(
                viewLifecycleOwner,
                SummaryObserver(this@SelectRalreTixFragment, 2)
            )
            // Step events are observed with the fragment as target, separately from the
            // checkoutStep observers above.
            this@SelectRalreTixFragment.viewModel.checkoutStepEvent.observe(
                viewLifecycleOwner,
                NavigationObserver(this@SelectRalreTixFragment, 4)
            )
        }
        return dataBinding.root
    }

    override fun showRegionCitySelection() {
        navController?.let { controller ->
            val fragment = SelectRalreTixRegionCityFragment()
            // replace plus addToBackStack(null) lets back return to this list.
            // commitAllowingStateLoss lets the commit run even after state is saved, though such a
            // transaction is not restored.
            val transaction = controller.fragmentManager.beginTransaction().replace(controller.containerId, fragment)
            transaction.addToBackStack(null).commitAllowingStateLoss()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Later callbacks that need the controller then become no-ops instead of using a detached
        // host.
        onNavControllerAvailable(null)
    }

    override fun onResume() {
        super.onResume()
        // Only on API 26: give the container the focus
        if (Build.VERSION.SDK_INT == 26) {
            dataBinding.container.requestFocus()
        }
        // The host must be a BaseActivityMVVM, otherwise this cast throws.
        if (activity != null) {
            (activity as BaseActivityMVVM).setActionBarTitle(getString(R.string.pickup_station))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super so the view model writes into the same bundle that onCreate passes to
        // the factory on recreation.
        viewModel.saveState(outState)
    }

    override fun onCartChanged(): ErrorStateBindItem {
        // Reports no error whether or not a controller was present to act.
        navController?.finishWithCartChanged()
        return ErrorStateBindItem.createNoError()
    }

    override fun onRalreTixSelected(ralreTixID: String) {
        // postValue may be called from any thread. If it is posted several times before dispatch,
        // observers see only the last id.
        viewModel.ralreTixId.postValue(ralreTixID)
    }

    override fun onSessionChanged(): ErrorStateBindItem {
        navController?.let { controller ->
            controller.activity.setResult(0, Intent().putExtra("SessionChanged", true))
            controller.activity.finish()
        }
        return ErrorStateBindItem.createNoError()
    }

    override fun openDeepLink(url: String?) {
        // The url is passed on unchanged, including when it is null.
        navController?.let { controller ->
            DeepLinkHelper.open(controller.activity, url)
        }
    }

    companion object {
    }
}
