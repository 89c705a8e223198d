/*
 * Shows a news feed tab and relays user events to a shared view model. The fragment observes two
 * streams from it: view states, which switch the list, empty, logged-out and error screens, and
 * one-off effects, which navigate, share, log in or update follow flags. Every listener callback
 * and lifecycle hook turns into a TabFeedAction passed to setTabListener. Views are looked up by
 * hand in onCreateView into a binding that lives until onDestroyView. Navigation goes through a
 * navigator handed in by attachNavController. Every navigating effect is skipped while that
 * navigator is null.
 */
package com.mobile.shop.newsfeed.tab

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mobile.components.button.RefreshMaterialButton
import com.mobile.components.button.RefreshScrollListener
import com.mobile.components.customfontviews.Button
import com.mobile.components.customfontviews.TextView
import com.mobile.controllers.fragments.FragmentType
import com.mobile.deeplinks.DeepLinkNavigator
import com.mobile.jutils.DeviceInfoHelper
import com.mobile.login.jumiaaccount.GaltetiaAccountActivity
import com.mobile.products.ProductsActivity
import com.mobile.utils.catalog.CatalogSort
import com.mobile.view.error.ErrorView
import com.mobile.view.fragments.BaseActivityMVVM
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.TraceMachine
import com.zando.android.app.R
import app.databinding.ButtonContainerBinding
import app.databinding.RecyclerErrorBinding
import app.databinding.SubmitButtonBinding
import errorview.ErrorViewBinder
import app.newsfeed.holder.FeedItemViewType
import app.newsfeed.ui.NewsFeedAdapter
import app.newsfeed.ui.NewsFeedListener
import feed.model.FeedModel
import app.util.AppUtils
import listeners.AddressListActionListener
import app.navigation.ShopNavigator
import app.newsfeed2.NewsfeedTabCallbacks
import app.analytics.StringUtils
import app.viewmodel2.ViewModelFactory

@Instrumented
class TabFeedFragment :
        Fragment(), NewsFeedListener, ShopNavigator.NavControllerConsumer,
        RefreshMaterialButton.OnVisibilityChangeListener, AddressListActionListener {

    /**
     * Set through attachNavController and cleared in onDetach. Every navigating branch of
     * performViewEvent uses navigator?.let, so those effects are dropped while this is null.
     */
    private var navigator: ShopNavigator? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! in this class assumes
     * it runs inside that window.
     */
    internal var binding: RecyclerErrorBinding? = null
    /**
     * Created lazily through ViewModelProvider scoped to this fragment, so later reads return the
     * same TabFeedViewModel instance, seen only through the NewsfeedTabCallbacks interface.
     */
    val viewModel: NewsfeedTabCallbacks by lazy {
        ViewModelProvider(this, ViewModelFactory.SharedFactoryHolder.getFactory())
                .get(TabFeedViewModel::class.java)
    }

    /**
     * Written in onPause and reapplied by configureRecyclerView. It is never reset, so each
     * rebuild of the list restores the last position saved at pause.
     */
    private var savedLayoutState: Parcelable? = null

    /**
     * Kept so the next configureRecyclerView call can remove it before adding a new one.
     */
    private var refreshScrollListener: RefreshScrollListener? = null

    /**
     * The list stays visible in both SuccessState and LoadingState, so the loading placeholders
     * are drawn as rows of the same RecyclerView.
     */
    private fun renderViewState(state: TabFeedViewState) {
        binding!!.recyclerView.visibility =
            if (state is TabFeedViewState.SuccessState || state is TabFeedViewState.LoadingState) View.VISIBLE else View.GONE
        // The loadingState binding wraps the empty screen built in onCreateView, so IdleState shows
        // that screen and its button; EmptyState (a signed-out customer) shows the logged-out screen.
        binding!!.loadingState.rootLayout.visibility =
            if (state is TabFeedViewState.IdleState) View.VISIBLE else View.GONE
        binding!!.emptyState.rootLayout.visibility =
            if (state is TabFeedViewState.EmptyState) View.VISIBLE else View.GONE
        binding!!.errorView.visibility =
            if (state is TabFeedViewState.ErrorState) View.VISIBLE else View.GONE
        // Any other state hides the refresh button. In SuccessState it keeps whatever visibility
        // the last ShowRefreshButton effect gave it.
        if (state !is TabFeedViewState.SuccessState)
            binding!!.retryButton.visibility = View.GONE
        when (state) {
            is TabFeedViewState.SuccessState -> {
                // This installs a new adapter and layout manager on every success, so the list is
                // rebuilt from scratch and the saved scroll position is reapplied.
                configureRecyclerView()
                // Each feed is wrapped by its type, e.g. types "marketing_banners",
                // "image_gallery" and "video" give a MarketingBannerHolder, an ImageGalleryHolder
                // and a FeedItemHolder.
                val tabs = state.newsFeedView?.feeds?.map { feedModel ->
                    when (feedModel.type) {
                        "marketing_banners" -> FeedItemViewType.MarketingBannerHolder(feedModel)
                        "image_gallery" -> FeedItemViewType.ImageGalleryHolder(feedModel)
                        else -> FeedItemViewType.FeedItemHolder(feedModel)
                    }
                }?.toList()
                // When newsFeedView or its feeds is null, tabs is null and nothing is added to the
                // fresh adapter.
                if (tabs != null) {
                    (binding!!.recyclerView.adapter as? NewsFeedAdapter)?.apply {
                        loading = false
                        items.clear()
                        items.addAll(tabs)
                        notifyDataSetChanged()
                    }
                }
            }
            is TabFeedViewState.LoadingState -> {
                configureRecyclerView()
                (binding!!.recyclerView.adapter as? NewsFeedAdapter)?.apply {
                    loading = true
                    // Five holders with a null feed stand in as placeholder rows while the
                    // adapter's loading flag is true.
                    val fakeTabs: MutableList<FeedItemViewType> = mutableListOf()
                    repeat(5) {
                        fakeTabs.add(FeedItemViewType.FeedItemHolder(null))
                    }
                    items.clear()
                    items.addAll(fakeTabs)
                    notifyDataSetChanged()
                }
            }
            is TabFeedViewState.EmptyState -> {
                // The logged-out screen's button starts the login, which the tab's request code 777
                // answers.
                binding!!.emptyState.actionButton.setOnClickListener {
                    viewModel.setTabListener(TabFeedAction.NavigateToLogin())
                }
            }
            is TabFeedViewState.IdleState -> {
                // Tapping the empty screen's button starts a page load with the default
                // InitPageEvent argument.
                binding!!.loadingState.button.setOnClickListener {
                    viewModel.setTabListener(TabFeedAction.InitPageEvent())
                }
            }
            is TabFeedViewState.ErrorState -> {
                // The error code is bound into the error view together with the fragment's
                // lifecycle and the fragment itself.
                val errorView = binding!!.errorView
                ErrorViewBinder.bind(
                    errorView,
                    state.errorCode,
                    lifecycle,
                    this
                )
            }

        }

    }

    /**
     * Handles one-off effects from the view model, unlike renderViewState, which redraws
     * persistent state. Effects not listed fall through to the empty else branch.
     */
    private fun performViewEvent(viewEffect: TabFeedEffect) {
        when (viewEffect) {
            is TabFeedEffect.IdleEffect -> {
                navigator?.navigateToHome(null)
            }
            is TabFeedEffect.GoToLogin -> {
                navigator?.let { navigator ->

                    val requestCode = viewEffect.requestCode
                    // The login screen is started from the navigator's activity with the request
                    // code carried by the effect. onActivityResult below only reacts to 777.
                    val accountActivity = navigator.teaserNavigator.activity
                    accountActivity.startActivityForResult(
                        GaltetiaAccountActivity.Companion.getInstance(accountActivity),
                        requestCode
                    )
                }
            }

            is TabFeedEffect.GoToTarget -> {
                navigator?.let { navigator ->
                    val target = viewEffect.target
                    val navController = navigator.teaserNavigator

                    // The target is read as "type::id", e.g. "catalog::42" gives type "catalog"
                    // and id "42". Fewer than two pieces aborts the navigation, and pieces past
                    // the second are ignored.
                    val split = StringUtils.splitNonEmpty(target, "::")
                    if (split.size < 2) return@let
                    val type = split[0]
                    val id = split[1]
                    val fragmentTypeTop = AppUtils.toFragmentType(type)
                    DeepLinkNavigator.navigateWithDefaults(
                        navController.activity,
                        fragmentTypeTop,
                        id,
                        type,
                        ""
                    )

                }
            }
            is TabFeedEffect.GoToSeller -> {
                navigator?.let { navigator ->
                    val feed = viewEffect.feed
                    val navController = navigator.teaserNavigator
                    val intent = Intent(navController.activity, ProductsActivity::class.java)
                    intent.putExtra("com.mobile.view.FragmentType", FragmentType.SELLER_PAGE.name)
                    intent.putExtra("PAGE_TYPE", "catalogseller")
                    val stringList = StringUtils.splitNonEmpty(feed.target, "::")
                    // The id is taken only when there are exactly two pieces: "seller::15" gives
                    // "15", while "seller" or "a::b::c" give an empty id.
                    val id = if (stringList.size == 2) stringList[1] else ""

                    intent.putExtra("arg_id", id)

                    // Every branch yields NEW_IN, so feed.type does not change the sort passed to
                    // the seller page.
                    val catalogSort = when (feed.type) {
                        "follow_seller_new_arrivals" ->
                            CatalogSort.NEW_IN
                        "follow_seller_fallback" ->
                            CatalogSort.NEW_IN
                        else -> CatalogSort.NEW_IN
                    }
                    intent.putExtra("com.mobile.view.catalogSort", catalogSort)

                    navController.activity.startActivity(intent)
                }
            }
            is TabFeedEffect.GoToShare -> {
                navigator?.let { navigator ->
                    val shareLink = viewEffect.shareUrl
                    val shareText = viewEffect.shareText
                    val navController = navigator.teaserNavigator
                    // With an empty share link no share sheet is started.
                    if (shareLink.isEmpty()) {
                        Intent()
                    } else {
                        val shareSubject = navController.activity.getString(
                            R.string.ph_share_subject,
                            navController.activity.getString(R.string.app_name_placeholder)
                        )
                        // The shared text is the share text, a newline, then the link, e.g. "Look"
                        // becomes "Look", a line break, then the URL.
                        val headerAndTextLinkMessage = "$shareText\n"

                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                        shareIntent.type = "text/plain"
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject)
                        shareIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            "$headerAndTextLinkMessage$shareLink"
                        )
                        navController.activity.startActivity(shareIntent)
                    }
                }

            }
            is TabFeedEffect.ShowRefreshButton -> {
                binding!!.apply {
                    // Showing animates the button in, while hiding sets GONE at once with no
                    // animation.
                    if (viewEffect.isVisible) {
                        retryButton.animateVisibility(true)
                    } else {
                        retryButton.visibility = View.GONE
                    }
                }

            }
            is TabFeedEffect.VelraZo -> {
                (activity as? BaseActivityMVVM)?.setWarningMessage(viewEffect.resource)
                // Update the seller's followed flag in the RecyclerView
                (binding!!.recyclerView.adapter as? NewsFeedAdapter)?.let { adapter ->
                    val itemsToUpdate = adapter.items
                        .mapIndexed { index: Int, item: Any ->
                            Pair(index, (item as? FeedItemViewType.FeedItemHolder)?.feed)
                        }
                        .filter { it.second?.sellerEntity?.id == viewEffect.sellerId }
                    // Every FeedItemHolder whose seller id matches gets the same flag, e.g.
                    // matches at positions 0 and 3 set isFollowed on both and refresh only rows 0
                    // and 3.
                    itemsToUpdate.forEach { itemPair ->
                        (adapter.items[itemPair.first] as? FeedItemViewType.FeedItemHolder)?.feed?.sellerEntity?.isFollowed =
                            viewEffect.isSuccess
                        adapter.notifyItemChanged(itemPair.first)
                    }
                }
            }

            else -> {}
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to viewLifecycleOwner, so they stop at onDestroyView before
        // binding is nulled. Each value is cast, so an emitted object of another type would throw
        // ClassCastException.
        viewModel.getTabLiveData().observe(viewLifecycleOwner) { renderViewState(it as TabFeedViewState) }
        viewModel.getTabViewModel().observe(viewLifecycleOwner) { performViewEvent(it as TabFeedEffect) }
    }

    fun onScrollIdle() {

    }

    /**
     * Reloads the page exactly as onResume does, with the "fragment_destiny" argument or "explore"
     * when it is absent.
     */
    override fun onRetry() {
        val fragmentToLogin =
            arguments?.getString("fragment_destiny")
                ?: "explore"
        viewModel.setTabListener(TabFeedAction.InitPageEvent(fragmentToLogin))
    }

    override fun onFeedActionTracked(
        shareUrl: String,
        shareText: String,
        trackingLabel: String,
        position: Int
    ) {
        viewModel.setTabListener(
            TabFeedAction.NavigateToShare(
                shareUrl,
                shareText,
                trackingLabel,
                position
            )
        )
    }

    override fun onPostViewed(position: Int, tracking: String?) {
        // A null tracking string is sent as an empty string.
        viewModel.setTabListener(TabFeedAction.TrackImpressionPostFeed(tracking.orEmpty(), position))
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        viewModel.setTabListener(TabFeedAction.UpdateAboveThreshold(isVisible))
    }

    override fun onFeedItemClicked(feed: FeedModel, position: Int) {
        viewModel.setTabListener(
            TabFeedAction.NavigateToSeller(
                feed,
                position
            )
        )
    }

    override fun onFeedLinkClicked(position: Int, target: String, tracking: String) {
        viewModel.setTabListener(TabFeedAction.NavigateToTarget(target, tracking, position))
    }

    /**
     * A null seller id is dropped and sends no action.
     */
    override fun onSellerIdChanged(sellerId: Long?) {
        sellerId?.let {
            viewModel.setTabListener(TabFeedAction.VelraZoAction(it))
        }
    }

    override fun attachNavController(navController: ShopNavigator?) {
        navigator = navController
    }

    /**
     * Only request code 777 with RESULT_OK reloads the page. A cancelled login or any other
     * request code changes nothing here beyond the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 777) {
            if (resultCode == Activity.RESULT_OK) {
                val fragmentToLogin =
                    arguments?.getString("fragment_destiny")
                        ?: "explore"
                viewModel.setTabListener(TabFeedAction.InitPageEvent(fragmentToLogin))

            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindNavController(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The New Relic TraceMachine brackets view creation, and exitMethod has to run before the
        // view is returned.
        TraceMachine.enterMethod(null, "TabFeedFragment#onCreateView", null)
        setHasOptionsMenu(true)

        val view = inflater.inflate(R.layout.tab_feed_fragment, viewGroup, false)
        // Each required view is looked up by id, and a missing one throws a NullPointerException
        // naming the resource. The image and title lookups keep no result and only check that
        // those views exist.
        val recyclerContentScreen = ViewBindings.findChildViewById<RecyclerView>(view, R.id.newsFeed_content_screen)
            ?: throw missingViewException(view, R.id.newsFeed_content_screen)
        val emptyContentScreen = ViewBindings.findChildViewById<View>(view, R.id.newsFeed_empty_screen)
            ?: throw missingViewException(view, R.id.newsFeed_empty_screen)
        val emptyFeedButton = ViewBindings.findChildViewById<Button>(emptyContentScreen, R.id.empty_feed_button)
            ?: throw missingViewException(emptyContentScreen, R.id.empty_feed_button)
        ViewBindings.findChildViewById<AppCompatImageView>(emptyContentScreen, R.id.empty_feed_image)
            ?: throw missingViewException(emptyContentScreen, R.id.empty_feed_image)
        ViewBindings.findChildViewById<TextView>(emptyContentScreen, R.id.empty_feed_sub_title)
            ?: throw missingViewException(emptyContentScreen, R.id.empty_feed_sub_title)
        ViewBindings.findChildViewById<TextView>(emptyContentScreen, R.id.empty_feed_title)
            ?: throw missingViewException(emptyContentScreen, R.id.empty_feed_title)
        val emptyState = ButtonContainerBinding(emptyContentScreen as ConstraintLayout, emptyFeedButton)
        val errorView = ViewBindings.findChildViewById<ErrorView>(view, R.id.newsFeed_error_screen)
            ?: throw missingViewException(view, R.id.newsFeed_error_screen)
        val loggedOutContentScreen = ViewBindings.findChildViewById<View>(view, R.id.newsFeed_loggedout_screen)
            ?: throw missingViewException(view, R.id.newsFeed_loggedout_screen)
        val loggedOutFeedButton = ViewBindings.findChildViewById<Button>(loggedOutContentScreen, R.id.loggedout_feed_button)
            ?: throw missingViewException(loggedOutContentScreen, R.id.loggedout_feed_button)
        ViewBindings.findChildViewById<AppCompatImageView>(loggedOutContentScreen, R.id.loggedout_feed_image)
            ?: throw missingViewException(loggedOutContentScreen, R.id.loggedout_feed_image)
        ViewBindings.findChildViewById<TextView>(loggedOutContentScreen, R.id.loggedout_feed_sub_title)
            ?: throw missingViewException(loggedOutContentScreen, R.id.loggedout_feed_sub_title)
        ViewBindings.findChildViewById<TextView>(loggedOutContentScreen, R.id.loggedout_feed_title)
            ?: throw missingViewException(loggedOutContentScreen, R.id.loggedout_feed_title)
        val loading = SubmitButtonBinding(loggedOutContentScreen as ConstraintLayout, loggedOutFeedButton)
        val retryButton = ViewBindings.findChildViewById<RefreshMaterialButton>(view, R.id.newsFeed_refresh_posts)
            ?: throw missingViewException(view, R.id.newsFeed_refresh_posts)
        // The binding is built here from the views found above. It is the only place it is
        // assigned a non-null value.
        binding = RecyclerErrorBinding(
            view as FrameLayout, recyclerContentScreen, emptyState,
            errorView, loading, retryButton
        )
        TraceMachine.exitMethod()
        return view
    }

    private fun missingViewException(parent: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    /**
     * The refresh button's animation is cleared before the binding is dropped, since nothing can
     * reach the button afterwards.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.retryButton.clearAnimation()
        binding = null

    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the navigator makes later navigating effects do nothing.
        attachNavController(null)
    }

    override fun onPause() {
        super.onPause()
        // The list's scroll position is saved here so the next configureRecyclerView call can
        // restore it.
        val state = binding!!.recyclerView.layoutManager?.onSaveInstanceState()
        savedLayoutState = state
    }

    /**
     * Every resume sends an InitPageEvent, so returning to the tab reloads the feed.
     */
    override fun onResume() {
        super.onResume()
        val fragmentToLogin =
            arguments?.getString("fragment_destiny")
                ?: "explore"
        viewModel.setTabListener(TabFeedAction.InitPageEvent(fragmentToLogin))
    }

    /**
     * Called for both loading and success states, so each call replaces the layout manager and
     * adapter and rewires the refresh button.
     */
    fun configureRecyclerView() {
        binding!!.recyclerView.apply {
            val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            layoutManager = linearLayoutManager
            adapter = NewsFeedAdapter(this@TabFeedFragment)

            if (savedLayoutState != null) {
                this.layoutManager?.onRestoreInstanceState(savedLayoutState)
            }

            val retryButton = binding!!.retryButton
            val recyclerView = binding!!.recyclerView
            retryButton.let { btn ->
                btn.visibilityListener = this@TabFeedFragment
                // Both thresholds are the base value plus 4, e.g. a base of 10 gives 14. Tablets
                // use the large one and other devices the small one.
                btn.largeDeviceThreshold = btn.largeDeviceBaseThreshold + 4
                btn.smallDeviceThreshold = btn.smallDeviceBaseThreshold + 4
                btn.scrollThreshold =
                    if (DeviceInfoHelper.isTablet(btn.context))
                        retryButton.largeDeviceThreshold
                    else
                        btn.smallDeviceThreshold
                // The previous scroll listener is removed first so repeated calls do not stack
                // several listeners on the list.
                refreshScrollListener?.let { recyclerView.removeOnScrollListener(it) }
                refreshScrollListener = RefreshScrollListener(
                    recyclerView,
                    retryButton,
                )
                recyclerView.addOnScrollListener(refreshScrollListener!!)
                retryButton.setOnClickListener(ClickDispatcher(0, retryButton, this@TabFeedFragment))
            }

        }
    }

}
