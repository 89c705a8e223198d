/*
 * Shows the inactive-voucher tab inside a parent vouchers screen: it builds its own view-model
 * factory on attach, inflates and checks the layout, then renders the states and one-off events
 * the view model publishes. Each state toggles four views (full loader, bottom loader, list, error
 * view), feeds one of two adapters joined into a single list, and pushes tab titles up to the
 * parent. Clicks from the adapters and the error view come back through the handler callbacks and
 * go to the view model as actions. onAttach must run before viewModel is first read, and every new
 * view starts with a refresh action.
 */
package com.mobile.jalrotor.voucher.inactive

import delegates.autoCleared
import listeners.AddressListActionListener
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mobile.jaccount.voucher.VouchersFragment
import com.mobile.jaccount.voucher.VouchersState
import com.mobile.newFramework.objects.vouchers.VoucherTabs
import com.mobile.shop.ShopActivity
import com.mobile.view.error.ErrorView
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.jalrotor.R
import app.binding.ErrorRecyclerListBinding
import components.ComponentProvider
import di.AppComponent
import di.DaggerViewModelFactory
import errorview.ErrorViewBinder
import java.util.Collections
import app.jalrotor.voucher.InactiveVoucherViewModel as VoucherListViewModel
import voucher.TabTitleListener
import voucher.filterEmptySections
import voucherinjection.VouchersInactiveComponent
import app.voucher2.VoucherEventHandler
import app.voucher2.VouchersAdapter
import app.voucher2.WidgetSectionAdapter

class VouchersInactiveFragment : Fragment(), VoucherEventHandler, AddressListActionListener {

    /**
     * Set only in onAttach; reading viewModel earlier fails because the lazy delegate asks this
     * uninitialised lateinit for the factory.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: VoucherListViewModel
        by viewModels<VouchersInactiveViewModel> { viewModelFactory }

    /**
     * Assigned only on the successful path of onCreateView, so every later use of binding relies
     * on that path having returned.
     */
    var binding: ErrorRecyclerListBinding by autoCleared()

    /**
     * Remembers the listener attached to the current list so repeated loaded states attach it
     * once; reset for each new view.
     */
    var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Receives the voucher list of a loaded state.
     */
    val headerAdapter = VouchersAdapter(eventHandler = this)

    /**
     * Receives the non-empty sections of an empty state.
     */
    val voucherAdapter = WidgetSectionAdapter(eventHandler = this)

    /**
     * The list shows every header item first, then every section item.
     */
    val concatAdapter = ConcatAdapter(headerAdapter, voucherAdapter)

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = ComponentProvider.getComponent(requireActivity().applicationContext, AppComponent::class.java)
        val component = VouchersInactiveComponent(appComponent)
        // The map holds a single entry, so this factory can build only VouchersInactiveViewModel.
        viewModelFactory = DaggerViewModelFactory(
            Collections.singletonMap(VouchersInactiveViewModel::class.java, component.viewModelProvider)
        )
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.vouchers_inactive_fragment, container, false)
        // Bind the required child views; the first one missing is reported by its resource name
        var missingId = R.id.error_view
        val errorView = ViewBindings.findChildViewById<ErrorView>(root, R.id.error_view)
        if (errorView != null) {
            missingId = R.id.infinite_loading
            val infiniteLoading = ViewBindings.findChildViewById<View>(root, R.id.infinite_loading)
            if (infiniteLoading != null) {
                missingId = R.id.loading_view
                val loadingView = ViewBindings.findChildViewById<View>(root, R.id.loading_view)
                if (loadingView != null) {
                    missingId = R.id.rv_vouchers
                    val rvVouchers = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv_vouchers)
                    if (rvVouchers != null) {
                        // All four views were found; the cast requires the layout root to be a
                        // ConstraintLayout, otherwise a ClassCastException is thrown.
                        binding = ErrorRecyclerListBinding(
                            infiniteLoading, loadingView, root as ConstraintLayout, rvVouchers, errorView
                        )
                        return binding.root
                    }
                }
            }
        }
        // missingId was set just before each lookup, so if loading_view is absent the message
        // names loading_view, not an earlier id.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvVouchers.adapter = concatAdapter
        // A new view starts without a scroll listener; the one kept from an earlier view belonged to its list.
        scrollListener = null

        // For example, LoadingMoreState shows the bottom loader and keeps the list visible, while
        // LoadingState hides the list behind the full loader.
        viewModel.messages.observe(viewLifecycleOwner) { state ->
            binding.loadingView.isVisible = state is VouchersInactiveState.LoadingState
            binding.infiniteLoading.isVisible = state is VouchersInactiveState.LoadingMoreState
            binding.rvVouchers.isVisible =
                state is VouchersInactiveState.VouchersLoadedState ||
                    state is VouchersInactiveState.LoadingMoreState ||
                    state is VouchersInactiveState.EmptyState
            binding.errorView.isVisible = state is VouchersInactiveState.ErrorState

            when (state) {
                is VouchersInactiveState.VouchersLoadedState -> {
                    // An existing listener is reused; otherwise a new one is stored and attached
                    // in the same step, so listeners never pile up on one list.
                    val scrollListener = scrollListener ?: VouchersInactiveScrollListener(this)
                        .also { sl ->
                            scrollListener = sl
                            binding.rvVouchers.addOnScrollListener(sl)
                        }
                    // toList hands the adapter a new list instance each time.
                    headerAdapter.submitList(state.vouchers.toList())
                    updateParentTabs(state.voucherTabs)
                }
                is VouchersInactiveState.ErrorState -> {
                    val errorMessage = state.resource.message
                    // With a null message the error view stays visible but is not bound; the
                    // message text must parse as a whole number or toInt throws.
                    if (errorMessage != null) {
                        ErrorViewBinder.bind(binding.errorView, errorMessage.toInt(), lifecycle, this@VouchersInactiveFragment)
                    }
                    updateParentTabs(state.voucherTabs)
                }
                is VouchersInactiveState.EmptyState -> {
                    val list = filterEmptySections(state.sections)
                    // If every section is filtered out the adapter is not updated, so it keeps
                    // whatever it showed before.
                    if(list.isNotEmpty()) { voucherAdapter.submitList(list) }
                    updateParentTabs(state.voucherTabs)
                }
                is VouchersInactiveState.LoggedOutState -> {
                    (parentFragment as? VouchersFragment)?.updateStateViews(VouchersState.AuthenticatorState)
                }
                // The loading states only switch the views above.
                else -> {}
            }
        }

        // One-off events, handled apart from the rendered state.
        viewModel.pageState.observe(viewLifecycleOwner) { event ->
            when (event) {
                is VouchersInactiveEvent.ResourceEvent.ErrorEvent -> {
                    // The bottom loader is hidden before warning; the cast requires the host
                    // activity to be a BaseActivityMVVM.
                    binding.infiniteLoading.isVisible = false
                    (activity as BaseActivityMVVM).setWarningMessage(event.res)
                }
                is VouchersInactiveEvent.CopyToClipboardEvent -> {
                    (parentFragment as? VouchersFragment)?.let { parent ->
                        parent.clipboardManager?.setPrimaryClip(ClipData.newPlainText("", event.text))
                    }
                }
                is VouchersInactiveEvent.ShowRetryEvent -> {
                    // Starts ShopActivity and finishes this task's activities of the same
                    // affinity; with no attached activity nothing happens.
                    activity?.run {
                        startActivity(Intent(this, ShopActivity::class.java))
                        finishAffinity()
                    }
                }
            }
        }

        // Scroll position is not restored until the adapter has items, so a position saved against
        // a full list is not lost on an empty one.
        headerAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        voucherAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        // Sent on every view creation, including when the fragment's view is rebuilt.
        viewModel.submitVoucher(VouchersInactiveAction.RefreshAction)
    }

    override fun onRetry() {
        // Called from the error view bound above.
        viewModel.submitVoucher(VouchersInactiveAction.RetryAction)
    }

    fun onRetry2() {
        // Requests vouchers with the argument 0.
        viewModel.submitVoucher(VouchersInactiveAction.FetchVouchersAction(0))
    }

    override fun onVoucherCopied(code: String) {
        // The code is only passed on; writing to the clipboard happens in the CopyToClipboardEvent
        // branch.
        viewModel.submitVoucher(VouchersInactiveAction.CopyVoucherCodeAction(code))
    }

    override fun onSecondaryAction() {
        // Nothing to do here
    }

    /**
     * The first tab's text becomes the first title and the second's the second; a null or one-item
     * list gives null for the missing titles, and nothing happens unless the parent implements
     * TabTitleListener.
     */
    fun updateParentTabs(tabs: List<VoucherTabs>?) {
        (parentFragment as? TabTitleListener)?.setTabTitles(tabs?.getOrNull(0)?.text, tabs?.getOrNull(1)?.text )
    }

    companion object
}
