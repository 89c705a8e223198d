/*
 * Shows a product's simple variants in a bottom-sheet dialog, where each row can raise or lower
 * that variant's cart quantity. The arguments written by the Factory are read in onViewCreated and
 * passed to the view model as an Init action. The list adapter is built from the product the view
 * model then holds. Two LiveData streams drive the screen: one patches the changed row and reports
 * the new simples through callback, and the other shows warnings, refreshes the cart badge, closes
 * the sheet or opens the cross-sell, cart or stock reminder screens. Warnings appear in a
 * toast-like view that onCreateView attaches to the dialog window and that showWarning later finds
 * by id, so onCreateDialog must have set dialog before either runs.
 */
package com.mobile.products.variation

import delegates.autoCleared
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import app.analytics.CrashReporter
import app.callbacks2.VariationAdapter
import app.callbacks2.VariationDialogShowListener
import app.callbacks2.VariationDialogFragmentParameters
import app.callbacks2.OrderFragmentHolder
import app.listeners.ResetAllFiltersClickListener
import app.databinding.ButtonsListBinding
import app.actions.ClickDispatcher
import app.checkout.ui.WarningMessages

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mobile.cartmodule.CartActivity
import com.mobile.controllers.fragments.FragmentType
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.cart.CartActionResponse
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.product.pojo.ProductSimple
import com.mobile.products.cart.crosssell.CrossSellDialogFragment
import com.mobile.stockreminder.StockReminderActivity
import com.mobile.utils.compoundviews.CustomToastLikeView
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R

import app.catalog3.FragmentClickListener
import com.mobile.products.variation.VariationAction2 as VariationEvent

import java.util.ArrayList

/**
 * Row taps come back through the OrderFragmentHolder methods below, and each becomes a
 * VariationAction for the view model.
 */
class VariationDialogFragment : Hilt_VariationDialogFragment(), OrderFragmentHolder {

    /**
     * Cleared by the delegate when the view goes away, so it is only valid between onCreateView
     * and view destruction.
     */
    private var binding: ButtonsListBinding by autoCleared()

    val viewModel: VariationViewModel by viewModels()

    private lateinit var adapter: VariationAdapter

    var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    private var isAddToCartViewEnabled: Boolean = false

    private lateinit var sku: String

    private var isBackStockReminder: Boolean = false
    /**
     * Passed on to the callback and to every cross-sell dialog this screen opens.
     */
    private lateinit var screenRequester: CrossSellDialogFragment.ScreenRequester

    private lateinit var dialog: BottomSheetDialog

    interface Callback {

        fun onVariationsUpdated(
            productMultiple: ProductMultiple,
            simples: ArrayList<ProductSimple>,
            sku: String,
            screenRequester: CrossSellDialogFragment.ScreenRequester
        )
    }

    /**
     * Must be assigned before the first success state arrives, because the success branch calls it
     * without a check.
     */
    lateinit var callback: Callback

    private inner class ViewStateObserver : Observer<VariationState> {

        override fun onChanged(variationState: VariationState) {
            when (variationState) {
                is VariationState.VariationUpdatedSuccessState -> {
                    // The row is patched only when the response carries a changed product; the
                    // callback and dismiss steps below run either way.
                    variationState.resource.data?.let { response ->
                        response.productChanged?.let { productChanged ->
                            val adapter = adapter

                            val cartSimple = productChanged.simple

                            // findLast picks the last row whose sku matches, and indexOf then
                            // gives the first row equal to it; with rows [A, B] and a changed
                            // simple whose sku matches B, the index is 1.
                            val simpleIndex = adapter.items
                                .findLast { (it as? ProductSimple)?.sku == cartSimple?.sku }
                                ?.let {
                                    adapter.items.indexOf(it)
                                }

                            if (simpleIndex != null && simpleIndex != -1) {
                                val productSimple = adapter.items[simpleIndex] as ProductSimple
                                // If the response has no simple, the quantity falls back to 0 and
                                // the max-quantity flag to false.
                                productSimple.cart.quantity = cartSimple?.quantity ?: 0
                                productSimple.cart.hasMaxQuantity = cartSimple?.hasMaxQuantity ?: false
                                // Only the one row is redrawn, so the rest of the list keeps its
                                // scroll and state.
                                adapter.notifyItemChanged(simpleIndex)
                            }
                        }
                    }

                    // Sends the whole current simples list, not just the changed row, so the
                    // caller can resync its own copy.
                    viewModel.productMultiple?.let { productMultiple ->
                        callback.onVariationsUpdated(
                            productMultiple = productMultiple,
                            productMultiple.simples,
                            sku,
                            screenRequester
                        )
                    }

                    arguments?.let { args ->
                        val isStickyButtonsVisible = args.getBoolean("sticky_buttons_visibilty")
                        // The sheet closes after a successful change only when the sticky buttons
                        // are hidden; the Factory defaults that flag to true, which keeps the
                        // sheet open.
                        if (!isStickyButtonsVisible) {
                            if (dialog.isShowing)
                                dialog.dismiss()
                        }
                    }
                }

                is VariationState.VariationUpdatedErrorState -> {
                    // Takes the adapter from the RecyclerView, so nothing happens if none is
                    // attached yet.
                    binding.itemList.adapter?.let { adapter ->
                        val position = (adapter as VariationAdapter).run {
                            // indexOf(null) gives -1 when no row matches the failed sku.
                            items.indexOf(items.findLast { (it as? ProductSimple)?.sku == variationState.simpleSku })
                        }

                        // Redrawing the row puts it back to its pre-request state; with no match,
                        // the whole list is refreshed instead.
                        if (position != -1 && adapter.itemCount > position) {
                            adapter.notifyItemChanged(position)
                        } else {
                            adapter.notifyDataSetChanged()
                        }
                    }
                }

                else -> {}
            }
        }
    }

    private inner class EventObserver : Observer<VariationEvent> {

        override fun onChanged(action: VariationEvent) {
            when (action) {
                is VariationEvent.ShowWarning -> {
                    showWarning(action.resource)
                }
                is VariationEvent.UpdateCartCount -> {
                    // Like ShowWarning, but also refreshes the cart count in the hosting activity
                    // when that activity is a BaseActivityMVVM.
                    showWarning(action.resource)
                    (activity as? BaseActivityMVVM)?.updateCartCount()
                }

                is VariationEvent.ContinueShopping -> {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    // The cross-sell sheet opens only when the event carries cross-sell data;
                    // otherwise the sheet just closes.
                    action.crossSell?.let { crossSell ->
                        CrossSellDialogFragment
                            .newInstance(
                                crossSell = crossSell,
                                goToScreen = CrossSellDialogFragment.GoToScreen.CONTINUE_SHOPPING,
                                screenRequester = screenRequester
                            ).show(parentFragmentManager, null)
                    }
                }

                is VariationEvent.GoToCart -> {
                    dialog.dismiss()

                    action.crossSell?.let { crossSell ->
                        CrossSellDialogFragment
                            .newInstance(
                                crossSell = crossSell,
                                goToScreen = CrossSellDialogFragment.GoToScreen.CART,
                                screenRequester = screenRequester
                            ).show(parentFragmentManager, null)
                    } ?: run {
                        // Without cross sell products the cart screen is opened directly
                        activity?.let { activity ->
                            val bundle = Bundle()
                            // The same key is then written again with the enum's name, and that
                            // later string is the value the intent carries.
                            bundle.putSerializable("com.mobile.view.FragmentType", FragmentType.SHOPPING_CART)
                            val intent = Intent().putExtras(bundle)
                            val applicationContext = activity.applicationContext
                            val cartIntent = intent.putExtra(
                                "com.mobile.view.FragmentType",
                                FragmentType.SHOPPING_CART.name
                            ).clone() as Intent
                            cartIntent.setClass(applicationContext, CartActivity::class.java)
                            // CLEAR_TOP makes an existing CartActivity in the task come to the
                            // front, and the activities above it are removed.
                            cartIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            activity.startActivity(cartIntent)
                        }
                    }
                }

                is VariationEvent.OnBackInStockReminder -> {
                    val intent = Intent(activity, StockReminderActivity::class.java)
                    intent.putExtra("com.mobile.view.stockReminderView", action.stockReminderView)
                    // The result goes to the activity, not to this fragment, which is dismissed
                    // right after.
                    activity?.startActivityForResult(intent, 102)
                    dismiss()
                }
            }
        }
    }

    private fun showWarning(resource: Resource<CartActionResponse?>) {
        context?.let {
            val warningMessage = WarningMessages.warningForResource(
                context = it,
                resource = resource
            )
            // Finds the view added in onCreateView; if it was never attached, the message is
            // dropped and reported instead.
            val toast = (this@VariationDialogFragment.dialog.window?.decorView as? FrameLayout)
                ?.findViewById<CustomToastLikeView>(R.id.warning)
            if (toast != null) {
                toast.showMessage(warningMessage)
            } else {
                CrashReporter.report(
                    "QA DecorView not found",
                    "DecorView not found in this device",
                    1
                )
            }
        }
    }

    override fun onSimpleProductSelected(productSimple: ProductSimple, selected: Boolean) {
        // A selected row adds one to that variant's cart quantity, and an unselected row takes one
        // away.
        if (selected) {
            viewModel.setVariationListener(
                VariationAction.IncreaseProductQuantityCart(
                    productSimple.sku
                )
            )
        } else {
            viewModel.setVariationListener(
                VariationAction.DecreaseProductQuantityCart(
                    productSimple.sku
                )
            )
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Sent before super so the view model hears about it while the fragment is still fully
        // active.
        viewModel.setVariationListener(VariationAction.CrossSellReload)
        super.onCancel(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Stored here because DialogFragment creates the dialog before onCreateView, which needs
        // its window.
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(VariationDialogShowListener(this))
        dialog.setCanceledOnTouchOutside(true)
        // Together with the line above, both a tap outside and the back button cancel the sheet,
        // and either one reaches onCancel.
        dialog.setCancelable(true)
        dialog.window?.attributes?.windowAnimations = R.anim.slide_up
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to container; the dialog hosts the returned root.
        binding = ButtonsListBinding.inflate(inflater, container, false)

        context?.let { ctx ->
            val warningView = CustomToastLikeView(ctx, null).apply {
                id = R.id.warning
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                // Stays hidden until showMessage is called from showWarning.
                visibility = View.GONE
            }

            // If the decor view is not a FrameLayout, the let yields null, so the elvis branch
            // reports the problem just as it does when there is no window.
            this@VariationDialogFragment.dialog.window?.decorView?.let { decorView ->
                if (decorView is FrameLayout) {
                    decorView.addView(warningView)
                } else {
                    null
                }
            } ?: run {
                CrashReporter.report(
                    "QA DecorView not found",
                    "DecorView not found in this device",
                    1
                )
            }
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the dialog as well when the fragment is destroyed without a user dismissal.
        dialog.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            val productMultiple = it.getParcelable<ProductMultiple>("product")
            // Without a product, no Init is sent and sku stays unset, so any later success state
            // would fail when it reads sku.
            if (productMultiple != null) {
                // Missing tracking values become empty strings.
                val trackingType = it.getString("tracking_page_type") ?: ""
                val trackingSubType = it.getString("tracking_page_subtype") ?: ""

                // Defaults to false because the Factory writes this key only when the parameter is
                // not null.
                val isClickedFromBundle = it.getBoolean("is_clicked_from_bundles", false)
                viewModel.setVariationListener(
                    VariationAction.Init(
                        product = productMultiple,
                        trackingPageType = trackingType,
                        trackingPageSubtype = trackingSubType,
                        isClickedFromBundle = isClickedFromBundle
                    )
                )

                sku = productMultiple.sku
            }

            isAddToCartViewEnabled = it.getBoolean("isAddToCartViewEnabled")
            isBackStockReminder = it.getBoolean("isBackStockReminder")

            it.getString("tag_id")

            // The cast does not allow null, so a missing requester fails here.
            screenRequester =
                it.getSerializable("screen_requester") as CrossSellDialogFragment.ScreenRequester

            binding.run {
                // One flag drives both buttons: with it set, both are visible, and with it
                // cleared, both are gone.
                primaryButton.visibility = if (it.getBoolean("sticky_buttons_visibilty"))
                    View.VISIBLE else View.GONE

                secondaryButton.visibility = if (!it.getBoolean("sticky_buttons_visibilty"))
                    View.GONE else View.VISIBLE
            }
        }

        // The adapter is built only when the view model holds a product after Init.
        viewModel.productMultiple?.let {
            adapter = VariationAdapter(
                listener = this@VariationDialogFragment,
                simples = it.simples,
                showAddCart = isAddToCartViewEnabled,
                showStockReminder = isBackStockReminder
            )
        }

        binding.itemList.adapter = adapter

        binding.run {
            // The close button goes through ClickDispatcher with this fragment.
            closeButton.setOnClickListener(ClickDispatcher(this@VariationDialogFragment, 4))
        }

        // Both observers are tied to the view lifecycle, so they stop with the view and are added
        // again if it is rebuilt.
        viewModel.variationLiveData.observe(viewLifecycleOwner, ViewStateObserver())
        viewModel.variationState.observe(viewLifecycleOwner, EventObserver())

        binding.run {
            primaryButton.setOnClickListener(ResetAllFiltersClickListener(this@VariationDialogFragment, 2))
            secondaryButton.setOnClickListener(FragmentClickListener(this@VariationDialogFragment, 1))
        }
    }

    override fun onContinueClicked() {
        // Asks the view model for the stock reminder, which answers with an OnBackInStockReminder
        // event.
        viewModel.setVariationListener(VariationAction.StockReminderRequest)
    }

    companion object Factory {

        fun newInstance(
            parameters: VariationDialogFragmentParameters
        ) = VariationDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("product", parameters.product)
                // Null flags become false here, while the sticky-buttons flag below defaults to
                // true.
                putBoolean("isBackStockReminder", parameters.canNotifyBackInStock ?: false)
                putBoolean("isAddToCartViewEnabled", parameters.showAddToCartViews ?: false)
                putSerializable("screen_requester", parameters.screenRequester)
                putString("tag_id", parameters.tagId)
                putString("tracking_page_type", parameters.trackingType)
                putString("tracking_page_subtype", parameters.trackingSubType)

                putBoolean("sticky_buttons_visibilty", parameters.areStickyButtonsVisible ?: true)

                // Written only when known, so onViewCreated's default of false covers the null
                // case.
                parameters.isClickedOnBundles?.let { isClickedFromBundles ->
                    putBoolean("is_clicked_from_bundles", isClickedFromBundles)
                }
            }
        }
    }
}
