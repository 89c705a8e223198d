/*
 * Shows a product's specifications, description and short description, and records a page view for
 * it. The product and sku come from the fragment arguments and are stored on a view model from the
 * shared products factory. If the product has no sku, the view model loads it in a coroutine;
 * otherwise the product is posted straight to productLiveData. The view observes that LiveData and
 * builds its sections in configureViewState. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.mobile.products.details.children.description

import app.analytics.DataUtils
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.mobile.components.customfontviews.TextView
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.newrelic.agent.android.tracing.TraceMachine
import com.zando.android.app.R
import databinding.PdvDetailsInfoFragmentMainBinding
import app.navigation.DeepLinkNavigator
import productcache.ProductsViewModelFactory
import app.tracking.PageTracker

class PdvDescriptionFragment : Fragment(), DeepLinkNavigator.NavigatorListener {

    /**
     * Created in onCreate with the shared factory, so it is ready before onViewCreated uses it.
     */
    private lateinit var viewModel: PdvDescriptionViewModel
    /**
     * Nulled in onDestroyView so the fragment holds no view after that point. The binding!! calls
     * rely on configureViewState running only while the view exists.
     */
    private var binding: PdvDetailsInfoFragmentMainBinding? = null

    /**
     * The navigator that is handed in is ignored.
     */
    override fun attachNavigator(navigator: DeepLinkNavigator?) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DeepLinkNavigator.NavigatorListener.Attacher.attach(this, context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The onCreate and onCreateView traces are each wrapped in an enterMethod and exitMethod
        // pair on one trace started here.
        TraceMachine.startTracing("PdvDescriptionFragment")
        TraceMachine.enterMethod(null, "PdvDescriptionFragment#onCreate", null)
        super.onCreate(savedInstanceState)
        val viewModelFactory = ProductsViewModelFactory.SharedFactoryProvider.sharedFactory
        viewModel =
            ViewModelProvider(
                this,
                viewModelFactory
            )[PdvDescriptionViewModel::class.java]
        TraceMachine.exitMethod()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        TraceMachine.enterMethod(null, "PdvDescriptionFragment#onCreateView", null)
        binding = PdvDetailsInfoFragmentMainBinding.inflate(inflater)
        TraceMachine.exitMethod()
        // The binding was assigned on the line before, so the !! cannot see null here.
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)
        // A missing product argument becomes an empty ProductComplete, and a missing sku becomes
        // an empty string.
        val action = ProductDescriptionState.Success(
            arguments?.getParcelable<ProductComplete>("com.mobile.view.Product") ?: ProductComplete(),
            arguments?.getString("com.mobile.view.ProductSku")
                ?: ""
        )
        viewModel.apply {
            sku = action.sku
            product = action.product
            // Without a sku the product still has to be loaded
            if (product.sku == null) {
                // Runs on the view model's own dispatcher within viewModelScope, so the load
                // outlives this view. The result is expected to arrive through productLiveData.
                viewModelScope.launch(dispatcher) { getProductDescription(this@apply) }
            } else {
                // postValue delivers on the main thread later. Because LiveData hands its latest
                // value to each new active observer, the observer registered below still receives
                // it.
                productLiveData.postValue(ProductDescriptionAction.ProductLoaded(product))
            }
        }

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and never reach a
        // null binding.
        viewModel.productLiveData.observe(viewLifecycleOwner, ::configureViewState)
    }

    /**
     * Only ProductLoaded is handled; any other action leaves the view unchanged.
     */
    private fun configureViewState(state: ProductDescriptionAction) {
        if (state is ProductDescriptionAction.ProductLoaded) {
            val product = state.product
            val inflater = LayoutInflater.from(context)
            // With no specifications, the specification container is hidden; the description and
            // short description are shown either way.
            if (!DataUtils.isCollectionEmpty(product.productSpecifications)) {
                // Each specification group with at least one entry gets its own inflated container
                // of key and value rows. Empty groups add nothing.
                for (specification in product.getProductSpecifications()) {
                    if (DataUtils.isCollectionNotEmpty(specification.getSpecifications())) {
                        // Inflating with attachToRoot false applies the parent's layout params
                        // without attaching. The container is added explicitly once its rows are
                        // filled.
                        val specsContainer = inflater.inflate(
                            R.layout.product_specs_container, binding!!.pdvSpecificationContainer.content.rootLayout, false
                        )
                        val specsList = specsContainer.findViewById<View>(R.id.pdp_specs_container) as LinearLayoutCompat
                        for (prodSpec in specification.getSpecifications()) {
                            val specsItem = inflater.inflate(R.layout._gen_single_line_weight_two, specsList, false)
                            val specKey = specsItem.findViewById<View>(R.id.specs_item_key) as TextView
                            // A key such as "Color" is shown as "Color:".
                            specKey.text = prodSpec.key + ":"
                            val specValue = specsItem.findViewById<View>(R.id.specs_item_value) as TextView
                            specValue.text = prodSpec.value
                            specsList.addView(specsItem)
                        }
                        binding!!.pdvSpecificationContainer.content.rootLayout.addView(specsContainer)
                    }
                }
            } else {
                // A null or empty specification collection hides the whole specification block.
                binding!!.pdvSpecificationContainer.root.visibility = View.GONE
            }

            if (product.hasDescription()) {
                binding!!.productDescription.visibility = View.VISIBLE
                binding!!.pdvDescriptionContainer.productDescriptionText.text = product.description
            } else {
                binding!!.productDescription.visibility = View.GONE
            }

            if (product.hasShortDescription()) {
                binding!!.pdvFeaturesContainer.productFeaturesText.text = product.shortDescription
                binding!!.productShortDescription.visibility = View.VISIBLE
            } else {
                binding!!.productShortDescription.visibility = View.GONE
            }

            // No page is tracked when the sku is null. A product with neither variations nor
            // offers is tracked as "Product Detail". One with either, for example offers but no
            // variations, is tracked as "Product Mpg Detail".
            state.product.sku?.let { sku ->
                if (!state.product.hasVariations() && !state.product.hasOffers()) {
                    PageTracker.trackPage("Product", "Product Detail", sku)
                } else {
                    PageTracker.trackPage("Product", "Product Mpg Detail", sku)
                }
            }
        }
    }

}
