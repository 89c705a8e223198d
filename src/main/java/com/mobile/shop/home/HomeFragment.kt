package com.mobile.shop.home

import app.core.shop.home.HomeAdapter
import app.core.shop.home.HomeViewModel
import app.core.shop.home.ErrorObserver
import app.core.shop.home.PageObserver
import app.core.shop.home.GamificationClickListener
import app.core.shop.home.GamificationObserver
import app.core.shop.home.FabObserver
import app.core.shop.home.TrackingValue
import app.core.shop.home.ViewEvent
import app.viewmodel2.ViewModelFactory
import app.core.shop.navigation.ShopNavController
import app.core.shop.search.SearchViewState
import app.core.components.fab.FabClickListener
import app.core.components.fab.FlingListener
import app.core.ui.databinding.HomeFragmentBinding
import app.core.tracking.Analytics
import app.core.data.local.DatabaseTask
import app.core.data.feed.list.paging.model.ListUpdate
import app.core.config.AppConfig
import app.common.util.resources.DebugLog
import com.zando.android.app.R
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mobile.components.fab.FabGoToTop
import com.mobile.newFramework.utils.DeviceInfoHelper
import com.mobile.shop.ShopActivity
import com.mobile.tracking.ThrottleTrackingBus
import com.mobile.view.fragments.BaseActivityMVVM
import com.mobile.jdb.MallDatabase
import kotlinx.android.synthetic.main.home_fragment.*
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.withContext
import unnamed.IndexedObserver
import unnamed.FlagObserver

@ExperimentalCoroutinesApi
@ObsoleteCoroutinesApi
class HomeFragment : Fragment(), ShopNavController.NavigatorHost
{
    private var listener: ShopNavController? = null

    /**
     * ViewModel logic and main data holder
     */
    private lateinit var homeViewModel: HomeViewModel

    /**
     * RecyclerView adapter
     */
    private var adapter: HomeAdapter? = null

    /**
     * Caches the state of infinite scroll
     */
    private var savedLayoutState: Parcelable? = null

    /**
     * Set once the refresh delay has elapsed; lets scrolling show the floating refresh button
     */
    private var refreshPending = false

    /**
     * Whether gamification data is available
     */
    private var gamificationEnabled = false

    /**
     * Logs item views with a slight delay
     */
    private var trackingBus: ThrottleTrackingBus? = null
    
    // 60000 ms is one minute before the refresh button may appear.
    private val refreshDelayMs: Long = 60000
    // Runs on the main thread one refreshDelayMs after scheduleRefreshButton. When the
    // gamification status is known, the gamification button shows only for a false status, and the
    // go-to-top button is then hidden. A null status leaves both buttons unchanged.
    private val refreshRunnable = Runnable {

        floating_refresh_button?.clearAnimation()
        refreshPending = true
        if (gamificationEnabled) {
            val showGame = homeViewModel.gamificationStatus()
            if (showGame != null) {
                gamification_fab?.isVisible = !showGame
                if (!showGame) {
                    fabGoToTop?.isVisible = false
                }
            }
        }
    }

    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener()
    {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
        {
            super.onScrolled(recyclerView, dx, dy)

            // The refresh button reacts to scrolling only after the delay. Scrolling toward the
            // end (dy > 0) hides it and scrolling back (dy < 0) shows it, each with a slide
            // animation.
            if (refreshPending) {
                    if (dy > 0) {
                        // hide floating refresh button
                        if (floating_refresh_button?.visibility == View.VISIBLE) {
                            val show = AnimationUtils.loadAnimation(context, R.anim.slide_up)
                            floating_refresh_button?.clearAnimation()
                            floating_refresh_button?.startAnimation(show)
                            floating_refresh_button?.isVisible = false
                        } // if
                    } else if (dy < 0) {
                        // show floating refresh button
                        if (floating_refresh_button?.visibility != View.VISIBLE) {
                            floating_refresh_button?.clearAnimation()
                            val show = AnimationUtils.loadAnimation(context, R.anim.slide_down)
                            floating_refresh_button?.startAnimation(show)
                            floating_refresh_button?.isVisible = true
                        } // if
                    }
            }

            // trackingBus is null after onPause, and visible rows are posted only while it exists.
            trackingBus?.let { postVisibleState() }

            // At the bottom, the next page is requested only when more pages exist and none is
            // already loading, so repeated scroll callbacks do not queue duplicate loads.
            if (!homepage_content.canScrollVertically(1))
            {
                if (homeViewModel.canLoadMore && !homeViewModel.loadingMore)
                {
                    homeViewModel.eventSink(ViewEvent.LoadMore)
                }
            }
            // At the top the go-to-top button is always hidden; the gamification button also needs
            // isFabVisibleAllowed.
            if (!homepage_content.canScrollVertically(-1))
            {
                fabGoToTop.visibility = View.GONE
                if (gamificationEnabled) {
                    val showGame = homeViewModel.gamificationStatus()
                    if (showGame != null) {
                        gamification_fab?.isVisible = !showGame && homeViewModel.isFabVisibleAllowed()
                        if (!showGame) {
                            fabGoToTop?.isVisible = false
                        }
                    }
                }
            }
        } // onScrolled
    } // scrollListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Analytics.onAttach(this, context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val fragmentActivity = activity as FragmentActivity
        // shared factory, created once
        var factory: ViewModelProvider.NewInstanceFactory? = ViewModelFactory.instance
        // Double-checked creation: the factory is read again inside the lock so two threads that
        // both saw null still create only one shared instance.
        if (factory == null) {
            synchronized(ViewModelFactory::class.java) {
                factory = ViewModelFactory.instance
                if (factory == null) {
                    factory = ViewModelFactory()
                    ViewModelFactory.instance = factory
                }
            }
        }
        // Scoped to the activity, so the view model and its loaded pages outlive this fragment's
        // view.
        homeViewModel = ViewModelProvider(fragmentActivity, factory!!).get(HomeViewModel::class.java)

        val binding = HomeFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = this@HomeFragment.homeViewModel
            fragment = this@HomeFragment
            vm = homeViewModel
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    // Removing the pending runnable stops it from touching views after they are destroyed.
    override fun onDestroyView() {
        adapter = null
        homepage_content?.clearOnScrollListeners()
        floating_refresh_button?.removeCallbacks(refreshRunnable)
        homepage_content?.adapter = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        setListener(null)
    }

    override fun onStart() {
        super.onStart()
        (activity as? BaseActivityMVVM)?.changeSearchViewState(SearchViewState.Home)
    }

    // The layout state is saved here so later list updates can restore the scroll position.
    // Loading is posted as false so no spinner is left running while paused.
    override fun onPause() {
        homepage_content?.clearOnScrollListeners()
        floating_refresh_button?.isVisible = false
        floating_refresh_button?.removeCallbacks(refreshRunnable)
        savedLayoutState = homepage_content?.layoutManager?.onSaveInstanceState()
        trackingBus?.unsubscribe()
        trackingBus = null
        homeViewModel.session.loading.postValue(false)
        super.onPause()
    }

    // Repeats the onPause cleanup, so stopping without a preceding pause still removes the
    // listeners and the pending runnable.
    override fun onStop() {
        homepage_content?.clearOnScrollListeners()
        floating_refresh_button?.isVisible = false
        floating_refresh_button?.removeCallbacks(refreshRunnable)
        super.onStop()
    }

    override fun onResume()
    {
        super.onResume()

        // The first resume only sets the flag, because onViewCreated already starts the first
        // load; every later resume resets state and fetches the first page again.
        homeViewModel.apply {
            if (resumed) {
                resetState()
                fetchFirstPage()
            }
            else {
                resumed = true
            }
        }

        updateTrackingValue()

        // Removing first keeps repeated resumes from registering the listener twice.
        homepage_content?.removeOnScrollListener(scrollListener)
        homepage_content?.addOnScrollListener(scrollListener)
        val fab: FabGoToTop = fabGoToTop
        val recycler = homepage_content

        if (recycler != null) {
            recycler.onFlingListener = FlingListener(fab, recycler)
        }
        fab.setOnClickListener(FabClickListener(fab, recycler))

        scheduleRefreshButton()

        Analytics.trackScreen("Homepage", "Home", "Home")
    }// onResume

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? ShopActivity)?.setSearchEnabled(true)

        // Each loaded state installs a new layout manager and a new adapter.
        homeViewModel.contentState.observe(viewLifecycleOwner, Observer { status ->
            status.let {
                when {
                    it.isError() -> {
                        homepage_content?.removeAllViews()
                        homepage_container?.isVisible = false
                        homepage_content?.isVisible = false
                        error_content?.isVisible = true
                    }
                    it.isLoaded() -> {
                        error_content?.isVisible = false
                        homepage_container?.isVisible = true
                        homepage_content?.isVisible = true

                        homepage_content?.setHasFixedSize(true)
                        homepage_content?.layoutManager = LinearLayoutManager(context)

                        adapter = HomeAdapter(homeViewModel.teasers, listener, lifecycle)
                        homepage_content?.adapter = adapter
                    }
                    it.isEmpty() -> {
                        homepage_container?.isVisible = true
                        error_content?.isVisible = false
                        floating_refresh_button?.clearAnimation()
                        floating_refresh_button?.isVisible = false

                        homeViewModel.pageState.observe(viewLifecycleOwner, PageObserver(this))

                        homeViewModel.itemUpdates.observe(viewLifecycleOwner, ErrorObserver(this))

                        homeViewModel.session.loading.postValue(false)
                    }
                }
            }
        })

        homeViewModel.scrollPosition.observe(viewLifecycleOwner, IndexedObserver(0, this))

        homeViewModel.selectedPosition.observe(viewLifecycleOwner, IndexedObserver(1, this))

        homeViewModel.showFlag.observe(viewLifecycleOwner, FlagObserver(0, this))

        homeViewModel.hideFlag.observe(viewLifecycleOwner, FlagObserver(1, this))

        homeViewModel.firstLoadEvent.observe(viewLifecycleOwner, ChangeObserver(0, this))

        homeViewModel.secondLoadEvent.observe(viewLifecycleOwner, ChangeObserver(1, this))

        // Each update first restores the saved scroll state, then reattaches the adapter before
        // notifying. An Added update with start 20 and an item count of 30 inserts 10 rows at
        // position 20; with no adapter the update is dropped.
        homeViewModel.listUpdates.observe(viewLifecycleOwner, Observer {
            clear -> when(clear){
                is ListUpdate.Changes.Idle -> {
                    // nothing to update
                }
                is ListUpdate.Changes.Added -> {
                    savedLayoutState?.let {
                        homepage_content?.layoutManager?.onRestoreInstanceState(it)
                    }
                    homepage_content?.adapter = adapter
                    val updateEnd = homepage_content?.adapter?.itemCount ?: return@Observer
                    homepage_content?.adapter?.notifyItemRangeInserted(clear.start, updateEnd - clear.start)
                }
                is ListUpdate.Batch.Added -> {
                    savedLayoutState?.let {
                        homepage_content?.layoutManager?.onRestoreInstanceState(it)
                    }
                    homepage_content?.adapter = adapter
                    var end = homepage_content?.adapter?.itemCount ?: return@Observer
                    end -= clear.start
                    homepage_content?.adapter?.notifyItemRangeInserted(clear.start, end)
                }
                is ListUpdate.Batch.Changed -> {
                    savedLayoutState?.let {
                        homepage_content?.layoutManager?.onRestoreInstanceState(it)
                    }
                    homepage_content?.adapter = adapter
                    homepage_content?.adapter?.notifyItemChanged(clear.position)
                }
                is ListUpdate.Changes.Changed -> {
                    savedLayoutState?.let {
                        homepage_content?.layoutManager?.onRestoreInstanceState(it)
                    }
                    homepage_content?.adapter = adapter
                    homepage_content?.adapter?.notifyItemChanged(clear.position)
                }
                is ListUpdate.Changes.Removed -> {
                    savedLayoutState?.let {
                        homepage_content?.layoutManager?.onRestoreInstanceState(it)
                    }
                    homepage_content?.adapter = adapter
                    homepage_content?.adapter?.notifyItemRemoved(clear.position)
                }
                is ListUpdate.Batch.Done -> {
                    // do nothing for the moment
                }
            }
        })

        // Clearing savedLayoutState keeps the reloaded list from jumping back to the old scroll
        // position. needsRefresh and loadingMore are reset before reloading, and the one-minute
        // timer restarts.
        floating_refresh_button?.setOnClickListener {
            val show = AnimationUtils.loadAnimation(context, R.anim.slide_up)
            floating_refresh_button?.clearAnimation()
            floating_refresh_button?.startAnimation(show)
            floating_refresh_button?.isVisible = false
            savedLayoutState = null

            homeViewModel.apply {
                session.needsRefresh = false
                loadingMore = false
            }
            reloadData()
            scheduleRefreshButton()
        } // setOnClickListener floating_refresh

        // Suspends while the fragment is not resumed. The fetch runs on the repository's
        // dispatcher, and any non-null result enables gamification. Gamification listeners and
        // observers are registered only when it is enabled.
        lifecycleScope.launchWhenResumed {
            val repository = homeViewModel.gamificationRepository
            withContext(repository.dispatcher) {
                repository
                    .fetchGamification()
            }.also {
                gamificationEnabled = it != null
            }

            val playerId = homeViewModel.checkGamification()
            if (gamificationEnabled)
            {
                gamification_fab?.setOnClickListener(GamificationClickListener(this@HomeFragment, playerId))
                homeViewModel.gamificationState.observe(viewLifecycleOwner, GamificationObserver(this@HomeFragment))
                fabGoToTop.visibilityChanges.observe(viewLifecycleOwner, FabObserver(this@HomeFragment))
            }
        }

        // A null content state means this view model has not loaded anything yet; when the view is
        // recreated over an existing state the list is not reloaded.
        if (homeViewModel.contentState.value == null)
        {
            homeViewModel.apply {
                fetchFirstPage()
                resetState()
            }
            reloadData()
        } // if

        val context = requireContext()

        val typedValue = TypedValue()
        val percentage: Float = DebugLog.readFloat(context, R.dimen.home_offset_percentage, typedValue, true)
        // For example, a 1200 px wide screen with a percentage of 0.1 gives 120 px, added to both
        // the left and right padding, on tablets only.
        val infiniteLeftOffset = (DeviceInfoHelper.getWidth(context) * percentage).toInt()

        if (DeviceInfoHelper.isTabletDevice(context)) {
            infinite_loading.setPadding(
                infinite_loading.paddingLeft + infiniteLeftOffset,
                infinite_loading.paddingTop,
                infinite_loading.paddingRight + infiniteLeftOffset,
                infinite_loading.paddingBottom)
        }
    } // onViewCreated

    override fun setListener(listener: ShopNavController?) {
        this.listener = listener
    }

    // functions strictly for TrackingBus

    /**
     * Updates the tracking value in [HomeViewModel]
     * also propagates the new value to [HomeAdapter]
     */
    fun updateTrackingValue() = with(homeViewModel) {
        // Guest takes priority; SignedInRefresh also needs the feature flag and a pending session
        // refresh.
        trackingValue = when {
            (!(session.isSignedIn())) -> TrackingValue.Guest
            (AppConfig.getInstance().isFeatureEnabled() && session.needsRefresh) -> TrackingValue.SignedInRefresh
            else -> TrackingValue.SignedIn
        }
        adapter?.trackingValue = trackingValue
    } // updateTrackingValue

    companion object {
        const val zeroPosition = 0
        /**
         * Replaces the adapter's listItems with the view holders of the rows currently attached to
         * the RecyclerView.
         */
        fun postVisibleState(fragment: HomeFragment) = fragment.homepage_content?.let {
            it.children.map { child ->
                it.getChildViewHolder(child)
            }.toList().let { list ->
                fragment.adapter?.apply {
                    listItems.clear()
                    listItems.addAll(list)
                }
            }
        }

        fun getHomeViewModel(fragment: HomeFragment) = fragment.homeViewModel
    }

    // Index 0 reloads only when the value is true and no content state exists yet. Index 1 always
    // clears the database first, then reloads under the same condition. Any other index throws.
    class ChangeObserver<T>(private val index: Int, private val owner: Any) : Observer<T> {
        override fun onChanged(value: T) {
            when(index) {
                zeroPosition -> if (value as Boolean && getHomeViewModel(owner as HomeFragment).contentState.value == null) owner.reloadData()
                1 -> {
                    val extract = value as Boolean
                    DatabaseTask(MallDatabase.getInstance()).clearAll()
                    if (extract && getHomeViewModel(owner as HomeFragment).contentState.value == null)
                        owner.reloadData()
                }
                else -> throw NullPointerException()
            }
        }
    }

    private fun postVisibleState() = postVisibleState(this).run {
        // The non-null cast throws if no layout manager is set.
        val manager = homepage_content?.layoutManager as LinearLayoutManager
        trackingBus?.postViewEvent(ThrottleTrackingBus.VisibleState(
            manager.findFirstCompletelyVisibleItemPosition(),
            manager.findLastCompletelyVisibleItemPosition()))
    }

    /**
     * reloads the list
     */
    private fun reloadData() = with(homeViewModel) {
        // Page observers are dropped so results from the previous load are not delivered. Paging
        // restarts at page 1, and canLoadMore stays false so scrolling to the bottom cannot
        // request page 2 during the reload.
        pageState.removeObservers(viewLifecycleOwner)
        pageNumber = 1
        canLoadMore = false
        refreshTrigger.postValue(null)
    } // reloadData

    // refreshPending is reset so scrolling cannot show the button before the new delay elapses.
    private fun scheduleRefreshButton() {
        refreshPending = false
        floating_refresh_button?.isVisible = false
        floating_refresh_button?.postDelayed(refreshRunnable, refreshDelayMs)
    }
}// HomeFragment
