/*
 * Builds a delete-address confirmation dialog from a custom layout, filling its title, message and
 * button label from the fragment's arguments. The delete button gets a DispatchClickListener given
 * the address id, and the close icon a FragmentClickListener, both with id 0. Callers must put the
 * companion keys into the arguments before showing the dialog.
 */
package com.mobile.jaccount.addressbook.addresslist

import delegates.autoCleared
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.mobile.jaccount.databinding.DialogDeleteAddressConfirmationBinding
import com.zando.android.app.jalrotor.R
import app.ui.listeners2.DispatchClickListener
import app.ui.listeners2.FragmentClickListener

class DeleteAddressConfirmationDialogFragment : DialogFragment() {
    /**
     * The autoCleared delegate holds the binding, which is assigned in onCreateDialog before any
     * use.
     */
    private var binding: DialogDeleteAddressConfirmationBinding by autoCleared()

    @SuppressLint("UseGetLayoutInflater")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent because the AlertDialog supplies the container through setView.
        val rootView = inflater.inflate(R.layout.dialog_delete_address_confirmation, null, false)
        binding = DialogDeleteAddressConfirmationBinding.bind(rootView)
        // This stays null when there is no host activity, which makes the return below throw.
        var alertDialog: AlertDialog? = null

        val hostActivity = activity
        hostActivity?.let {
            val builder = AlertDialog.Builder(it)
            builder.setView(binding.root)
            // Without arguments, the dialog still shows, but with the layout's own texts and no
            // click listeners.
            arguments?.run {
                // Each key falls back to an empty string when it is absent.
                val collectionId = getString(BUNDLE_IN_ADDRESS_ID, "")
                val title = getString(BUNDLE_IN_TITLE_TAG, "")
                val message = getString(BUNDLE_IN_MESSAGE_TAG, "")
                val deleteLabel = getString(BUNDLE_IN_DELETE_LABEL_TAG, "")
                binding.run {
                    tvTitle.text = title
                    tvMessage.text = message
                    btnDelete.text = deleteLabel
                    btnDelete.setOnClickListener(
                        DispatchClickListener(
                            0,
                            this@DeleteAddressConfirmationDialogFragment,
                            collectionId
                        )
                    )
                    ivClose.setOnClickListener(
                        FragmentClickListener(
                            this@DeleteAddressConfirmationDialogFragment,
                            0
                        )
                    )
                }
            }
            alertDialog = builder.create()
        }
        return alertDialog ?: throw IllegalStateException("Activity cannot be null")
    }

    /**
     * These are the argument keys callers use to fill the Bundle read in onCreateDialog.
     */
    companion object {
        const val BUNDLE_IN_ADDRESS_ID = "BUNDLE_IN_ADDRESS_ID"
        const val BUNDLE_IN_TITLE_TAG = "BUNDLE_IN_TITLE_TAG"
        const val BUNDLE_IN_MESSAGE_TAG = "BUNDLE_IN_MESSAGE_TAG"
        const val BUNDLE_IN_DELETE_LABEL_TAG = "BUNDLE_IN_DELETE_LABEL_TAG"
    }
}
