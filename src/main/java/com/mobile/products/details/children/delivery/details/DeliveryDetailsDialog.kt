/*
 * Shows a delivery overlay in an AlertDialog. The dialog reads the overlay from its fragment
 * arguments. It fills the title and delivery-type texts, then adds a shipping section only when
 * the overlay has one. The shipping section holds an optional list of details and a total whose
 * style depends on whether delivery is free. The dialog can be cancelled and closes from its close
 * icon.
 */
package com.mobile.products.details.children.delivery.details

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.mobile.domain.model.productsmodule.delivery.overlay.DeliveryOverlay
import com.zando.android.app.R
import databinding.DialogDeliveryDetailsBinding
import delivery.DeliveryDetailsAdapter

class DeliveryDetailsDialog() : DialogFragment() {

    /**
     * The overlay travels in the arguments, so the dialog Android rebuilds after a rotation or a
     * restored process shows it again.
     */
    constructor(deliveryOverlay: DeliveryOverlay) : this() {
        arguments = bundleOf("deliveryOverlay" to deliveryOverlay)
    }

    /**
     * The overlay is read again from the arguments on each access. The !! throws if the dialog was
     * built without the overlay argument.
     */
    private val deliveryOverlay: DeliveryOverlay
        get() = requireArguments().getParcelable<DeliveryOverlay>("deliveryOverlay")!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Lets a tap outside the dialog or the back key dismiss it.
            isCancelable = true
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnTimeUpDialogClickListener")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity ?: throw IllegalStateException("Activity cannot be null")

        // The themed builder gives the dialog its rounded popup background.
        val builder = AlertDialog.Builder(activity, R.style.pkthemePopupTimeupRoundBackground)

        val binding = DialogDeliveryDetailsBinding.inflate(requireActivity().layoutInflater)

        binding.tvDeliveryTitle.text = deliveryOverlay.title
        // A null type leaves both type texts empty.
        binding.tvTypeDeliveryTitle.text = deliveryOverlay.type?.title
        binding.tvTypeTextDelivery.text = deliveryOverlay.type?.text

        binding.ivDeliveryClose.setOnClickListener {
            dismiss()
        }

        // The shipping title and total are made visible only inside this block, so an overlay with
        // no shipping data shows neither.
        deliveryOverlay.shippingOverlay?.let { shippingOverlay ->

            binding.tvTypeTextShippingTitle.text = shippingOverlay.title
            binding.tvTypeTextShippingTitle.visibility = View.VISIBLE

            // The detail list and its divider appear only when details are present, even if the
            // rest of the shipping section is shown.
            shippingOverlay.details?.let { details ->
                binding.rvTextShippingTitle.adapter = DeliveryDetailsAdapter(details)
                (binding.rvTextShippingTitle.adapter as DeliveryDetailsAdapter).notifyDataSetChanged()
                binding.rvTextShippingTitle.visibility = View.VISIBLE
                binding.dividerOne.visibility = View.VISIBLE
            }

            binding.totalSection.root.visibility = View.VISIBLE

            val total = shippingOverlay.total

            val tvFeeValue = binding.totalSection.feeValueText
            // Only an explicit isFree of true gets the highlight colour and capitals. A false
            // value or a null total falls back to gray with normal casing.
            if (total?.isFree == true) {
                tvFeeValue.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.pkthemeHighlight700
                    )
                )
                tvFeeValue.isAllCaps = true
            } else {
                tvFeeValue.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.pkthemeGray800
                    )
                )
                tvFeeValue.isAllCaps = false
            }

            // setTypeface keeps the view's current typeface and adds bold to it.
            binding.totalSection.feeLabelText.setTypeface(binding.totalSection.feeLabelText.typeface, Typeface.BOLD)
            binding.totalSection.feeLabelText.text = total?.label
            tvFeeValue.setTypeface(tvFeeValue.typeface, Typeface.BOLD)
            // The fee value is fixed at 16sp bold, whatever size the layout gives it.
            tvFeeValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            tvFeeValue.text = total?.value
        }

        builder.setView(binding.root)

        // The inflated binding root is the dialog's whole content view.
        return builder.create()
    }

}
