/*
 * Shows a payment method's details, received through navigation arguments, in a bottom sheet
 * dialog. onCreateDialog builds the dialog with a show listener and a window animation.
 * onCreateView inflates the layout, checks that every required child exists and gathers the
 * children into a binding. onViewCreated then fills that binding from the model: the title and
 * details, an optional icon section, and a balance section that is shown only for the "jpay" type.
 * The binding is auto-cleared, so it must only be read between onCreateView and the view's
 * destruction.
 */
package com.mobile.jcheckout.bottomsheets.paymentMethodDetails

import delegates.autoCleared
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mobile.components.customfontviews.TextView as CustomFontTextView
import com.mobile.miro.MiroImageLoader
import com.mobile.remote.model.jcheckout.payment.PaymentMethodDetailsModel
import com.zando.android.app.R
import com.zando.android.app.jcheckout.R as JCheckoutR
import app.ui.binding.GroupedPanelBinding
import paymentdetails.PaymentMethodDetailsArgs
import app.checkout.paymentsheet.PaymentMethodDetailsShowListener

class CheckoutPaymentMethodDetailsBottomSheetFragment : BottomSheetDialogFragment() {

    private var binding by autoCleared<GroupedPanelBinding>()
    private val args: PaymentMethodDetailsArgs by navArgs()

    private lateinit var dialog: BottomSheetDialog
    lateinit var behavior: BottomSheetBehavior<View>

    override fun onCreateDialog(savedInstanceState : Bundle?): Dialog {
        // The superclass dialog is cast to BottomSheetDialog, and the show listener receives this
        // fragment so it can act on the sheet once it appears.
        dialog = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener(PaymentMethodDetailsShowListener(this@CheckoutPaymentMethodDetailsBottomSheetFragment))
        }
        dialog.window?.attributes?.windowAnimations = R.anim.slide_up
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(JCheckoutR.layout.fragment_bottom_sheet_payment_details, container, false)

        // Fails with the resource name of the first required child view that is missing
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val bottomLayout = findRequiredView<LinearLayoutCompat>(JCheckoutR.id.cl_balance)
        // These lookups discard their result but still make inflation fail fast, with the resource
        // name, if the layout loses any of these views.
        findRequiredView<ConstraintLayout>(JCheckoutR.id.cl_payment_accept)
        findRequiredView<ConstraintLayout>(JCheckoutR.id.cl_title_container)
        val iconImage = findRequiredView<AppCompatImageView>(JCheckoutR.id.close_button)
        val topGroup = findRequiredView<Group>(JCheckoutR.id.gr_description_top_section)
        val bottomGroup = findRequiredView<Group>(JCheckoutR.id.gr_jpay)
        val secondIcon = findRequiredView<AppCompatImageView>(JCheckoutR.id.iv_payment_accept_icon)
        findRequiredView<AppCompatImageView>(JCheckoutR.id.iv_powered_by)
        findRequiredView<AppCompatImageView>(JCheckoutR.id.iv_wallet)
        findRequiredView<ScrollView>(JCheckoutR.id.scroll_view)
        val titleText = findRequiredView<AppCompatTextView>(JCheckoutR.id.tv_bottom_sheet_title)
        findRequiredView<TextView>(JCheckoutR.id.tv_galtetia_pay_balance)
        val labelText = findRequiredView<CustomFontTextView>(JCheckoutR.id.tv_galtetia_pay_balance_value)
        val primaryValue = findRequiredView<TextView>(JCheckoutR.id.tv_payment_accept)
        val secondaryValue = findRequiredView<TextView>(JCheckoutR.id.tv_payment_details)
        val tertiaryValue = findRequiredView<TextView>(JCheckoutR.id.tv_powered_by)
        val separator = findRequiredView<View>(JCheckoutR.id.v_separator)

        // The inflated root is cast to LinearLayoutCompat, so changing the layout's root to
        // another type throws ClassCastException here.
        binding = GroupedPanelBinding(
            view as LinearLayoutCompat,
            bottomLayout, iconImage, topGroup, bottomGroup, secondIcon,
            titleText, labelText, primaryValue, secondaryValue, tertiaryValue,
            separator
        )
        // The returned view is the same root that was inflated above, now reached through the
        // binding.
        return binding.topLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val paymentMethodDetailModel: PaymentMethodDetailsModel = args.paymentMethodDetailsModel
        with(binding) {
            titleText.text = paymentMethodDetailModel.title
            // A null details value becomes an empty string, so the field is cleared rather than
            // left with the layout's text.
            secondaryValue.text = paymentMethodDetailModel.details ?: ""

            topGroup.apply {
                // The icon URL decides the whole top section. When it is present, the icon is
                // loaded and the accept text is set before the group is shown. When it is null,
                // the group is hidden and the accept text is not touched.
                paymentMethodDetailModel.iconUrl?.let { imageUrl ->
                    // Lazily creates the shared image loader
                    if (MiroImageLoader.instance == null) {
                        // The second null check inside the lock keeps two threads that both saw
                        // null from each creating a loader.
                        synchronized(MiroImageLoader::class.java) {
                            if (MiroImageLoader.instance == null) {
                                MiroImageLoader.instance = MiroImageLoader()
                            }
                        }
                    }
                    if (MiroImageLoader.instance != null) {
                        MiroImageLoader.ImageLoadRequest(imageUrl)
                            .apply {
                                bindView(secondIcon)
                                // The placeholder is set on the request class itself, not on this
                                // request. It is set before load so this load uses it.
                                MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.pktheme_image_placeholder
                                load(secondIcon)
                            }
                    }
                    primaryValue.text = paymentMethodDetailModel.paymentAcceptText ?: ""
                    visibility = View.VISIBLE
                } ?: run {
                    visibility = View.GONE
                }
            }

            // An exact match on "jpay" picks the branch. For example, type "jpay" fills powered-by
            // and balance and shows both bottom views, while any other type or a null type hides
            // them.
            val isGaltetiaPaymentMethod = (paymentMethodDetailModel.type == "jpay")
            if(isGaltetiaPaymentMethod){
                // A null poweredBy or balance leaves that view's text as the layout defines it.
                paymentMethodDetailModel.poweredBy?.let {
                   tertiaryValue.text = it
                }
                paymentMethodDetailModel.balance?.let { amount ->
                    labelText.setCurrency(amount)
                }
            }

            bottomGroup.visibility = if (isGaltetiaPaymentMethod) View.VISIBLE else View.GONE
            bottomLayout.visibility = if (isGaltetiaPaymentMethod) View.VISIBLE else View.GONE

            // dismissAllowingStateLoss lets the close button dismiss the sheet even after the
            // fragment's state has been saved, without throwing.
            iconImage.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

}
