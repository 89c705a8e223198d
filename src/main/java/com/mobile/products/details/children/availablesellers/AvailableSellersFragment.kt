/*
 * Displays the sellers offering one product, loads them through a view model and turns taps into
 * navigation or cart actions. onCreate obtains the view model and onCreateView inflates the
 * binding around it. onViewCreated then reads the product from the arguments, asks for its
 * sellers, wires the list and observes two LiveData streams: seller state drives visibility and
 * the adapter's offers, while cart results show messages, refresh the cart count or reopen
 * variation selection. onAttach passes the fragment to the navigator attacher and onDetach clears
 * the stored navigator.
 */
package com.mobile.products.details.children.availablesellers

import delegates.autoCleared
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AvailableSellersBinding as FragmentAvailableSellersBinding
import app.navigation.DeepLinkNavigator
import app.callbacks2.VariationDialogFragmentParameters
import com.mobile.domain.model.seller.Seller
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.product.pojo.ProductOffer
import com.mobile.products.ProductsActivity
import com.mobile.products.cart.crosssell.CrossSellDialogFragment
import com.mobile.view.fragments.BaseActivityMVVM
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.zando.android.app.R
import app.ui.state.DataState
import java.util.Locale
import productcache.ProductsViewModelFactory
import seller.offers.AvailableSellersAdapter
import seller.offers.SellerOfferListener
import app.offers2.OffersContract as BaseAvailableSellersViewModel

@Instrumented
class AvailableSellersFragment : Fragment(), SellerOfferListener, DeepLinkNavigator.NavigatorListener,
    TraceFieldInterface {


    // views
    private var binding by autoCleared<FragmentAvailableSellersBinding>()
    /**
     * Null before a navigator is attached and after onDetach; every use goes through ?. so
     * navigation requests are silently dropped then.
     */
    private var presenter: DeepLinkNavigator? = null

    // VM
    internal lateinit var viewModel: BaseAvailableSellersViewModel

    override fun _nr_setTrace(trace: Trace?) {
        // required by TraceFieldInterface; the trace is not kept here
    }

    override fun attachNavigator(navigator: DeepLinkNavigator?) {
        presenter = navigator
    }

    /**
     * The list container and the header are kept mutually exclusive: true shows the list and hides
     * the header, false does the reverse.
     */
    private fun toggleContentVisibility(visible: Boolean) {
        binding.coordinatorLayout.visibility = if (visible) View.VISIBLE else View.GONE
        binding.headerBinding.root.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /**
     * A seller with no target cannot be opened, so the tap is ignored.
     */
    override fun onSellerClick(seller: Seller) {
        val sellerName = seller.target
        if (sellerName != null) {
            presenter?.openCatalogSeller(sellerName)
        }
    }

    /**
     * Opens the variation dialog for this product, tagged with this screen as requester; the last
     * two labels are lowercased with the device's default locale.
     */
    private fun requestSellers(product: ProductMultiple) {
        presenter?.showVariations(
            VariationDialogFragmentParameters(
                product,
                false,
                CrossSellDialogFragment.ScreenRequester.AVAILABLE_SELLERS,
                product.sku,
                "Product".lowercase(Locale.getDefault()),
                "Seller".lowercase(Locale.getDefault())
            )
        )
    }

    /**
     * Offers without a product multiple have nothing to choose from and are ignored.
     */
    override fun onVariationClick(item: ProductOffer) {
        item.productMultiple?.let { product ->
            requestSellers(product)
        }
    }

    override fun onAddToCart(item: ProductOffer) {
        item.productMultiple?.let { product ->
            product.simples?.let {
                // Position -1 means no simple is chosen, so the sku is null and becomes an empty
                // string below; position 2 would take simples[2].sku instead. If simples is null,
                // nothing is sent.
                val sku = (if (product.selectedSimplePosition == -1) null else it[product.selectedSimplePosition].sku.orEmpty())
                viewModel.selectSeller(AvailableSellersAction.OnAddToCart(product, sku.orEmpty()))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach so the fragment is attached before the navigator is looked up.
        DeepLinkNavigator.NavigatorListener.Attacher.attach(this, context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each enterMethod call in this class is paired with exitMethod before the method returns.
        TraceMachine.startTracing("AvailableSellersFragment")
        TraceMachine.enterMethod(null, "AvailableSellersFragment#onCreate", null)
        super.onCreate(savedInstanceState)
        // Created by the shared factory and scoped to this fragment, but held only through the
        // contract type.
        viewModel = ViewModelProvider(this, ProductsViewModelFactory.sharedFactory).get(
            AvailableSellersViewModel::class.java
        )
        TraceMachine.exitMethod()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        TraceMachine.enterMethod(null, "AvailableSellersFragment#onCreateView", null)
        // Not attached to the container here; the fragment manager adds the returned view itself.
        binding = DataBindingUtil.inflate<FragmentAvailableSellersBinding>(
            inflater,
            R.layout.fragment_available_sellers,
            container,
            false,
            DataBindingUtil.getDefaultComponent()
        ).apply {
            state = viewModel
            // Ties binding observation to the view's lifecycle, not the fragment's, so it stops
            // when the view is destroyed.
            lifecycleOwner = this@AvailableSellersFragment.viewLifecycleOwner
            fragment = this@AvailableSellersFragment
            // Left null when the view model does not implement DataState.
            config = viewModel as? DataState
        }
        val returnView = binding.root
        TraceMachine.exitMethod()
        return returnView
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the navigator so no navigation can be requested after detaching.
        attachNavigator(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the product argument no fetch is made and the footer stays blank, though the
        // list and observers below are still set up.
        arguments?.getParcelable<ProductComplete>("extra_product_complete")?.apply {
            viewModel.selectSeller(AvailableSellersAction.FetchAvailableSellers(sku))
            binding.footerBinding.apply {
                titleText.text = name
                // lazily create the shared image loader
                if (MiroImageLoader.instance == null) {
                    synchronized(MiroImageLoader::class.java) {
                        if (MiroImageLoader.instance == null) {
                            MiroImageLoader.instance = MiroImageLoader()
                        }
                    }
                }
                if (MiroImageLoader.instance != null) {
                    MiroImageLoader.ImageLoadRequest(imageUrl)
                        .bindFragment(this@AvailableSellersFragment)
                        .load(arrowImage)
                }
            }
        }
        binding.apply {
            // Vertical, non-reversed list whose adapter reports taps back to this fragment as its
            // SellerOfferListener.
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recyclerView.adapter = AvailableSellersAdapter(this@AvailableSellersFragment)
            recyclerView.addOnScrollListener(AvailableSellersScrollListener(this@AvailableSellersFragment))
        }
        // Each state updates the views independently; the populated state replaces the list, while
        // the update state appends to it.
        viewModel.getSellersState().observe(viewLifecycleOwner) {
            when (it) {
                is AvailableSellersState.AvailableSellersPopulatedState -> {
                    val availableSellers = it.availableSellers?.offers
                    val totalSellers = it.totalSellers
                    toggleContentVisibility(true)
                    availableSellers?.let {
                        (binding.recyclerView.adapter as? AvailableSellersAdapter)?.apply {
                            // Clearing before adding makes a repeated populated state show one
                            // copy of the offers, not two.
                            offers.clear()
                            offers.addAll(availableSellers)
                            loading = false
                            notifyDataSetChanged()
                        }
                    }
                    // The title is updated only when a total is known; otherwise the previous
                    // title stays.
                    if (totalSellers != null) (activity as? ProductsActivity)?.supportActionBar?.setTitle(getString(R.string.pdv_mpg_page_title_ph, totalSellers.toString()))
                }
                is AvailableSellersState.AvailableSellersUpdateState -> {
                    binding.emptyStateBinding.root.visibility = View.GONE
                    it.availableSellers?.offers?.let { sellers ->
                        (binding.recyclerView.adapter as? AvailableSellersAdapter)?.apply {
                            // New rows are reported starting at the old item count, e.g. 10 rows
                            // plus 5 sellers notifies an insertion of 5 at position 10.
                            val oldCount = itemCount
                            offers.addAll(sellers)
                            loading = false
                            notifyItemRangeInserted(oldCount, sellers.size)
                        }
                    }
                }
                is AvailableSellersState.IdleState -> {
                    toggleContentVisibility(true)
                    (binding.recyclerView.adapter as? AvailableSellersAdapter)?.apply {
                        // Marks the adapter as loading and redraws every row so it can show its
                        // loading state.
                        loading = true
                        notifyDataSetChanged()
                    }
                }
                is AvailableSellersState.ErrorState -> {
                    // On error the list is hidden and the header is shown instead.
                    toggleContentVisibility(false)
                }
                AvailableSellersState.LoadingState -> {
                    // Only shows the empty-state view; the update state is what hides it again.
                    binding.emptyStateBinding.root.visibility = View.VISIBLE
                }
            }
        }
        // Cart outcomes: success shows the message, refreshes the cart badge and may open
        // cross-sell; errors only show the message.
        viewModel.getSellers().observe(viewLifecycleOwner) {
            when(it) {
                is IncreaseQuantityCartResult.IncreaseQuantityCartSuccess -> {
                    (activity as BaseActivityMVVM).setWarningMessage(it.resource)
                    (activity as BaseActivityMVVM).updateCartCount()
                    // The cross-sell dialog is opened only when the result carries one, with
                    // continue shopping as the next screen.
                    it.crossSell?.let {crossSell ->
                        presenter?.showCrossSell(crossSell, CrossSellDialogFragment.GoToScreen.CONTINUE_SHOPPING, CrossSellDialogFragment.ScreenRequester.AVAILABLE_SELLERS)
                    }
                }
                is IncreaseQuantityCartResult.IncreaseQuantityCartError -> {
                    (activity as BaseActivityMVVM).setWarningMessage(it.resource)
                }
                is IncreaseQuantityCartResult.SelectSimpleVariation -> {
                    // The add needs a variation first, so the variation dialog is reopened for
                    // that product.
                    requestSellers(it.product)
                }
            }
        }
    }

    companion object
}
