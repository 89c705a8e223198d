/*
 * Shows a bottom sheet where the user picks remind-me options from a RemindMeResponse passed in
 * the arguments. onCreateView binds the views by hand. onViewCreated then fills the texts, wires
 * the buttons and hands the options to RemindMeDialogViewModel. Option taps come back through the
 * adapter listener methods and reach the view model as Select or Deselect actions carrying their
 * index. The view model's state and events are observed with the view's lifecycle, and the dialog
 * kept in onCreateDialog is dismissed when the view is destroyed.
 */
package com.mobile.products.remindme

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mobile.domain.model.productsmodule.components.RemindMeResponse
import com.zando.android.app.R
import dagger.hilt.android.AndroidEntryPoint
import actionlisteners.ActionClickListener
import remindmeui.RemindMeEventObserver
import remindmeui.RemindMeOnShowListener
import remindmeui.RemindMeStateObserver
import remindmeoptions.RemindMeOptionsAdapter
import bindings.RemindMeBinding
import clicklisteners.ClickListener

@AndroidEntryPoint
class RemindMeDialogFragment : RemindMeOptionsAdapter.RemindMeOptionListener, BottomSheetDialogFragment() {

    /**
     * Filled only from the "remind_me" argument; being lateinit, it must be set before any read.
     */
    private lateinit var remindMeResponse: RemindMeResponse
    /**
     * Scoped to this fragment, so options and their selections outlive a configuration change
     * while the view is rebuilt.
     */
    private val viewModel: RemindMeDialogViewModel by viewModels()
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: RemindMeBinding? = null

    /**
     * The index is the option's position in the list and is passed on unchecked; the view model
     * ignores indices outside the list.
     */
    override fun onOptionSelected(index: Int) {
        viewModel.handleAction(RemindMeAction.Select(index))
    }

    override fun onOptionDeselected(index: Int) {
        viewModel.handleAction(RemindMeAction.Deselect(index))
    }

    /**
     * Stores the created dialog before returning it, so onDestroyView can dismiss it; the show
     * listener receives this fragment.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
            .apply {
                bottomSheetDialog = this
                setOnShowListener(RemindMeOnShowListener(this@RemindMeDialogFragment))
            }.also {
                // If the dialog has no window yet, params is null and no animation is set.
                val params = bottomSheetDialog?.window?.attributes
                params?.windowAnimations = R.anim.slide_up
            }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_bottom_sheet_remind_me, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.bt_give_feedback
        // Each lookup first records its id in missingId, so a failed lookup falls through to the
        // throw naming the first view not found; for example, a missing close_button is reported
        // even if later views are missing too.
        val btGiveFeedback = ViewBindings.findChildViewById<Button>(view, R.id.bt_give_feedback)
        if (btGiveFeedback != null) {
            missingId = R.id.close_button
            val closeButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.close_button)
            if (closeButton != null) {
                missingId = R.id.header
                val header = ViewBindings.findChildViewById<FrameLayout>(view, R.id.header)
                if (header != null) {
                    // The inflated root must be a LinearLayout, and it fills both root slots of
                    // the binding.
                    val root = view as LinearLayout
                    missingId = R.id.rv_remind_me_options
                    val rvRemindMeOptions = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_remind_me_options)
                    if (rvRemindMeOptions != null) {
                        missingId = R.id.tv_remind_me_description
                        val tvRemindMeDescription =
                            ViewBindings.findChildViewById<TextView>(view, R.id.tv_remind_me_description)
                        if (tvRemindMeDescription != null) {
                            missingId = R.id.tv_remind_me_title
                            val tvRemindMeTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_remind_me_title)
                            if (tvRemindMeTitle != null) {
                                binding = RemindMeBinding(
                                    root, btGiveFeedback, closeButton, header, root,
                                    rvRemindMeOptions, tvRemindMeDescription, tvRemindMeTitle
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Dismisses the sheet before the fragment's view teardown; binding is cleared after super
        // so the destroyed views are not kept.
        bottomSheetDialog?.dismiss()
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are tied to the view lifecycle, so they stop with the view and are added
        // again when it is recreated.
        viewModel.state.observe(viewLifecycleOwner, RemindMeStateObserver(this))
        viewModel.events.observe(viewLifecycleOwner, RemindMeEventObserver(this))

        // Everything below runs only when arguments exist; without a bundle, the texts and click
        // listeners stay unset.
        arguments?.also { bundle ->
            bundle.getParcelable<RemindMeResponse>("remind_me")?.let {
                remindMeResponse = it
            }
            // Set in onCreateView, which runs before this method.
            val binding = checkNotNull(binding)
            binding.tvRemindMeTitle.text = (remindMeResponse.title)
            binding.tvRemindMeDescription.text = (remindMeResponse.description)
            binding.btGiveFeedback.text = (remindMeResponse.buttonText)
            binding.btGiveFeedback.setOnClickListener(ActionClickListener(3, this, bundle))
            // On a recreated view, the view model keeps its stored list and replays it, so earlier
            // selections persist.
            viewModel.handleAction(RemindMeAction.SetOptions(remindMeResponse.options))
            binding.closeButton.setOnClickListener(ClickListener(this, 2))
        }
    }
}
