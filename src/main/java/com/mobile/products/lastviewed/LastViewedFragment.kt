/*
 * Runs the recently viewed products screen by sending user actions to a view model and redrawing
 * from the state and events it emits. The layout is inflated through data binding and bound to the
 * view model. onViewCreated subscribes to state and events before it dispatches Load, so the
 * states that follow the load reach the view. Each state switches the error, loading, empty and
 * list sections, and fills either the vertical product list or a horizontal recommendations row.
 * Taps in either adapter become actions, and one-off events go to the host's callback or to the
 * hosting activity.
 */
package com.mobile.products.lastviewed

import app.modules.base.navigation.LastViewedCallback
import app.modules.presentation.ViewModelFactory
import app.modules.presentation.preview.ProductPreview
import app.modules.presentation.lastviewed.LastViewedAction
import app.modules.presentation.lastviewed.LastViewedBaseViewModel
import app.modules.presentation.lastviewed.LastViewedEvent
import app.modules.presentation.lastviewed.LastViewedState
import app.modules.presentation.lastviewed.LastViewedViewModel
import app.modules.presentation.lastviewed.LiveDataObserver
import app.modules.presentation.lastviewed.StartShoppingClickListener
import app.modules.presentation.lastviewed.list.LastViewedAdapter
import app.modules.presentation.lastviewed.list.ProductActionListener
import app.modules.presentation.variation.VariationArgs
import app.modules.recommendations.OnProductClickListener
import app.modules.recommendations.RecommendedProductsAdapter
import com.mobile.components.recycler.SpacingItemDecoration
import app.modules.errors.ErrorStateCallback
import app.modules.ui.databinding.FragmentLastViewedBinding
import app.modules.tracking.Analytics

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mobile.components.customfontviews.Button
import com.mobile.components.recycler.HorizontalListView
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.products.ProductsActivity
import com.mobile.products.variation.VariationDialogFragment
import com.mobile.view.fragments.BaseActivityMVVM

import com.zando.android.app.R

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi

@ExperimentalCoroutinesApi
@ObsoleteCoroutinesApi
class LastViewedFragment :
    Fragment(),
    OnProductClickListener,
    LastViewedCallback.Holder,
    ProductActionListener {

    /**
     * Created once per fragment instance with this fragment as its listener, so it outlives each
     * view and is detached from the RecyclerView in onDestroyView.
     */
    private val productAdapter = LastViewedAdapter(this)
    /**
     * Null until the first Recommended state with products, then rebuilt on each such state.
     */
    private var teaserAdapter: RecommendedProductsAdapter? = null
    /**
     * Set by the host through setCallback and cleared in onDetach; while null, events routed
     * through it are dropped by the safe calls.
     */
    private var callback: LastViewedCallback? = null

    /**
     * The binding gets the view lifecycle owner so its bindings stop with the view;
     * errorStateCallback is null unless the view model also implements ErrorStateCallback.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentLastViewedBinding.inflate(inflater, container, false)
        .apply {
            viewModel = getViewModel()
            lifecycleOwner = viewLifecycleOwner
            handler = this@LastViewedFragment
            errorStateCallback = getViewModel() as? ErrorStateCallback
        }
        .root

    override fun onDestroyView() {
        // RecyclerView registers an observer on its adapter, so clearing the adapter stops the
        // longer-lived productAdapter from keeping the destroyed view reachable.
        view?.findViewById<RecyclerView>(R.id.rv_last_viewed)?.adapter = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the callback after detaching so events that arrive later are no longer sent to a
        // host that has gone.
        setCallback(null)
    }

    override fun setCallback(callback: LastViewedCallback?) {
        this.callback = callback
    }

    /**
     * The factory is checked again inside the lock so two threads racing here create only one; the
     * provider is scoped to this fragment, so the same view model comes back while the fragment's
     * store lives.
     */
    private val viewModel by lazy {
        // The factory is shared and created only once
        val factory = ViewModelFactory.instance ?: synchronized(ViewModelFactory::class.java) {
            ViewModelFactory.instance ?: ViewModelFactory().also { ViewModelFactory.instance = it }
        }
        ViewModelProvider(this, factory).get(LastViewedViewModel::class.java)
    }

    /**
     * Exposes the lazy view model only through its base type.
     */
    private fun getViewModel(): LastViewedBaseViewModel = viewModel

    /**
     * Products with several simple variations open the variation picker instead of being added at
     * once; otherwise the sku and list position go straight to AddToCart.
     */
    override fun onAddToCart(sku: String, product: ProductMultiple, position: Int) {
        if (product.hasMultiSimpleVariations()) {
            getViewModel().dispatch(
                LastViewedAction.VariationRequested(
                    VariationArgs(
                        product,
                        false,
                        VariationDialogFragment.Origin.LASTVIEWED,
                        sku,
                        "",
                        ""
                    )
                )
            )
        } else {
            getViewModel().dispatch(LastViewedAction.AddToCart(sku, position))
        }
    }

    /**
     * Always asks for the variation picker, with the same arguments onAddToCart uses for
     * multi-variation products.
     */
    override fun onVariationRequested(sku: String, product: ProductMultiple, position: Int) {
        getViewModel().dispatch(
            LastViewedAction.VariationRequested(
                VariationArgs(
                    product,
                    false,
                    VariationDialogFragment.Origin.LASTVIEWED,
                    sku,
                    "",
                    ""
                ))
        )
    }

    /**
     * Taps in the last viewed list and clicks in the recommendations row both send
     * ProductSelected; the position is ignored in both.
     */
    override fun onProductTap(product: ProductRegular, position: Int) {
        getViewModel().dispatch(LastViewedAction.ProductSelected(product))
    }

    override fun onProductClick(productRegular: ProductRegular, position: Int) {
        getViewModel().dispatch(LastViewedAction.ProductSelected(productRegular))
    }

    /**
     * Impressions from the recommendations row are ignored.
     */
    override fun onProductImpression(productRegular: ProductRegular, position: Int) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Analytics.attach(this, context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers bound to viewLifecycleOwner stop with the view, so the requireView() calls in
        // the handlers run only while a view exists.
        getViewModel().state.observe(viewLifecycleOwner,
            LiveDataObserver(::configureViewState)
        )

        getViewModel().events.observe(viewLifecycleOwner,
            LiveDataObserver(::configureViewEvents)
        )

        // Dispatched after both observers are registered and again each time the view is
        // recreated, such as on return from the back stack.
        getViewModel().dispatch(LastViewedAction.Load)

        (activity as? ProductsActivity)?.supportActionBar?.setTitle(R.string.recently_viewed)

        // Shows loading at once, before the view model answers; the next state emitted then resets
        // these visibilities.
        requireView().findViewById<TextView>(R.id.clear_all_button)?.setOnClickListener {
            getViewModel().dispatch(LastViewedAction.ClearAll)
            requireView().findViewById<View>(R.id.loading_state).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.lastviewed_section).visibility = View.GONE
        }

    }

    /**
     * The first five assignments run for every state, so loading, error, empty and the list switch
     * together. Recommended also shows the empty section. For example, Recommended with three
     * products shows empty_state and recommended_section and hides the list and the clear-all
     * button.
     */
    private fun configureViewState(state: LastViewedState): Unit = with(state) {
        requireView().findViewById<View>(R.id.error_state).visibility =
            if (this is LastViewedState.Error) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.loading_state).visibility =
            if (this is LastViewedState.Loading) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.empty_state).visibility =
            if (this is LastViewedState.Empty || this is LastViewedState.Recommended) View.VISIBLE else View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.lastviewed_section).visibility =
            if (this is LastViewedState.LastViewed) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.clear_all_button).visibility =
            if (this is LastViewedState.LastViewed) View.VISIBLE else View.GONE
        when (this) {
            is LastViewedState.Loading -> Unit
            is LastViewedState.Empty -> {
                // Start shopping gets its listener in both the Empty and the Recommended states.
                requireView().findViewById<Button>(R.id.start_shopping_button)
                    .setOnClickListener(StartShoppingClickListener(this@LastViewedFragment))
            }
            is LastViewedState.LastViewed -> {
                // A new LinearLayoutManager is set each time a LastViewed state arrives.
                requireView().findViewById<RecyclerView>(R.id.rv_last_viewed)?.apply {
                    layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                }

                // A null list is shown as an empty list.
                val productMultiples: List<ProductMultiple> = data.productMultiples ?: emptyList()

                productAdapter.data = productMultiples
                requireView().findViewById<RecyclerView>(R.id.rv_last_viewed)?.apply {
                    adapter = productAdapter
                }
            }
            is LastViewedState.Error -> Unit
            is LastViewedState.Recommended -> {
                // With no products, the recommended section's visibility is left as it was.
                if(products.isNotEmpty()) {
                    requireView().findViewById<View>(R.id.recommended_section).visibility = View.VISIBLE

                    requireView().findViewById<com.mobile.components.customfontviews.TextView>(R.id.home_teaser_top_seller_section_title)?.text =
                        requireContext().getString(R.string.recommended_for_you)
                    with(requireView().findViewById<HorizontalListView>(R.id.home_teaser_top_sellers_horizontal_list)) {
                        // This branch runs on each Recommended state, and the count check adds the
                        // spacing only once instead of stacking it.
                        if (this.itemDecorationCount == 0)
                            addItemDecoration(
                                SpacingItemDecoration(
                                    requireContext(),
                                    R.dimen.dimen_8dp
                                )
                            )

                        // Right-to-left when the device layout is RTL
                        setRtl(requireContext().resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)

                        // A new adapter replaces the old one on each Recommended state, and its
                        // tracking name depends on whether the products are fallback ones.
                        teaserAdapter = RecommendedProductsAdapter(
                            products,
                            this@LastViewedFragment,
                            0
                        ).also {
                            it.setTrackingName(if (fallback) "product_viewtogether_fallback" else "account_reco_personalized")
                        }
                        setAdapter(teaserAdapter)
                    }

                    // The see-all button is hidden in this row.
                    requireView().findViewById<Button>(R.id.teaser_see_all_button).visibility = View.GONE
                }

                requireView().findViewById<Button>(R.id.start_shopping_button)
                    .setOnClickListener(StartShoppingClickListener(this@LastViewedFragment))
            }
        }
    }

    /**
     * Preview, message and refresh events go through the callback. Warnings set the hosting
     * activity's warning message, and a cart warning first updates the cart count.
     */
    private fun configureViewEvents(event: LastViewedEvent): Unit = with(event) {
        when (this) {
            is LastViewedEvent.ShowPreview -> callback?.showProductPreview(
                ProductPreview.newInstance(
                    product
                )
            )
            is LastViewedEvent.ShowMessage -> callback?.showMessage(message)
            is LastViewedEvent.Warning.CartWarning -> {
                (activity as? BaseActivityMVVM)?.updateCartCount()
                (activity as BaseActivityMVVM).setWarningMessage(message)
            }
            is LastViewedEvent.Warning.PlainWarning -> {
                (activity as BaseActivityMVVM).setWarningMessage(this.message)
            }
            is LastViewedEvent.Refresh -> callback?.refresh()
        }
    }
}
