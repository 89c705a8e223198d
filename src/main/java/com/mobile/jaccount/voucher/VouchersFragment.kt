/*
 * Shows the vouchers screen as a tab layout over a ViewPager2, driven by a view model's state and
 * event LiveData. onAttach builds the view model factory, which must exist before onViewCreated
 * first touches the lazily created view model. onViewCreated then observes screen state to switch
 * the loading, pager, error and authenticator views. It also observes events, turning errors into
 * host warnings, and authenticator results, turning them into intents, before sending the first
 * LoadIntent. Tab titles arrive later through setTabTitles, and the clipboard listener is
 * re-registered on each view creation and removed on detach.
 */
package com.mobile.jaccount.voucher

import delegates.autoCleared
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.MarginPageTransformer
import app.voucher2.VouchersPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.mobile.jalrotor.JalroTorActivity
import app.binding.TabPagerBinding as VouchersFragmentBinding
import com.mobile.jalrotor.navigation.NavHolder
import com.mobile.jalrotor.navigation.NavHolder.NavHolderProvider
import com.mobile.jaccount.voucher.VouchersEvent.ErrorEvent
import com.mobile.jaccount.voucher.VouchersState.AuthenticatorState
import com.mobile.jaccount.voucher.VouchersState.ContentState
import com.mobile.jaccount.voucher.VouchersState.LoadingState
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import di.AppComponent
import di.DaggerViewModelFactory
import factory.ViewModelFactoryProvider
import components.ComponentProvider
import java.util.Objects
import listeners.AddressListActionListener
import app.analytics.Logger2 as Logger
import voucher.TabTitleListener
import voucher.VoucherClipListener
import voucher.VoucherDataSource
import voucher.VoucherTabConfigurator

class VouchersFragment : Fragment(),
    NavHolderProvider,
    TabTitleListener,
    AddressListActionListener {

  /**
   * Set from the host in onAttach when it provides one, replaced by a new NavHolder in
   * onViewCreated, and cleared in onDetach.
   */
  private var navigator: NavHolder? = null
  /**
   * Kept so the same listener can be removed before re-registering and again on detach.
   */
  internal var clipboardManager: ClipboardManager? = null

  private var binding: VouchersFragmentBinding by autoCleared()

  /**
   * The viewModels delegate reads this lazily on first access, so it must be assigned in onAttach
   * before onViewCreated runs.
   */
  lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * Exposed as VoucherDataSource but created as VoucherAuthViewModel, the one class key the
   * factory maps.
   */
  private val viewModel: VoucherDataSource by viewModels<VoucherAuthViewModel> {
    viewModelFactory
  }

  private val clipboardListener = VoucherClipListener(this)

  companion object {
    const val IS_FRAGMENT_ACTIVE_VOUCHERS = "fragment_destiny"
  }

  override fun getNavHolder(): NavHolder? {
    return navigator
  }

  /**
   * Retrying restarts loading through the same intent sent at startup.
   */
  override fun onRetry() {
    viewModel.setVoucherListener(VouchersIntent.LoadIntent)
  }

  override fun onSecondaryAction() {

  }

  /**
   * Exactly one of the four views is visible per state; the tab layout is only hidden here and is
   * shown again only by setTabTitles.
   */
  fun updateStateViews(state: VouchersState) {
    binding.loadingView.visibility = if (state is LoadingState) VISIBLE else GONE
    binding.vpVouchers.visibility = if (state is ContentState) VISIBLE else GONE
    binding.errorView.visibility = if (state is VouchersState.Error) VISIBLE else GONE
    binding.authenticatorView.visibility = if (state is AuthenticatorState) VISIBLE else GONE
    if (state !is ContentState) {
      binding.tlVouchers.visibility = GONE
    }
  }

  override fun setTabTitles(activeTabTitle: String?, inactiveTitle: String?) {
    // Both tabs already existing means the mediator was attached earlier, so only the labels
    // change, with string resources used for null titles.
    if (binding.tlVouchers.getTabAt(0) != null && binding.tlVouchers.getTabAt(1) != null) {
      binding.tlVouchers.getTabAt(0)?.text = activeTabTitle ?: getString(R.string.vouchers_active)
      binding.tlVouchers.getTabAt(1)?.text = inactiveTitle ?: getString(R.string.vouchers_inactive)
    } else {
      // First call: the mediator builds tabs from the pager, with the configurator given both
      // titles and this listener.
      TabLayoutMediator(
          binding.tlVouchers,
          binding.vpVouchers,
          VoucherTabConfigurator(activeTabTitle, this, inactiveTitle)
      ).attach()
    }
    binding.tlVouchers.visibility = VISIBLE
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Forwards every result to the authenticator view without calling super.
    binding.authenticatorView.handleActivityResult(requestCode, resultCode, data)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is NavHolderProvider) {
      navigator = context.getNavHolder()
    } else {
      Objects.toString(context)
      Logger.logCallerStack()
    }

    // The factory maps only VoucherAuthViewModel to the providers taken from the app component.
    val appComponent = ComponentProvider.getComponent(requireActivity().applicationContext, AppComponent::class.java)
    val providers = ViewModelFactoryProvider(appComponent).viewModelProvider

    viewModelFactory = DaggerViewModelFactory(mapOf(VoucherAuthViewModel::class.java to providers))
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = VouchersFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDetach() {
    // Removed before super so the clipboard callback stops reaching this fragment.
    clipboardManager?.removePrimaryClipChangedListener(clipboardListener)
    super.onDetach()
    navigator = null
  }

  override fun onResume() {
    super.onResume()
    (activity as? JalroTorActivity)?.supportActionBar?.setTitle(R.string.vouchers)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Bound to viewLifecycleOwner, so callbacks stop when the view is destroyed even if the
    // fragment stays.
    viewModel.getVoucherState().observe(viewLifecycleOwner) {
      updateStateViews(it)
      when (it) {
        is ContentState -> {
          // The binding is new for each view, so the adapter and transformer are set once per
          // view; later ContentState emissions only reselect the page.
          if (binding.vpVouchers.adapter == null) {
            binding.vpVouchers.adapter = VouchersPagerAdapter(this)
            // Converts 8dp to pixels; for example, a density of 2.0 gives a 16px page margin.
            binding.vpVouchers.setPageTransformer(
                MarginPageTransformer(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        8f,
                        requireContext().resources.displayMetrics
                    )
                        .toInt()
                )
            )
          }

          // Compared ignoring case; a missing argument gives null, which never equals "inactive",
          // so page 0 is chosen.
          val isInactive = arguments?.getString(IS_FRAGMENT_ACTIVE_VOUCHERS)
              .equals("inactive", ignoreCase = true)

          if (isInactive) {
            binding.vpVouchers.currentItem = 1
          } else {
            binding.vpVouchers.currentItem = 0
          }
        }
        is VouchersState.Error -> {
          // the error state is expected to carry a resource
          it.res!!
        }
        else -> {}
      }
    }

    viewModel.getVoucherEvents().observe(viewLifecycleOwner) {
      when(it) {
        is ErrorEvent.EventError -> {
          (activity as BaseActivityMVVM).setWarningMessage(it.res)
        }
        else -> {}
      }
    }

    // Removing first means a recreated view does not leave a second copy of the listener
    // registered.
    clipboardManager?.removePrimaryClipChangedListener(clipboardListener)
    clipboardManager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    clipboardManager?.addPrimaryClipChangedListener(clipboardListener)

    // Replaces any holder taken from the host in onAttach.
    navigator = NavHolder(requireActivity())

    // The LiveData may be null, in which case no authentication results are observed; success
    // loads, loading refreshes, and anything else warns and sends ErrorIntent.
    binding.authenticatorView.getAuthenticationStateLiveData(this)
        ?.observe(viewLifecycleOwner) { res ->
          when {
            res.isSuccess -> viewModel.setVoucherListener(VouchersIntent.LoadIntent)
            res.isLoading -> viewModel.setVoucherListener(VouchersIntent.RefreshIntent)
            else -> {
              (activity as? BaseActivityMVVM)?.setWarningMessage(res)
              viewModel.setVoucherListener(VouchersIntent.ErrorIntent)
            }
          }
        }
    // Sent only after every observer above is registered.
    viewModel.setVoucherListener(VouchersIntent.LoadIntent)
  }

}
