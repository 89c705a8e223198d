/*
 * Shows the checkout address choice screen. onAttach builds a view model factory from the app
 * component, and onCreateView checks the layout and builds the binding. onViewCreated then
 * connects view-model state and events to observer objects, sets click listeners, and listens for
 * an address-creation result that triggers a refresh. showAddresses switches between a skeleton
 * placeholder list and the real address list.
 */
package com.mobile.jcheckout.address

import delegates.autoCleared
import app.checkout.address.SelectAddressAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.checkout7.CheckoutAdapter
import dagger.internal.Preconditions
import com.mobile.view.error.ErrorView
import com.zando.android.app.jcheckout.R
import currency.CurrencyFormatter
import databinding.FragmentJcheckoutSelectAddressBinding
import di.AppComponent
import di.DaggerViewModelFactory
import components.ComponentProvider
import modules.SelectAddressModule
import selectaddress.AddAddressClickListener
import selectaddress.IndexCallback
import selectaddress.SelectAddressViewModel as SelectAddressViewModelContract
import selectaddress.SelectedAddressClickListener
import selectaddress.ViewEventObserver
import selectaddress.ViewStateObserver
import app.checkout.skeleton.Ordering
import app.checkout.skeleton.SkeletonAdapter

open class SelectAddressFragment : Fragment(), IndexCallback {

    /**
     * Delegate that stores the view binding; binding reads and writes go through it.
     */
    private val autoClearedBinding = autoCleared<FragmentJcheckoutSelectAddressBinding>()

    /**
     * Currency formatter from the app component, set in onAttach.
     */
    lateinit var component: CurrencyFormatter
    private lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily through viewModelFactory, so the first access must come after onAttach; it is
     * exposed only as the contract type.
     */
    val viewModel: SelectAddressViewModelContract by viewModels<SelectAddressViewModel> { viewModelFactory }

    var binding: FragmentJcheckoutSelectAddressBinding by autoClearedBinding

    lateinit var scrollListener: RecyclerView.OnScrollListener
    lateinit var addressAdapter: SelectAddressAdapter
    lateinit var skeletonAdapter: CheckoutAdapter
    /**
     * Starts null; showAddresses installs whatever it holds when it shows the real list.
     */
    var concatAdapter: ConcatAdapter? = null

    /**
     * An index reported back from the list is turned into an edit action for that address.
     */
    override fun onIndexSelected(index: Int) {
        viewModel.dispatch(SelectAddressAction.OnEditAddressClick(index))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent =
            ComponentProvider.provideComponent(requireActivity().applicationContext, AppComponent::class.java)
        // The module's view model provider is registered in the factory map under the
        // SelectAddressViewModel class, which is the class the viewModels delegate asks for.
        val module = SelectAddressModule(appComponent)
        val formatter = appComponent.getComponent()
        Preconditions.checkNotNullFromComponent(formatter)
        component = formatter
        viewModelFactory = DaggerViewModelFactory(
            mapOf(SelectAddressViewModel::class.java to module.viewModelProvider)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container is passed only for layout params, and the view is not attached.
        val rootView = inflater.inflate(R.layout.fragment_jcheckout_select_address, container, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.button_add_address
        // As in the activity, missingId moves forward with each found view. error_view and
        // button_add_address are checked for presence but not stored in the binding.
        if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.button_add_address) != null) {
            missingId = R.id.button_select_address
            val buttonSelectAddress = ViewBindings.findChildViewById<Button>(rootView, R.id.button_select_address)
            if (buttonSelectAddress != null) {
                missingId = R.id.cl_select
                val clSelect = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.cl_select)
                if (clSelect != null) {
                    missingId = R.id.error_view
                    if (ViewBindings.findChildViewById<ErrorView>(rootView, R.id.error_view) != null) {
                        missingId = R.id.iv_add_icon
                        val ivAddIcon = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_add_icon)
                        if (ivAddIcon != null) {
                            missingId = R.id.progress_bar
                            val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progress_bar)
                            if (progressBar != null) {
                                missingId = R.id.recycled_view_address
                                val recycledViewAddress =
                                    ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recycled_view_address)
                                if (recycledViewAddress != null) {
                                    missingId = R.id.recycled_view_skeleton
                                    val recycledViewSkeleton =
                                        ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recycled_view_skeleton)
                                    if (recycledViewSkeleton != null) {
                                        binding = FragmentJcheckoutSelectAddressBinding(
                                            rootView as ConstraintLayout,
                                            buttonSelectAddress,
                                            clSelect,
                                            ivAddIcon,
                                            progressBar,
                                            recycledViewAddress,
                                            recycledViewSkeleton
                                        )
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
        viewModel.stateLiveData.observe(viewLifecycleOwner, ViewStateObserver(this))
        viewModel.events.observe(viewLifecycleOwner, ViewEventObserver(this))
        binding.buttonSelectAddress.setOnClickListener(SelectedAddressClickListener(this))
        binding.ivAddIcon.setOnClickListener(AddAddressClickListener(this))

        // getBoolean returns false when the value is absent, so only an explicit true result
        // triggers a refresh.
        setFragmentResultListener("CREATE_ADDRESS_RESULT_KEY") { key, bundle ->
            if (key == "CREATE_ADDRESS_RESULT_KEY") {
                val result = bundle.getBoolean("CREATE_ADDRESS_RESULT_VALUE")
                if (result) {
                    viewModel.dispatch(SelectAddressAction.Refresh)
                }
            }
        }
    }

    fun showAddresses(list: List<Ordering>?) {
        // A non-empty list is used as placeholder rows in the skeleton list, while null or empty
        // shows the real addresses.
        if (!list.isNullOrEmpty()) {
            binding.recycledViewSkeleton.adapter = SkeletonAdapter(list)
            binding.recycledViewSkeleton.visibility = View.VISIBLE
            binding.recycledViewAddress.visibility = View.GONE
        } else {
            // The adapter is reassigned only when it differs, so repeated calls do not reset the
            // list.
            if (binding.recycledViewAddress.adapter != concatAdapter) {
                binding.recycledViewAddress.adapter = concatAdapter
            }
            binding.recycledViewSkeleton.visibility = View.GONE
            binding.recycledViewAddress.visibility = View.VISIBLE
        }
    }
}
