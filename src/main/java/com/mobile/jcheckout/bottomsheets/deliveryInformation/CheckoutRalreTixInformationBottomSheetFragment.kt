/*
 * Shows one pickup station in a bottom sheet. newInstance puts the station's fields into the
 * arguments, and onCreateView reads them back into the text views. The show listener set in
 * onCreateDialog sets behavior once the dialog appears. The close button's listener is created
 * with the information type.
 */
package com.mobile.jcheckout.bottomsheets.deliveryInformation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import checkout.ralretix.BottomSheetShowListener
import checkout.ralretix.RalreTixClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mobile.jcheckout.databinding.FragmentBottomSheetRalreTixInformationBinding
import pickupmodel.PickupStation

/**
 * Tells about one pickup station of the checkout's list: its name, address, opening hours and the
 * ways to pay there. It opens fully expanded and only its close button dismisses it.
 */
class CheckoutRalreTixInformationBottomSheetFragment : BottomSheetDialogFragment() {

    /** Set by [BottomSheetShowListener] once the dialog is shown. */
    lateinit var behavior: BottomSheetBehavior<View>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // The listener is set before the dialog is shown, so behavior is not set until the
            // sheet appears and must not be read before then.
            setOnShowListener(BottomSheetShowListener(this@CheckoutRalreTixInformationBottomSheetFragment))
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBottomSheetRalreTixInformationBinding.inflate(inflater, container, false)
        // Throws if the fragment was made without arguments; newInstance always adds them.
        val arguments = requireArguments()
        // A missing or null value leaves the text empty.
        binding.tvStationName.text = arguments.getString(ARG_NAME)
        binding.tvStationAddress.text = arguments.getString(ARG_ADDRESS)
        binding.tvStationHours.text = arguments.getString(ARG_HOURS)
        binding.tvStationPayments.text = arguments.getString(ARG_PAYMENTS)
        binding.closeButton.setOnClickListener(RalreTixClickListener(this, RalreTixClickListener.TYPE_INFORMATION))
        return binding.root
    }

    companion object {
        private const val ARG_NAME = "name"
        private const val ARG_ADDRESS = "address"
        private const val ARG_HOURS = "opening_hours"
        private const val ARG_PAYMENTS = "payments"

        fun newInstance(station: PickupStation) = CheckoutRalreTixInformationBottomSheetFragment().apply {
            arguments = bundleOf(
                ARG_NAME to station.name,
                ARG_ADDRESS to listOfNotNull(station.address, station.city, station.place).joinToString(", "),
                ARG_HOURS to station.openingHours,
                ARG_PAYMENTS to station.payments
            )
        }
    }
}
