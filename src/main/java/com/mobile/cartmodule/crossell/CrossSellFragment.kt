/*
 * Shows a product's cross-sell offer and its selectable plans, driven by a view model through
 * actions, state and one-off events. onAttach takes the navigator from the host, and onCreate
 * builds the view model from a shared factory. onViewCreated then dispatches LoadStep with the
 * "arg_data" step and observes state and events on the view lifecycle. A Loaded state fills the
 * product, delivery, coverage and plan views. Events set a warning and may redirect to the cart,
 * update the button, or navigate back. The button only dispatches Continue; the view model decides
 * what follows.
 */
package com.mobile.cartmodule.crossell

import app.core.cart.navigation.CartNavigator
import app.core.image.SvgLoader
import app.core.crosssell.CrossSellViewModelFactory
import app.core.crosssell.presentation.CrossSellAction
import app.core.crosssell.presentation.CrossSellEvent
import app.core.crosssell.presentation.CrossSellState
import app.core.crosssell.presentation.CrossSellViewModel
import app.core.crosssell.presentation.CrossSellViewModelImpl
import app.core.crosssell.presentation.FunctionObserver
import app.core.crosssell.presentation.PlanCheckedListener
import app.core.navigation.destinations.DeepLinkType
import app.core.utils.Analytics

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.zando.android.app.R
import com.mobile.cartmodule.CartActivity
import com.mobile.components.customfontviews.TextView
import com.mobile.newFramework.objects.cart.PreCartStep
import com.mobile.newFramework.utils.TextUtils
import com.mobile.view.MainFragmentActivity
import com.mobile.view.fragments.BaseActivityMVVM

import kotlinx.android.synthetic.main.fragment_cross_sell.*
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi

/**
 * Fragment that shows the cross-sell plans of a product.
 */
@ExperimentalCoroutinesApi
@ObsoleteCoroutinesApi
class CrossSellFragment : Fragment() {

    companion object {
        const val REQUEST_CODE: Int = 0
    }

    private var navController: CartNavigator? = null
    private lateinit var viewModel: CrossSellViewModel

    //region LifeCycle Methods
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement CartNavigator.Provider; any other host makes attaching throw, so
        // this fragment only works inside such activities.
        if (context is CartNavigator.Provider) {
            navController = context.navigator
        } else {
            throw RuntimeException("$context must implement NavControllerProvider")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory is shared across fragments using the same check, lock and check-again
        // pattern, so concurrent creation still yields one stored factory.
        val factory = CrossSellViewModelFactory.instance ?: synchronized(CrossSellViewModelFactory::class.java) {
            CrossSellViewModelFactory.instance ?: CrossSellViewModelFactory().also { CrossSellViewModelFactory.instance = it }
        }
        // The provider is scoped to this fragment, so the view model outlives view recreation
        // while the fragment itself is retained.
        viewModel = ViewModelProvider(this, factory)
            .get(CrossSellViewModelImpl::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that events arriving after detach skip navigation through the null-safe calls
        // below.
        navController = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cross_sell, container, false)
    }

    @SuppressLint("VisibleForTests")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle or key sends LoadStep(null). This runs on every
        // onViewCreated, so a recreated view requests the step again.
        viewModel.dispatch(CrossSellAction.LoadStep(arguments?.getParcelable<PreCartStep>("arg_data")))
        // Both observers are bound to viewLifecycleOwner, so they stop before the synthetic view
        // references go away in onDestroyView.
        viewModel.state.observe(viewLifecycleOwner, FunctionObserver(::buildPreCartScreen))
        viewModel.events.observe(viewLifecycleOwner, FunctionObserver(::configureSingleLiveEvent))

        bt_cross_sell.setOnClickListener {
            viewModel.dispatch(CrossSellAction.Continue)
        }
    }
    //endregion

    //region Build Views
    private fun buildPreCartScreen(state: CrossSellState) = when(state) {
        is CrossSellState.Loaded -> {
            state.product.run {
                cl_cross_sell_product_section.visibility = View.VISIBLE
                brandName?.let { tv_cross_sell_brand.apply { text = it }.visibility = View.VISIBLE }
                name?.let{ tv_cross_sell_product.apply { text = it }.visibility = View.VISIBLE }
                Analytics.setPrice(this, tv_cross_sell_price)

                imageUrl?.let {
                    // init runs before every use. If instance is still null afterwards, no image
                    // is requested, but the image view below is still made visible.
                    SvgLoader.init()
                    SvgLoader.instance?.run {
                        val request = SvgLoader.Builder(it)
                        request.withFragment(this@CrossSellFragment)
                        // The placeholder is set on the Builder companion, so it is a shared
                        // setting. It must be assigned before the request is started.
                        SvgLoader.Builder.placeholderResource = R.drawable.svg_placeholder
                        request.intoWithProgress(image_view, image_loading_progress)
                    }
                    iv_cross_sell_product_image.visibility = View.VISIBLE
                }

                crossSellEntity?.let {
                    cl_cross_sell_delivery_section.visibility = View.VISIBLE
                    ly_cross_sell_delivery_title.visibility = View.VISIBLE
                    it.headline?.let { headline ->
                        tv_cross_sell_delivery.run {
                            text = headline
                            visibility = View.VISIBLE
                        }
                    }
                    it.brandName?.let { brandName ->
                        cross_sell_entity_brand_name.apply {
                            text = brandName
                        }.visibility = View.VISIBLE
                    }
                    it.title?.let { title -> tv_cross_sell_delivery_title.apply { text = title }.visibility = View.VISIBLE }

                    it.image?.let { url ->
                        SvgLoader.init()
                        SvgLoader.instance?.run {
                            val request = SvgLoader.Builder(url)
                            request.withFragment(this@CrossSellFragment)
                            SvgLoader.Builder.placeholderResource = R.drawable.svg_placeholder
                            request.into(cross_sell_entity_brand_img)
                        }
                        cross_sell_entity_brand_img.visibility = View.VISIBLE
                    }
                    // One inflated TextView row is appended per coverage string, so three strings
                    // give three rows added after any existing children.
                    it.coverage?.let { coverage ->
                        layoutInflater.run {
                            coverage.forEach { description ->
                                val itemView =
                                    inflate(
                                        R.layout.cross_sell_coverage_item,
                                        ll_cross_sell_delivery_container,
                                        false
                                    ) as TextView

                                itemView.text = description
                                ll_cross_sell_delivery_container.addView(itemView)
                            }
                        }
                        ll_cross_sell_delivery_container.visibility = View.VISIBLE
                    }
                }

                // The list index is the plan's identity for selection. For example, if the third
                // plan has isDefault, the code checks item 2 and dispatches SelectPlan(2). Every
                // default plan dispatches, in list order.
                crossSellEntity?.plans?.let { plans ->
                    plans.forEachIndexed { index, plan ->
                        val itemView =
                            layoutInflater.inflate(
                                R.layout.cross_sell_plan_item,
                                rg_cross_sell,
                                false
                            ) as ViewGroup

                        (itemView.findViewById(R.id.plan_description_name) as TextView).text = plan.name

                        // The price is shown only for plans with a non-empty sku; other rows show
                        // just the name.
                        if (TextUtils.isNotEmpty(plan.sku))
                            itemView.findViewById<TextView>(R.id.plan_description_price).run {
                                setCurrency(plan.price)
                                visibility = View.VISIBLE
                            }

                        // Rows are inflated with rg_cross_sell as parent only for layout params
                        // (attachToRoot false), then added here in list order so child positions
                        // match indices.
                        rg_cross_sell.addView(itemView)

                        if (plan.isDefault) {
                            rg_cross_sell.setCheckedItem(index)
                            viewModel.dispatch(CrossSellAction.SelectPlan(index))
                        }
                    }
                }

                // The listener is attached after the loop, so on first load the default selections
                // made above happen before it is in place.
                rg_cross_sell.setOnCheckedChangeListener(PlanCheckedListener(this@CrossSellFragment))
            }
        }
        else -> Unit
    }

    private fun configureSingleLiveEvent(event: CrossSellEvent) = when(event) {
        is CrossSellEvent.ShowWarning -> {
            // The warning is shown and the redirect considered only when isValid() returns false.
            if (!event.message.isValid()) {
                (activity as? BaseActivityMVVM)?.setWarningMessage(event.message)

                if (event.message.shouldRedirectToCart()) {
                    navController?.let { navigator ->
                        // Open the shopping cart screen
                        val bundle = Bundle()
                        // The cart screen is requested solely through this extra, which is the
                        // only one MainFragmentActivity receives.
                        bundle.putSerializable("com.mobile.view.FragmentType", DeepLinkType.SHOPPING_CART)
                        val hostActivity = navigator.activity
                        val initialIntent = Intent().putExtras(bundle)
                        val applicationContext = hostActivity.applicationContext
                        // The explicit target class is set on a copy of the extras-only intent,
                        // which is then started from the navigator's activity with request code 0.
                        val intent = initialIntent.clone() as Intent
                        intent.setClass(applicationContext, MainFragmentActivity::class.java)
                        hostActivity.startActivityForResult(intent, 0)
                    }
                    (activity as? CartActivity)?.finish()
                }
            }
            Unit
        }
        is CrossSellEvent.UpdateButton -> {
            val (enabled, showContinue) = event.enabled to event.showContinue
            bt_cross_sell.apply {
                isEnabled = enabled
                // showContinue picks the label: true gives the continue text, false gives
                // add-to-cart. enabled alone controls whether the button responds.
                setText(if (showContinue) R.string.continue_label else R.string.add_to_shopping_cart, )
            }
            Unit
        }
        is CrossSellEvent.Close -> {
            // After onDetach the navigator is null, so a late Close event does nothing.
            navController?.run {
                navigateBack()
            }
            Unit
        }
    }
    //endregion
}
