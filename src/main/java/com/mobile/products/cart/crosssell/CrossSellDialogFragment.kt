/*
 * Shows a bottom-sheet dialog that offers cross-sell items for a product and lets the user add one
 * of them to the cart. The caller builds it with newInstance, which stores the cross-sell, the
 * target screen and the requesting screen as arguments. onCreate gets the view model,
 * onCreateDialog sets up the sheet, onCreateView checks every required view and builds the
 * binding, and onViewCreated reads the arguments back, fills the header, image and list, and
 * observes two view-model streams. Tapping an item sends an add-to-cart action, and a success
 * result or a HideWarning event reports the two enum values through callback and closes the
 * dialog.
 */
package com.mobile.products.cart.crosssell

import delegates.autoCleared
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mobile.cartmodule.crossell.CrossSellAction
import com.mobile.cartmodule.crossell.CrossSellEvent
import com.mobile.cartmodule.crossell.CrossSellResult
import com.mobile.cartmodule.crossell.CrossSellViewModel as CrossSellViewModelImpl
import com.mobile.miro.MiroImageLoader
import com.mobile.miro.MiroImageLoader.ImageLoadRequest
import com.mobile.newFramework.objects.product.pojo.CrossSell
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import app.cart.crosssell.CrossSellViewModel
import crosssell.CrossSellAdapter
import crosssell.CrossSellItemListener
import crosssell.CrossSellShowListener
import currency.CurrencyFormatter
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ProductListBinding
import javax.inject.Inject
import app.ui.listeners2.FragmentClickListener
import app.viewmodels.CartViewModelFactory

@AndroidEntryPoint
class CrossSellDialogFragment  constructor() : Hilt_CrossSellDialogFragment(), CrossSellItemListener {
    /**
     * Read from the "cross_sell" argument in onViewCreated, so reading it any earlier throws an
     * uninitialized-property error.
     */
    lateinit var crossSell: CrossSell
    lateinit var goToScreen: GoToScreen
    lateinit var screenRequester: ScreenRequester
    /**
     * Never assigned in this class, so the creator must set it before a success result or a
     * HideWarning event arrives, or the lateinit read throws.
     */
    lateinit var callback: NavigationCallback
    /**
     * Assigned in onCreateDialog and later dismissed by the observers and by onDestroy.
     */
    lateinit var dialog: BottomSheetDialog
    @Inject
    lateinit var currencyFormatter: CurrencyFormatter
    /**
     * Assigned in onCreate, which runs before onViewCreated subscribes to its streams and before
     * any item click can reach onCrossSellClick.
     */
    lateinit var viewModel: CrossSellViewModel
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Assigned only in onCreateView, and only after every required child view has been found.
     */
    var binding by autoCleared<ProductListBinding>()



    /**
     * Identifies the screen that opened the sheet; it is not used here except to be handed back to
     * NavigationCallback along with a GoToScreen.
     */
    enum class ScreenRequester {
        PDV,
        CATALOG,
        LAST_VIEWED,
        ORDER,
        AVAILABLE_SELLERS,
        CART,
        WISHLIST,
        RECENT_SEARCHES
    }
    enum class GoToScreen {
        CART,
        CONTINUE_SHOPPING
    }
    /**
     * Receives where the user came from and where to go next once an item has been added or the
     * warning has been cleared.
     */
    interface NavigationCallback {
        fun navigateTo2(screenRequester: ScreenRequester, goToScreen: GoToScreen)
    }

    companion object {
        /**
         * The three bundle keys written here must match the keys read in onViewCreated, or the
         * matching lateinit fields stay unset.
         */
        fun newInstance(
            crossSell: CrossSell,
            goToScreen: GoToScreen,
            screenRequester: ScreenRequester
        ): CrossSellDialogFragment {
            val fragment = CrossSellDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("cross_sell", crossSell)
            bundle.putSerializable("go_to_screen", goToScreen)
            bundle.putSerializable("screen_requester", screenRequester)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Created in onViewCreated from the cross-sell's simples, with this fragment as the item
     * listener.
     */
    lateinit var adapter: CrossSellAdapter
    /**
     * Dismisses the dialog it is handed before the superclass handles the cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        dialog.dismiss()
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lazily create the shared factory instance
        val factory = CartViewModelFactory.instance ?: synchronized(CartViewModelFactory::class.java) {
            CartViewModelFactory.instance ?: CartViewModelFactory().also { CartViewModelFactory.instance = it }
        }
        // The factory is passed in, so the view model is created by it and scoped to this
        // fragment.
        viewModel = ViewModelProvider(this, factory)[CrossSellViewModelImpl::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the superclass builds a BottomSheetDialog; it throws ClassCastException
        // otherwise.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        this.dialog = dialog
        dialog.setOnShowListener(CrossSellShowListener(this))
        // Both calls are needed: setCancelable enables back-press cancelling, and
        // setCanceledOnTouchOutside enables cancelling by tapping outside.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val dialogWindow = dialog.window
        // attributes can be null when there is no window, so the animation is then silently
        // skipped.
        val wlp = dialogWindow?.attributes
        wlp?.windowAnimations = R.anim.slide_up
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the returned view is the layout's own root rather than the
        // container.
        val view = inflater.inflate(R.layout.fragment_bottom_sheet_cross_sell, container, false)

        // Tracks the first required view that could not be found
        var missingId = R.id.bt_skip_nd_proceed
        val button = ViewBindings.findChildViewById<Button>(view, R.id.bt_skip_nd_proceed)
        if (button != null) {
            missingId = R.id.cl_cross_sell_header_info
            // Only checked for presence; this layout is not passed into the binding.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_cross_sell_header_info) != null) {
                missingId = R.id.fl_cross_sell_header
                val headerLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_cross_sell_header)
                if (headerLayout != null) {
                    missingId = R.id.iv_cross_sell_main_product_image
                    val imageView = ViewBindings.findChildViewById<AppCompatImageView>(
                        view,
                        R.id.iv_cross_sell_main_product_image
                    )
                    if (imageView != null) {
                        missingId = R.id.iv_cross_sell_main_product_image_check
                        if (ViewBindings.findChildViewById<AppCompatImageView>(
                                view,
                                R.id.iv_cross_sell_main_product_image_check
                            ) != null
                        ) {
                            missingId = R.id.rv_cross_sell_options
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(
                                view,
                                R.id.rv_cross_sell_options
                            )
                            if (recyclerView != null) {
                                missingId = R.id.tv_cross_sell_main_product_name
                                val productName = ViewBindings.findChildViewById<TextView>(
                                    view,
                                    R.id.tv_cross_sell_main_product_name
                                )
                                if (productName != null) {
                                    missingId = R.id.tv_cross_sell_sheet_title
                                    val sheetTitle = ViewBindings.findChildViewById<TextView>(
                                        view,
                                        R.id.tv_cross_sell_sheet_title
                                    )
                                    if (sheetTitle != null) {
                                        missingId = R.id.v_divider
                                        val divider = ViewBindings.findChildViewById<View>(view, R.id.v_divider)
                                        if (divider != null) {
                                            missingId = R.id.v_divider_bt
                                            val buttonDivider =
                                                ViewBindings.findChildViewById<View>(view, R.id.v_divider_bt)
                                            if (buttonDivider != null) {
                                                // The cast requires the layout root to be a
                                                // LinearLayout and throws ClassCastException
                                                // otherwise.
                                                binding = ProductListBinding(
                                                    view as LinearLayout, button, headerLayout, imageView,
                                                    recyclerView, productName, sheetTitle, divider, buttonDivider
                                                )
                                                return binding.rootView
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Relies on onCreateDialog having run, since dialog is lateinit.
     */
    override fun onDestroy() {
        dialog.dismiss()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        arguments?.let {
            // Each field is set only if its key exists, so a missing key leaves that field
            // uninitialized, and its first read below throws.
            it.getParcelable<Parcelable>("cross_sell")?.let { crossSell = it as CrossSell }
            it.getSerializable("go_to_screen")?.let { goToScreen = it as GoToScreen }
            it.getSerializable("screen_requester")?.let { screenRequester = it as ScreenRequester }
        }
        // Only the two CrossSellAdded results do anything; every other result is ignored.
        val crossSellObserver = Observer<CrossSellResult> { result ->
            when (result) {
                is CrossSellResult.CrossSellAddedWithError -> {
                    (activity as BaseActivityMVVM).setWarningMessage(result.resource)
                }

                is CrossSellResult.CrossSellAddedWithSuccess -> {
// Refreshes the cart count only when the host supports it, then navigates and closes the sheet.
if(activity is BaseActivityMVVM) {
    (activity as BaseActivityMVVM).updateCartCount()

}
                    callback.navigateTo2(screenRequester, goToScreen)
                    dialog.dismiss()
                }

                else -> {}
            }
        }
        // Bound to the view lifecycle, so results stop arriving once the view is destroyed.
        viewModel.crossSellLiveData.observe(viewLifecycleOwner, crossSellObserver)
        val crossSellEvent = Observer<CrossSellEvent> { event ->
            when (event) {
                is CrossSellEvent.ShowWarning -> {
                    (activity as BaseActivityMVVM).setWarningMessage(event.resource)
                }

                is CrossSellEvent.HideWarning -> {
                    // Clearing the warning leads to the same navigation and dismissal as a
                    // successful add.
                    callback.navigateTo2(screenRequester, goToScreen)
                    dialog.dismiss()
                }

                else -> {}
            }
        }
        // Although named as a flow, it is observed here with a LiveData Observer, like
        // crossSellLiveData.
        viewModel.crossSellFlow.observe(viewLifecycleOwner, crossSellEvent)
        binding.subtitleText.text = crossSell.title
        // A null product leaves the title text null.
        binding.titleText.text = crossSell.product?.combinedName
        // Lazily create the shared image loader instance
        if (MiroImageLoader.instance == null) {
            synchronized(MiroImageLoader::class.java) {
                if (MiroImageLoader.instance == null) {
                    MiroImageLoader.instance = MiroImageLoader()
                }
            }
        }
        if (MiroImageLoader.instance != null) {
            // The request is built from the product image URL, which is null when
            // crossSell.product is null.
            val request = ImageLoadRequest(crossSell.product?.imageUrl)
            request.bindView(binding.imageView)
            // The placeholder is set through ImageLoadRequest rather than on this request, and it
            // is set before into starts the load.
            ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
            request.into(binding.imageView)
        }

        binding.button.text = crossSell.cta
        // A cross-sell without simples gets an adapter with no options, as adapter is read on the
        // line after this block.
        (crossSell.simples ?: arrayListOf()).run {
            adapter = CrossSellAdapter(this@CrossSellDialogFragment, this, currencyFormatter)
        }
        // Setting the adapter at this point shows the cross-sell options in the list.
        binding.recyclerView.adapter = adapter
        // Clicks on the main button are handled by FragmentClickListener, which receives this
        // fragment and the value 3.
        binding.button.setOnClickListener(FragmentClickListener(this, 3))

    }

    /**
     * Called by the adapter when an option is tapped; the outcome comes back later through
     * crossSellLiveData or crossSellFlow, not as a return value.
     */
    override fun onCrossSellClick(crossSellItem: ProductRegular) {

        // Only the SKU is sent, so the rest of the ProductRegular is ignored.
        viewModel.setCrossSellListener(CrossSellAction.AddCrossSellToCart(crossSellItem.sku))

    }
}
