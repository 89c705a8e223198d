/*
 * Shows active vouchers in one RecyclerView whose ConcatAdapter puts the voucher list above a
 * widget-section footer. onAttach builds the view model factory before anything reads viewModel;
 * onViewCreated then sets the adapter, registers observers and sends Refresh. Each observed state
 * sets which of the loading, pagination, list and error views are visible and fills the adapters.
 * One-shot events show warnings, copy codes to the clipboard, or leave for the shop screen. User
 * callbacks such as retry and copy are passed to the view model as actions.
 */
package com.mobile.jaccount.voucher.active

import delegates.autoCleared
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ErrorRecyclerBinding as VouchersActiveFragmentBinding
import com.mobile.jaccount.voucher.VouchersFragment
import com.mobile.jaccount.voucher.VouchersState
import com.mobile.jalrotor.voucher.active.VouchersEffect as Event
import com.mobile.jalrotor.voucher.active.VouchersState as State
import com.mobile.newFramework.objects.vouchers.VoucherTabs
import com.mobile.shop.ShopActivity
import com.mobile.view.fragments.BaseActivityMVVM
import components.ComponentProvider
import di.AppComponent
import di.DaggerViewModelFactory
import errorview.ErrorViewBinder
import injection.VouchersActiveComponent
import listeners.AddressListActionListener
import app.voucher.VoucherBridge
import voucher.TabTitleListener
import voucher.filterEmptySections
import app.voucher2.VoucherEventHandler
import app.voucher2.VouchersAdapter
import app.voucher2.WidgetSectionAdapter
import java.util.Collections
import com.mobile.jalrotor.voucher.active.VouchersAction
import com.mobile.jalrotor.voucher.active.VouchersActiveViewModel
import com.mobile.jalrotor.voucher.active.VouchersScrollListener

class VouchersActiveFragment : Fragment(), VoucherEventHandler, AddressListActionListener {
    /**
     * Must be set in onAttach before viewModel is first read, because the viewModels lambda reads
     * it on that first access.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Typed as VoucherBridge, but the delegate creates a fragment-scoped VouchersActiveViewModel
     * through the factory.
     */
    internal val viewModel: VoucherBridge by viewModels<VouchersActiveViewModel> { viewModelFactory }

    internal var binding: VouchersActiveFragmentBinding by autoCleared()

    /**
     * Created on the first loaded state so the pagination listener is added only once per
     * RecyclerView.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    // ConcatAdapter: header (vouchers list) + footer (widgets section)
    private val headerAdapter = VouchersAdapter(this)
    /**
     * The adapters belong to the fragment, not the view, so they keep their items when the view is
     * recreated.
     */
    private val footerAdapter = WidgetSectionAdapter(this)
    private val concatAdapter = ConcatAdapter(headerAdapter, footerAdapter)

    /**
     * Only the first two tabs are used. A missing tab or a null list passes null; a one-tab list
     * gives (first text, null).
     */
    private fun updateTabTitles(tabs: List<VoucherTabs>?) {
        (parentFragment as? TabTitleListener)?.setTabTitles(tabs?.getOrNull(0)?.text, tabs?.getOrNull(1)?.text)
    }

    /**
     * Error retry asks for a fetch, whereas onRetry below re-runs initialization.
     */
    fun onErrorRetry() = viewModel.attach(VouchersAction.FetchVouchers(0))

    override fun onRetry() = viewModel.attach(VouchersAction.Initialize)

    override fun onVoucherCopied(code: String) = viewModel.attach(VouchersAction.CopyVoucherCode(code))

    fun onReset() {
        //no-op
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds the view model factory from the application component
        val appComponent = ComponentProvider.get(requireActivity().applicationContext, AppComponent::class.java)
        // The component supplies the provider registered for VouchersActiveViewModel, the class
        // the viewModels delegate requests.
        val vouchersComponent = VouchersActiveComponent(appComponent)
        viewModelFactory = DaggerViewModelFactory(
            Collections.singletonMap(VouchersActiveViewModel::class.java, vouchersComponent.viewModelProvider)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container.
        binding = VouchersActiveFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvVouchers.adapter = concatAdapter
        // A new view has a new RecyclerView, so the listener bound to the old one is dropped and
        // made again on the next loaded state.
        scrollListener = null
        // Observers are registered before Refresh is sent, so the first states reach the view.
        viewModel.state.observe(viewLifecycleOwner, ::configureViewState)
        viewModel.uiState.observe(viewLifecycleOwner, ::configureViewEvent)
        // RecyclerView holds back any saved scroll position until this adapter has items, so a
        // position restored before data arrives is not lost.
        headerAdapter.apply { stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY }
        footerAdapter.apply { stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY }
        // Refresh is sent on every view creation, including a return from the back stack.
        viewModel.attach(VouchersAction.Refresh)
    }

    private fun configureViewState(state: State?) {
        // Each flag is worked out from the state alone. LoadingMore shows the list plus the
        // pagination spinner, and a null state hides all four views.
        binding.loadingView.isVisible = state is State.Loading
        binding.infiniteLoading.isVisible = state is State.LoadingMore
        binding.rvVouchers.isVisible =
            state is State.VouchersLoaded || state is State.LoadingMore || state is State.Empty
        binding.errorView.isVisible = state is State.Error
        when (state) {
            is State.VouchersLoaded -> {
                // Later loaded states only resubmit the list and tab titles.
                if (scrollListener == null) {
                    scrollListener = VouchersScrollListener(this)
                    binding.rvVouchers.addOnScrollListener(scrollListener!!)
                }
                // A copy is submitted, so later changes to the state's collection don't reach the
                // adapter's list.
                headerAdapter.submitList(state.vouchers.toList())
                updateTabTitles(state.voucherTabs)
            }

            is State.Error -> {
                // The error view is bound only when the result carries a code; with a null code it
                // is shown without rebinding.
                state.res.code?.also { ErrorViewBinder.bind(binding.errorView, it, lifecycle, this) }
                updateTabTitles(state.voucherTabs)
            }

            is State.Empty -> {
                // The footer is updated only when filtering leaves at least one section; otherwise
                // it keeps its earlier items.
                val emptyWidgets = filterEmptySections(state.sections)
                if (emptyWidgets.isNotEmpty()) {
                    footerAdapter.submitList(emptyWidgets)
                }
                updateTabTitles(state.voucherTabs)
            }

            is State.LoginRequired -> {
                (parentFragment as? VouchersFragment)?.updateStateViews(VouchersState.AuthenticatorState)
            }

            else -> Unit
        }
    }

    private fun configureViewEvent(event: Event) {
        when (event) {
            is Event.ErrorEffect.EventError -> {
                // An error ends any load-more, so its spinner is hidden. The warning needs the
                // host activity to be a BaseActivityMVVM, or the cast throws.
                binding.infiniteLoading.isVisible = false
                (activity as BaseActivityMVVM).setWarningMessage(event.res)
            }
            is Event.CopyToClipboard -> {
                (parentFragment as? VouchersFragment)?.clipboardManager?.setPrimaryClip(
                    ClipData.newPlainText("", event.text)
                )
            }
            is Event.ShowEmpty -> {
                // Skipped when the fragment is detached. finishAffinity closes this task's
                // activities that share its affinity, leaving the shop screen in front.
                activity?.run {
                    startActivity(Intent(this, ShopActivity::class.java))
                    finishAffinity()
                }
            }

            else -> {
                //no-op
            }
        }
    }

    companion object
}
