/*
 * Shows a bottom sheet that lists delivery types and lets the user choose one. onAttach builds the
 * view model factory, which must exist before the lazy viewModel is first read in onViewCreated.
 * onCreateView binds the layout by hand, and onViewCreated observes the view model's two LiveData
 * streams and sends InitOptions with the navigation argument. Adapter selections return through
 * onDeliveryTypeSelected as OnOptionSelected actions. A ShippingOptionsSaved event then navigates
 * away from the sheet.
 */
package com.mobile.jcheckout.bottomsheets.changeDeliveryType

import delegates.autoCleared
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mobile.remote.model.jcheckout.shipping.ChangeDeliveryTypeModel
import com.zando.android.app.jcheckout.R
import app.ui.binding.ButtonListBinding
import app.checkout.sheets.ActionChangeDeliveryTypeFragmentToShippingFragment
import app.checkout.sheets.BottomSheetShowListener
import app.checkout.sheets.ChangeDeliveryTypeFragmentArgs
import app.checkout.sheets.DeliverySheetClickListener
import app.checkout.sheets.DeliveryTypeViewModel
import app.checkout.ui2.AddressClickListener
import changedelivery.adapter.DeliveryTypeAdapter
import changedelivery.adapter.DeliveryTypeListener
import di.AppComponent
import di.DaggerViewModelFactory
import components.ComponentProvider
import modules.ChangeDeliveryTypeModule
import java.util.Collections

/**
 * Implements DeliveryTypeListener so that the adapter can report a chosen value back to this
 * fragment.
 */
class ChangeDeliveryTypeFragment : BottomSheetDialogFragment(), DeliveryTypeListener {
    /**
     * Assigned in onAttach; the viewModels delegate reads it only on first access of viewModel.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var bottomSheetDialog: BottomSheetDialog
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Recreated with the new types list on every ModelCreatedOrUpdated state.
     */
    lateinit var adapter: DeliveryTypeAdapter
    /**
     * Assigned only in onCreateView, after every required view has been found; reading it earlier
     * fails.
     */
    private var binding by autoCleared<ButtonListBinding>()
    private val args: ChangeDeliveryTypeFragmentArgs by navArgs()
    val viewModel: DeliveryTypeViewModel by viewModels<ChangeDeliveryTypeViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentActivity= requireActivity()
        // build the view model factory from the application's component
        val appComponent = ComponentProvider.provide(parentActivity.applicationContext, AppComponent::class.java)
        val component = ChangeDeliveryTypeModule(appComponent)
        // The map holds a single entry, so this factory supplies only ChangeDeliveryTypeViewModel.
        viewModelFactory = DaggerViewModelFactory(
            Collections.singletonMap(ChangeDeliveryTypeViewModel::class.java, component.viewModelProvider)
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog; the field
        // keeps it for later use.
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener(BottomSheetShowListener(this))
        // The window may be null, in which case the animation step is skipped.
        bottomSheetDialog.window?.apply {
            this.attributes?.windowAnimations = com.zando.android.app.R.anim.slide_up
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_bottom_sheet_change_delivery, container, false)
        // bind the layout's views, failing on the first required one that is missing
        var missingId = R.id.apply_btn
        val actionButton = ViewBindings.findChildViewById<Button>(view, R.id.apply_btn)
        if (actionButton != null) {
            missingId = R.id.cl_recycler_options_container
            // Both containers must be present but are not kept in the binding.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_recycler_options_container) != null) {
                missingId = R.id.cl_title_container
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_title_container) != null) {
                    missingId = R.id.close_button
                    val iconImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close_button)
                    if (iconImage != null) {
                        missingId = R.id.rv_shipping_types_options
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_shipping_types_options)
                        if (recyclerView != null) {
                            missingId = R.id.tv_bottom_sheet_title
                            val actionText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_bottom_sheet_title)
                            if (actionText != null) {
                                // The layout's root view is assumed to be a ConstraintLayout.
                                binding = ButtonListBinding(
                                    view as ConstraintLayout,
                                    actionButton,
                                    iconImage,
                                    recyclerView,
                                    actionText
                                )
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returns null; missingId still holds that
        // view's ID.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are added again if it is recreated.
        viewModel.deliveryOptions.observe(viewLifecycleOwner, ::configureViewState)
        viewModel.deliveryTypeState.observe(viewLifecycleOwner, ::configureViewEvent)

        // The model comes from the navigation arguments; its cta labels the apply button and its
        // title fills the header.
        val model: ChangeDeliveryTypeModel = args.changeDeliveryTypeModel
        viewModel.setDeliveryTypeListener(ChangeDeliveryTypeAction.InitOptions(model))
        binding.actionButton.text = model.cta
        binding.actionText.text = model.title

        binding.iconImage.setOnClickListener(DeliverySheetClickListener(this, 0))
        binding.actionButton.setOnClickListener(AddressClickListener(this, 1))
    }

    /**
     * Called by the adapter; the selected value is forwarded to the view model unchanged.
     */
    override fun onDeliveryTypeSelected(selectedValue: String) {
        viewModel.setDeliveryTypeListener(ChangeDeliveryTypeAction.OnOptionSelected(selectedValue))
    }

    private fun configureViewState(state: ChangeDeliveryTypeState) {
        when (state) {
            is ChangeDeliveryTypeState.ModelCreatedOrUpdated -> {
                // If types is null, the list keeps whatever adapter it already had, or none.
                state.model.types?.let {
                    adapter = DeliveryTypeAdapter(it, this)
                    binding.recyclerView.adapter = adapter
                }
            }

            else -> {
            }
        }
    }

    private fun configureViewEvent(event: ChangeDeliveryTypeEvent) {
        // Only ShippingOptionsSaved triggers navigation; every other event is ignored.
        when (event) {
            is ChangeDeliveryTypeEvent.ShippingOptionsSaved -> {
                // return to the summary screen if it opened this sheet, otherwise go to shipping
                val backStack = findNavController().previousBackStackEntry
                // This is null when no previous back stack entry exists. Null never equals
                // summaryFragment, so that case goes to shipping.
                val directionId = backStack?.destination?.id
                if (directionId != R.id.summaryFragment) {
                    findNavController().navigate(ActionChangeDeliveryTypeFragmentToShippingFragment())
                } else {
                    findNavController().navigate(ActionOnlyNavDirections(R.id.action_changeDeliveryTypeFragment_to_summaryFragment))
                }
            }

            else -> {
            }
        }
    }
}
