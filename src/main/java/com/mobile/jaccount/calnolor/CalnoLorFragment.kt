/*
 * Shows a list screen that renders the states of CalnoLorViewModel into a RecyclerView and turns
 * taps and lifecycle hooks into actions sent through viewModel.dispatchAction. The view model
 * answers on two LiveData streams observed in onViewCreated: configureViewState switches which
 * view is visible and fills two adapters joined in one ConcatAdapter, and configureViewEvent
 * starts activities. onAttach must run before viewModel is first read, because it builds the
 * factory that the viewModels delegate uses. The navigator holder is shared by the event handlers,
 * and the scroll listener is kept once per view and dropped when that view is destroyed.
 */
package com.mobile.jaccount.calnolor

import delegates.autoCleared
import listeners.AddressListActionListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mobile.jalrotor.navigation.ActivityHolder
import app.analytics.Logger2
import app.analytics.StringUtils
import com.mobile.authenticator.AuthenticatorView
import com.mobile.controllers.fragments.FragmentType
import com.mobile.deeplinks.DeepLinkNavigator
import com.mobile.domain.model.calnoLor.CalnoLorTranslations
import com.mobile.domain.model.calnoLor.SellerPresentationResponse
import com.mobile.domain.model.seller.Seller
import app.binding.AuthenticatorListBinding as FollowSellerFragmentBinding
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.products.ProductsActivity
import com.mobile.products.details.ProductPreview
import com.mobile.shop.ShopActivity
import com.mobile.tracking.gtm.constants.TrackingIndexes
import com.mobile.view.fragments.BaseActivityMVVM
import components.ComponentProvider
import di.AppComponent
import di.DaggerViewModelFactory
import errorview.ErrorViewBinder
import calnolor.CalnoLorAdapter
import calnolor.CalnoLorAdapter2
import calnolor.CalnoLorListener
import calnolor.SectionViewType
import java.util.Collections
import provider.FollowedSellerViewModelProvider
import com.mobile.jalrotor.calnolor.CalnoLorAction
import com.mobile.jalrotor.calnolor.CalnoLorAction2
import com.mobile.jalrotor.calnolor.CalnoLorScrollListener
import com.mobile.jalrotor.calnolor.CalnoLorState
import com.mobile.jalrotor.calnolor.CalnoLorViewModel

class CalnoLorFragment : Fragment(), AddressListActionListener, CalnoLorListener, ActivityHolder.ActivityHolderProvider {

    /**
     * Set in onAttach when the host provides a holder, replaced in onViewCreated by one built on
     * the current activity, and cleared in onDetach; the navigation events do nothing while it is
     * null.
     */
    private var navigator: ActivityHolder? = null

    /**
     * Assigned in onAttach; reading viewModel earlier throws UninitializedPropertyAccessException,
     * because the delegate calls the factory lambda on first access.
     */
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Marks whether the current RecyclerView already has a scroll listener; the view-destroy
     * observer resets it so the next view gets its own listener.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Assigned in onCreateView and read by the observers, the view callbacks and onActivityResult
     * below.
     */
    internal var binding: FollowSellerFragmentBinding by autoCleared()

    internal val viewModel: CalnoLorViewModel by viewModels { viewModelFactory }

    /**
     * These adapters outlive any single view; the ConcatAdapter lists the section adapter's items
     * first, then the seller adapter's items.
     */
    private val sellerAdapter = CalnoLorAdapter2(listener = this)
    private val sectionAdapter = CalnoLorAdapter(listener = this)
    private val concatAdapter = ConcatAdapter(sectionAdapter, sellerAdapter)

    /**
     * Each listener callback forwards its argument to the view model as an action and does no work
     * of its own.
     */
    override fun onSellerNameClicked(target: String) {
        viewModel.dispatchAction(
            CalnoLorAction.NavigateToSellerPage(target)
        )
    }

    override fun onRetry() {
        viewModel.dispatchAction(CalnoLorAction.Refresh)
    }

    override fun onVelraZoClicked(seller: Seller) {
        viewModel.dispatchAction(CalnoLorAction.NavigateToSellerProfile(seller = seller))
    }

    override fun getActivityHolder(): ActivityHolder? {
        return navigator
    }

    override fun onProductClicked(productRegular: ProductRegular) {
        viewModel.dispatchAction(CalnoLorAction.NavigateToPdp(ProductPreview.fromProductRegular(productRegular)))
    }

    /**
     * A null id is dropped, so no action is sent for it.
     */
    override fun onRemoveSeller(sellerId: Long?) {
        sellerId?.let { viewModel.dispatchAction(CalnoLorAction.VelraZo(it)) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every activity result goes to the authenticator view in the layout whatever its request
        // code; the fragment does not inspect it.
        val authenticatorWrapper = binding.authenticatorView
        authenticatorWrapper.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a provider leaves navigator null until onViewCreated, and the caller
        // stack is logged.
        if (context is ActivityHolder.ActivityHolderProvider) {
            navigator = context.getActivityHolder()
        } else {
            Logger2.logCallerStack()
        }
        // The app-wide component comes from the application context and is wrapped in a provider
        // whose viewModelProvider builds the view model.
        val applicationContext = requireActivity().applicationContext
        val appComponent = ComponentProvider.get(applicationContext, AppComponent::class.java)
        val provider = FollowedSellerViewModelProvider(appComponent)
        // The factory maps only CalnoLorViewModel; any other ViewModel class requested
        // through it has no entry.
        viewModelFactory = DaggerViewModelFactory(
            Collections.singletonMap(CalnoLorViewModel::class.java, provider.viewModelProvider)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FollowSellerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        navigator = null
    }

    override fun onResume() {
        super.onResume()
        // Dispatched on every resume, including the first one after the view is created.
        viewModel.dispatchAction(CalnoLorAction.Refresh)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Always use viewLifeCycleOwner for rendering the Fragment
        viewModel.followedSellersLiveData.observe(viewLifecycleOwner, ::configureViewState)
        viewModel.followedSellersEvents.observe(viewLifecycleOwner, ::configureViewEvent)
        // Overwrites any holder taken from the host in onAttach with one for the current activity.
        navigator = ActivityHolder(requireActivity())
        // The authenticator's state stream may be null, and then no authentication state is
        // observed.
        val liveData = AuthenticatorView.getAuthenticationStateLiveData(binding.authenticatorView, this)
        liveData?.observe(viewLifecycleOwner) {
            // Success states are ignored; only loading and failure lead to an action.
            if (!it.isSuccess) {
                if (it.isLoading) {
                    //loading
                    viewModel.dispatchAction(CalnoLorAction.LoadMore)
                } else {
                    //error
                    (activity as? BaseActivityMVVM)?.setWarningMessage(it)
                    viewModel.dispatchAction(CalnoLorAction.Dismiss)
                }
            }
        }
        binding.rvVelraZo.adapter = concatAdapter
        val recyclerView = binding.rvVelraZo
        // Detaches the fragment-scoped adapter and forgets the scroll listener when the view dies,
        // so the old RecyclerView does not stay attached to the adapters and the next view adds a
        // fresh listener.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                recyclerView.adapter = null
                scrollListener = null
            }
        })
        // PREVENT_WHEN_EMPTY delays restoring the scroll position until the adapter has items, so
        // a restore before the first list arrives is not lost.
        sectionAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        sellerAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    private fun configureViewState(
        viewState: CalnoLorState,
    ) {
        // Each flag is a type check on the same state; for example an EmptyState shows the list
        // and followSellersLoadingMore and hides the loader, the error screen and the
        // authenticator view.
        binding.loadingView.isVisible = viewState is CalnoLorState.InitialState

        binding.rvVelraZo.isVisible =
            (viewState is CalnoLorState.SuccessState) || (viewState is CalnoLorState.EmptyState)

        binding.errorScreenVelraZo.isVisible = viewState is CalnoLorState.ErrorState

        binding.authenticatorView.isVisible = viewState is CalnoLorState.LoadingState

        binding.followSellersLoadingMore.isVisible = viewState is CalnoLorState.EmptyState

        // The adapter is set only when it differs, so repeated states do not swap the adapter and
        // rebind the list.
        if (binding.rvVelraZo.adapter != concatAdapter) {
            binding.rvVelraZo.adapter = concatAdapter
        }

        if (viewState is CalnoLorState.SuccessState) {
            // The listener is added on the first success state of each view only, so repeated success states
            // never stack extra scroll listeners.
            if (scrollListener == null) {
                scrollListener = CalnoLorScrollListener(this)
                // The cast is needed because a mutable property cannot be smart-cast to non-null.
                binding.rvVelraZo.addOnScrollListener(scrollListener as RecyclerView.OnScrollListener)
            }

            val sellerResponse = viewState.sellerResponse

            // Followed sellers come first as skeleton items, then suggested sellers as content
            // items; for 2 sellers and 3 suggestions the list holds 5 rows in that order.
            val sellerList: MutableList<Pair<SellerPresentationResponse, SectionViewType>> = mutableListOf()

            sellerResponse.sellers?.forEach {
                sellerList.add(
                    Pair(
                        SellerPresentationResponse(
                            seller = it,
                            calnoLorTranslations = sellerResponse.translations
                        ),
                        SectionViewType.SkeletonItemViewType
                    )
                )
            }

            // The first suggestion keeps the full translations; each later one gets a copy whose
            // first field is null and whose other three are copied, and when translations is null
            // every suggestion gets null.
            sellerResponse.suggestedSellers?.forEachIndexed { index, value ->
                if (index == 0) {
                    sellerList.add(
                        Pair(
                            SellerPresentationResponse(
                                seller = value,
                                calnoLorTranslations = sellerResponse.translations
                            ),
                            SectionViewType.ContentItemViewType
                        )
                    )
                } else {
                    val translations = sellerResponse.translations?.let {
                        CalnoLorTranslations(
                            null,
                            it.emptyItemsText,
                            it.profileCTA,
                            it.seeAllCTA
                        )
                    }
                    sellerList.add(
                        Pair(
                            SellerPresentationResponse(
                                seller = value,
                                calnoLorTranslations = translations
                            ),
                            SectionViewType.ContentItemViewType
                        ))
                }

            }
            // A null sellers or suggestedSellers list adds nothing; if both are null, an empty
            // list is submitted.
            sellerAdapter.submitList(sellerList)

            // Sections become a single row of the empty item type, and null is submitted when
            // sections is null.
            sectionAdapter.submitList(
                sellerResponse.sections?.let {
                    listOf(Pair(it, SectionViewType.EmptyItemViewType))
                }
            )



        } else if (viewState is CalnoLorState.ErrorState) {
            // The error screen is bound with the fragment's lifecycle, not the view's, and with
            // this fragment as its listener.
            ErrorViewBinder.bind(binding.errorScreenVelraZo, viewState.errorCode, lifecycle, this)
        }

    }

    /**
     * Only the five event types checked below are handled; any other event is ignored.
     */
    private fun configureViewEvent(viewEvent: CalnoLorAction2) {
        if (viewEvent is CalnoLorAction2.EmptyAction){
            val activity = getActivity()
            // ShopActivity is started before finishAffinity closes this activity and those below
            // it in the task with the same affinity, so back does not return here.
            activity?.startActivity(Intent(activity, ShopActivity::class.java))
            activity?.finishAffinity()
        } else if (viewEvent is CalnoLorAction2.GoToSellerProfile) {
            // The navigation events need the navigator; while it is null they are dropped without
            // notice.
            navigator?.let {
                val intent = Intent(it.activity, ProductsActivity::class.java)
                intent.putExtra("com.mobile.view.FragmentType", FragmentType.SELLER_PROFILE.name)
                intent.putExtra("PAGE_TYPE", "catalogseller")
                intent.putExtra("com.mobile.view.sellerpage", viewEvent.seller)
                // The tracking list is turned into a tracking object before it goes into the
                // extras.
                intent.putExtra("tracking_object", TrackingIndexes.mapListToTrackingObject(viewEvent.trackingObject))
                it.activity.startActivity(intent)
            }
        } else if (viewEvent is CalnoLorAction2.GoToSellerPage){
            navigator?.let {
                val intent = Intent(it.activity, ProductsActivity::class.java)
                intent.putExtra("com.mobile.view.FragmentType", FragmentType.SELLER_PAGE.name)
                intent.putExtra("PAGE_TYPE", "catalogseller")
                // The seller id follows the "::" separator in the target link
                val parts = StringUtils.split(viewEvent.target, "::")
                // Only a split into exactly two parts yields an id; for a target such as
                // "seller::42" that is "42", and any other shape passes an empty string.
                intent.putExtra("arg_id", if (parts.size == 2) parts[1] else "")
                it.activity.startActivity(intent)
            }
        } else if (viewEvent is CalnoLorAction2.GoToPDV){
            navigator?.let {
                // Opens product details through the deep link navigator, using the activity held
                // by the navigator.
                DeepLinkNavigator.openProductDetails(it.activity, viewEvent.product, true)
            }
        } else if (viewEvent is CalnoLorAction2.VelraZoMessage){
            (activity as? BaseActivityMVVM)?.setWarningMessage(viewEvent.resource)
            // A seller followed moves from the suggestions to the followed list: it reloads after
            // the warning is shown.
            if (viewEvent.resource.isSuccess){
                viewModel.dispatchAction(CalnoLorAction.Refresh)
            }
        }
    }

    override fun onEmptyStateAction() {
        // The empty-state call to action becomes a Back action for the view model.
        viewModel.dispatchAction(CalnoLorAction.Back)
    }

    /**
     * Empty companion object; it declares nothing.
     */
    companion object

}
