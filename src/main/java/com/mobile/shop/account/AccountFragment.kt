/*
 * Runs the shop's account tab: it binds one layout to the shared shop view model and an account
 * view model, then sets up the account rows, the inbox badge and the wallet balance line. Row
 * labels, icons and visibility depend on whether the user is logged in and on the
 * accountServiceEnabled config flag. refreshSessionState reapplies the login-dependent rows on
 * every resume and on every primeData change. The attached navigator is held from
 * attachNavController until onDetach, and the binding exists only between onCreateView and
 * onDestroyView. An activity result with code 444 makes the next refreshSessionState skip its
 * session-expired check once.
 */
package com.mobile.shop.account

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.mobile.authenticator.Authenticator
import com.mobile.deeplinks.DeepLinkNavigator
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.di.EnvironmentConfigProvider
import com.mobile.repository.TalleVikRepositoryHandler
import com.mobile.shop.ShopActivity
import com.mobile.shop.ShopViewModel
import com.mobile.shop.search.SearchState
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import currency.CurrencyFormatter
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ProductDetailsBinding as AccountFragmentBinding
import app.databinding.ClickableBinding
import javax.inject.Inject
import app.navigation.ShopNavigator
import observers.LoginDataObserver
import observers.PrimeObserver
import app.observers4.SelectionObserver
import routing.LogoutRouting

@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment(), ShopNavigator.NavControllerConsumer {
  /**
   * Set through attachNavController and cleared in onDetach, so it is null before attachment and
   * after detach.
   */
  private var host: ShopNavigator? = null
  /** The attached tab navigator, as the account's dialogs reach it. */
  val router: ShopNavigator? get() = host
  @Inject lateinit var viewModel: ShopViewModel
  @Inject lateinit var authenticator: Authenticator
  @Inject lateinit var currencyFormatter: CurrencyFormatter
  /**
   * One-shot flag: onActivityResult sets it, and the next refreshSessionState clears it instead of
   * running the session-expired check.
   */
  private var skipRefresh = false
  private var _binding: AccountFragmentBinding? = null
  /**
   * Throws if read when _binding is null, that is, before onCreateView or after onDestroyView.
   */
  val binding get() = _binding!!
  private val accountViewModel: AccountViewModel by viewModels()

  // Get badge count when view's layout is ready
  private val inboxCustomerObserver = Observer<Any?> {
    // Each customerLive emission queues the badge work for the next layout pass, after the icon
    // has been measured.
    binding.inboxContainer.icon.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
  }

  private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
    object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        // The layout pass can still fire after the view has been destroyed, so the binding is
        // checked first.
        if (_binding != null) {
          // A null foreground means no badge exists yet, so one is created and attached once;
          // later passes only refresh its number.
          if (binding.inboxContainer.icon.foreground == null) {
            context?.let { context ->
              val drawable = BadgeDrawable.create(context)
              drawable.maxCharacterCount = 3
              drawable.verticalOffset = 15
              drawable.horizontalOffset = 15
              binding.inboxContainer.icon.setForeground(drawable)
              drawable.setBackgroundColor(context.getColor(R.color.pkthemeMallPrimary500))

              // updateBadge finds the badge by reading the icon's foreground, so it only works
              // here because setForeground ran just before.
              updateBadge()
              BadgeUtils.attachBadgeDrawable(drawable, binding.inboxContainer.icon)
            }
          } else {
            updateBadge()
          }
          // The listener removes itself after one run, so each registration updates the badge only
          // once.
          binding.inboxContainer.icon.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
      }
    }

  fun hideLoading() {
    binding.loadingView.root.visibility = View.GONE
  }

  fun refreshSessionState() {
    setInboxRow()
    binding.accountClosingAccountContainer.configRowContainer.visibility =
      if (Authenticator.getInstance().isLoggedIn()) {
        View.VISIBLE
      } else {
        View.GONE
      }

    updateManagementRow()

    if (!skipRefresh) {
      // A customer value that is still cached while no one is logged in counts as an expired
      // session. The user is warned, unless the external account service is on, and the toolbar
      // icon is refreshed.
      if (!Authenticator.getInstance().isLoggedIn() && viewModel.customerLive.value != null) {
        // no session-expired message while the external account is enabled
        if (!EnvironmentConfigProvider.getConfig().accountServiceEnabled) {
          val message = getString(R.string.session_expire)
          viewModel.warningMessage.postValue(WarningMessage(message, WarningMessage.Type.INFO))
        }
        (activity as? ShopActivity)?.updateAccountIcon()
      }
    } else {
      // Example: after result 444, the first call skips the check and resets the flag, and the
      // call after that checks again.
      skipRefresh = false
    }

    // Posted on every call, whichever branch ran above.
    viewModel.customerTrigger.postValue(null)
  }

  fun updateManagementRow() {
    // With the service on, only the management row changes, and it is shown only when logged in.
    // With it off, the change-password row is always set up and shown.
    if (EnvironmentConfigProvider.getConfig().accountServiceEnabled) {
      if (Authenticator.getInstance().isLoggedIn()) {
        setupRow(binding.accountManagementContainer, R.string.account_management, null, false)
        binding.accountManagementContainer.root.visibility = View.VISIBLE
      } else {
        binding.accountManagementContainer.root.visibility = View.GONE
      }
    } else {
      setupRow(binding.accountChangePasswordContainer, R.string.change_password, null, false)
      binding.accountChangePasswordContainer.root.visibility = View.VISIBLE
    }
  }

  fun setInboxRow() {
    // The row is set up before the prime data is read. When primeData has no value yet, the row's
    // visibility is left unchanged.
    setupRow(binding.inboxContainer, R.string.inbox, R.drawable.svg_inbox, true)

    viewModel.primeData.value?.let { prime ->
      if (prime.inboxEnabled == true) {
        setupRow(binding.inboxContainer, R.string.inbox, R.drawable.svg_inbox, true)

        // One held observer: observing it again with the same view owner adds nothing, and the
        // binding's own observer of customerLive stays.
        viewModel.customerLive.observe(viewLifecycleOwner, inboxCustomerObserver)

        binding.inboxContainer.root.visibility = View.VISIBLE
      } else {
        binding.inboxContainer.root.visibility = View.GONE
      }
    }
  }

  fun setupRow(
    bindBase: ClickableBinding,
    @StringRes title: Int,
    @DrawableRes icon: Int?,
    isIconVisible: Boolean
  ) {
    bindBase.label.text = getString(title)

    // A null icon keeps whatever image the row already had. Whether the icon shows depends only on
    // isIconVisible.
    if (icon != null) {
      bindBase.icon.setImageResource(icon)
    }

    if (isIconVisible) {
      bindBase.icon.setVisibility(View.VISIBLE)
    } else {
      bindBase.icon.setVisibility(View.GONE)
    }
  }

  @SuppressLint("RestrictedApi")
  fun updateBadge() {
    // Does nothing unless the icon's foreground is a BadgeDrawable, which the layout listener
    // installs.
    val drawable: BadgeDrawable? = binding.inboxContainer.icon?.foreground as? BadgeDrawable

    drawable?.let {
      val state: Authenticator.AuthState = Authenticator.getInstance().fetchAuthenticatorState()

      // Unauthenticated users count as zero messages, and both authenticated states supply their
      // own total.
      val inboxMessages =
        when (state) {
          is Authenticator.AuthState.Unauthenticated -> 0
          is Authenticator.AuthState.AUTHENTICATED_GALTETIA_PRIME -> state.inboxMessagesTotal
          is Authenticator.AuthState.AUTHENTICATED -> state.inboxMessagesTotal
        }

      // Example: a total of 5 shows "5". A total of 0 hides the badge and clears its number. With
      // the three-character limit set earlier, counts above 99 show as "99+".
      if (inboxMessages > 0) {
        drawable.number = inboxMessages
        drawable.isVisible = true
      } else {
        drawable.isVisible = false
        drawable.clearNumber()
      }
    }
  }

  override fun attachNavController(navController: ShopNavigator?) {
    this.host = navController
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Only this result code sets skipRefresh. Every other result leaves the flag unchanged.
    if (resultCode == 444) {
      skipRefresh = true
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    bindNavController(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = AccountFragmentBinding.inflate(inflater, container, false)
    // The host is null until a navigator has been attached, and then the title and navigator
    // are not set.
    host?.let {
      binding.shopNavigator = it
      (it.activity as? ShopActivity)?.supportActionBar?.setTitle(R.string.my_account)
    }
    // Using the view's lifecycle owner lets the layout's LiveData bindings stop when the view is
    // destroyed, not when the fragment is.
    binding.shopViewModel = viewModel
    binding.lifecycleOwner = viewLifecycleOwner
    binding.accountViewModel = accountViewModel
    // Stored only after every binding variable is set, so the binding getter never returns a
    // half-configured binding.
    _binding = binding
    setHasOptionsMenu(true)
    return binding.root
  }

  override fun onDestroyView() {
    // Must run before _binding is cleared, because the binding getter throws once it is null.
    binding.inboxContainer.icon.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    super.onDestroyView()
    _binding = null
  }

  override fun onDetach() {
    super.onDetach()
    // Drops the navigator so that a later onCreateView, after reattachment, does not reuse a stale
    // one.
    attachNavController(null)
  }

  override fun onResume() {
    super.onResume()
    (activity as? ShopActivity)?.showTab(R.id.navigation_account, R.string.my_account)
    // Runs on every resume, so a login or logout made on another screen shows up when the tab
    // returns.
    refreshSessionState()

    accountViewModel.handleAction(AccountAction.TrackDashboardAction)
  }

  override fun onStart() {
    super.onStart()
    host?.let {
      (it.activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(true)
    }
    (activity as? BaseActivityMVVM)?.changeSearchViewState(SearchState.Failure)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    currencyFormatter.format("")

    (activity as? ShopActivity)?.updateGamificationBar(false)
    viewModel.customer.observe(viewLifecycleOwner, LoginDataObserver(this, 1))

    viewModel.primeData.observe(
      viewLifecycleOwner,
      {
        // Prime data decides whether the inbox row is shown, so each change reruns the whole
        // session refresh.
        refreshSessionState()
      }
    )

    viewModel.walletData.observe(
      viewLifecycleOwner,
      { resource ->
        val composeView = binding.walletContainer

        // A null resource hides the whole wallet component. Any non-null resource shows it.
        composeView.walletComponent.visibility = resource?.let { View.VISIBLE } ?: View.GONE

        if (resource?.status == Resource.Status.LOADING) {
          composeView.walletBalanceText?.visibility = View.GONE
          composeView.walletProgress?.visibility = View.VISIBLE
        } else {
          // With no data, the formatter receives an empty string as the balance.
          val balance = resource?.data?.balance ?: ""

          // Branch order: loading, then an error while logged in, then success, then logged out. A
          // logged-out error falls into the last branch. A logged-in resource with any other
          // status leaves the text unchanged.
          if (authenticator.isLoggedIn() && resource?.status == Resource.Status.ERROR) {
            composeView.walletBalanceText?.visibility = View.VISIBLE
            composeView.walletProgress?.visibility = View.GONE
            composeView.walletBalanceText?.text =
              if (resource.message.isNullOrEmpty()) {
                context?.getString(R.string.login_wallet_error, currencyFormatter.format(balance))
              } else {
                // The message and the formatted balance are joined with no separator, so a message
                // of "Failed" and a balance of "10" both go into one string exactly as given.
                resource.message + currencyFormatter.format(balance)
              }
          } else if (resource?.status == Resource.Status.SUCCESS) {
            composeView.walletBalanceText?.visibility = View.VISIBLE
            composeView.walletProgress?.visibility = View.GONE
            composeView.walletBalanceText?.text =
              if (resource.data?.label.isNullOrEmpty()) {
                context?.getString(
                  R.string.logged_in_wallet_balance,
                  currencyFormatter.format(balance)
                )
              } else {
                "${resource.data?.label}: ${currencyFormatter.format(balance)}"
              }
          } else if (!authenticator.isLoggedIn()) {
            composeView.walletBalanceText?.visibility = View.VISIBLE
            composeView.walletProgress?.visibility = View.GONE
            composeView.walletBalanceText?.text =
              if (resource?.message.isNullOrEmpty()) {
                context?.getString(R.string.login_wallet_balance)
              } else {
                resource?.message
              }
          }
        }
      }
    )

    viewModel.tallaNex.observe(viewLifecycleOwner, PrimeObserver(this, 1))

    setupRow(binding.accountOrdersContainer, R.string.my_orders_label, R.drawable.svg_my_order, true)

    setInboxRow()

    setupRow(binding.accountReviewsContainer, R.string.pending_reviews, R.drawable.svg_my_reviews, true)
    setupRow(binding.accountVouchersContainer, R.string.vouchers, R.drawable.svg_my_vouchers, true)
    setupRow(binding.accountSavedItemsContainer, R.string.saved_items, R.drawable.svg_my_saved_items, true)
    setupRow(binding.accountVelraZoContainer, R.string.follow_seller, R.drawable.ic_svg_store, true)
    setupRow(binding.accountRecentViewedContainer, R.string.recently_viewed, R.drawable.svg_recently_viewed, true)
    setupRow(
      binding.accountRecentSearchedContainer,
      R.string.recently_searched,
      R.drawable.svg_recently_searched,
      true
    )
    setupRow(binding.accountDetailsContainer, R.string.details, null, false)

    setupRow(binding.accountAddressBookContainer, R.string.address_book, null, false)

    updateManagementRow()
    setupRow(binding.accountClosingAccountContainer, R.string.close_account, null, false)

    binding.accountDetailsContainer.configRowContainer.visibility =
      if (EnvironmentConfigProvider.getConfig().accountServiceEnabled) {
        View.GONE
      } else {
        View.VISIBLE
      }

    // Every AccountState emission goes to performViewEvent for the lifetime of the view.
    accountViewModel.state.observe(viewLifecycleOwner, ::performViewEvent)
    viewModel.requestLogin.observe(viewLifecycleOwner, SelectionObserver(this, 1))
  }

  private fun performViewEvent(state: AccountState) {
    // Every state except LoadingState hides the loading view. LoadingState is the only state that
    // shows it.
    when (state) {
      is AccountState.ShowWarning -> {
        hideLoading()
        (activity as? ShopActivity)?.setWarningMessage(null as Resource<*>?)
      }
      is AccountState.FailedState -> {
        hideLoading()
        val message = getString(R.string.error_please_try_again)
        (activity as? ShopActivity)?.setWarningMessage(
          WarningMessage(
            message,
            WarningMessage.Type.ERROR
          )
        )
      }
      is AccountState.AccountDeleted -> {
        hideLoading()
        // The session rows are refreshed before the success message, so the login-dependent rows
        // update right away. A null message from the state falls back to the default deletion
        // text.
        refreshSessionState()
        val message = state.message ?: getString(R.string.customer_deletion_success)
        (activity as? ShopActivity)?.setWarningMessage(
          WarningMessage(
            message,
            WarningMessage.Type.SUCCESS
          )
        )
      }
      AccountState.InitialState -> hideLoading()
      AccountState.LoadingState -> binding.loadingView.root.visibility = View.VISIBLE
    }
  }

  /**
   * Logout callback that keeps a reference to the fragment. It always logs the user out through
   * the view model. The icon, message and language steps run only when the activity is a
   * ShopActivity, and the cart count updates only when it is a BaseActivityMVVM. A null activity
   * skips both.
   */
  class LogoutListener(private val fragment: AccountFragment) : DeepLinkNavigator.Callback2 {
    override fun onDone() {
      fragment.viewModel.logUserOut()
      (fragment.activity as? ShopActivity)?.let {
        it.updateAccountIcon()
        val message = it.getString(R.string.logout_success)
        it.setWarningMessage(WarningMessage(message, WarningMessage.Type.SUCCESS))
        LogoutRouting.EventLogger.applyLanguage(
          it,
          TalleVikRepositoryHandler.getSelectedOrDefaultLanguageCode()
        )
      }
      (fragment.activity as? BaseActivityMVVM)?.updateCartCount()
    }
  }
}
