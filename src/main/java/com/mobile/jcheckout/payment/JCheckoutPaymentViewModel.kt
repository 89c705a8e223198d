/*
 * Drives the checkout payment step by loading payment options from a repository and turning them
 * into a cart summary section and a payment groups section. The result goes out as PaymentState on
 * uiState, while navigation, messages and errors go out as PaymentEffect on events. User actions
 * arrive through onPaymentMethodSelected, and most of them save a selection or a voucher change
 * and then call fetchPaymentOptions again, so the screen is rebuilt from a fresh server response.
 * Three mutable fields carry state between these calls: voucherApplied decides whether to apply or
 * remove a voucher, and the selected method name and id feed the retry path. A fetch can itself
 * start a save through the auto-selection in updateFromUiModel, and a successful save starts
 * another fetch.
 */
package com.mobile.jcheckout.payment

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.oblanex.AddProductToCartUseCase
import app.checkout.skeleton.Ordering
import app.checkout7.CheckoutSectionUiModel
import app.zalrolor.RepositoryHolder
import app.livedata.SingleEventLiveData
import app.repository.wrappers.RepositoryWrapper
import checkout.payment.PaymentUiModel
import checkout.payment.toCart
import checkout.payment.toPaymentUi
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.di.EnvironmentConfigProvider
import com.mobile.jdomain.repository.jcheckout.payment.CheckoutPaymentRepositoryImpl
import com.mobile.jdomain.repository.jcheckout.vouchers.CheckoutVouchersRepository
import com.mobile.jdomain.usecases.pay.GetPayWalletUseCase
import com.mobile.newFramework.objects.common.WidgetSection
import com.mobile.newFramework.objects.pay.WalletBalance
import com.mobile.newFramework.rest.cookies.AigCookieJar
import com.mobile.remote.model.jcheckout.payment.PaymentMethodDetailsModel
import com.mobile.remote.model.jcheckout.payment.SelectedCheckoutPaymentOptionModel
import com.mobile.tracking.gtm.AppTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import okhttp3.OkHttpClient
import payment2.PaymentCallbacks

/**
 * The injected holders are cast at each call site to CheckoutPaymentRepositoryImpl or
 * CheckoutVouchersRepository, so each must wrap the type its call site expects, or the cast throws
 * ClassCastException. Coroutines run on the injected dispatcher, except in fetchPaymentOptions,
 * which uses Dispatchers.Main.
 */
class JCheckoutPaymentViewModel(
   private val dispatcher: CoroutineDispatcher,
   private val selectPaymentOptionsUseCase: RepositoryHolder,
   private val setPaymentOptionsUseCase: AddProductToCartUseCase,
   private val getPayWalletUseCase: GetPayWalletUseCase,
   private val checkoutVouchersUseCase: RepositoryWrapper,
   private val appTracker: AppTracker,
   private val okHttpClient: OkHttpClient
): ViewModel(), PaymentCallbacks {
   /**
    * Backing state for loadingState. Every write uses postValue, so any dispatcher may write it,
    * but if several values are posted before the main thread handles them, only the last is
    * delivered.
    */
   private val uiState: MediatorLiveData<PaymentState> = MediatorLiveData()
   private val events: SingleEventLiveData<PaymentEffect> = SingleEventLiveData()

   override val loadingState: MediatorLiveData<PaymentState>
      get() = uiState

   override val paymentEvents: SingleEventLiveData<PaymentEffect>
      get() = events

    /**
     * Set on each successful fetch from whether the cart carries a voucher. ApplyVoucher reads it
     * to choose between removing and applying.
     */
    private var voucherApplied = false
    /**
     * Written only by updateFromUiModel from the option marked selected, so it stays null until a
     * fetch has produced such an option.
     */
    private var selectedPaymentMethod: String? = null
    private var selectedPaymentOptionId: Int? = null

   /**
    * Skeleton for the Loading state: one summary placeholder followed by three payment method
    * placeholders.
    */
   private fun createLoadingItems() = listOf(
      Ordering.Summary,
      Ordering.PaymentMethod,
      Ordering.PaymentMethod,
      Ordering.PaymentMethod
   )

    /**
     * Returns true once any option in any group has disable explicitly equal to false. Null
     * groups, null option lists, or options whose disable is null or true give false. Example:
     * [[disable=true], [disable=null, disable=false]] gives true, and [[disable=null]] gives
     * false. The result is passed on as hasAvailablePayment.
     */
    private fun hasDisabledPaymentOption(checkoutPaymentUiModel: PaymentUiModel): Boolean {
      checkoutPaymentUiModel.paymentGroups?.let { paymentGroups ->
         if (paymentGroups.any { paymentGroup ->
               paymentGroup.paymentOptions?.any { option ->
                  option.disable == false
               } == true
            }) {
            return true
         }
      }
      return false
   }

    /**
     * Single entry point for UI actions. Each branch either posts an effect directly or starts a
     * coroutine whose Resource statuses map onto uiState and events.
     */
    override fun onPaymentMethodSelected(action: PaymentAction) {
      when(action){
         is PaymentAction.OnBackPressed -> {
            // Reloads the whole step, so the screen shows the current server state after
            // returning.
            fetchPaymentOptions()
         }
         is PaymentAction.OnRetryPayment -> {
            // Tracking uses the method and id stored by the last updateFromUiModel, and then the
            // same id is sent again as the selection.
            appTracker.trackCheckoutPayment(selectedPaymentMethod)
            appTracker.setCheckoutStep(appTracker.stepPayment, option = selectedPaymentOptionId.toString())
            updatePaymentOptions(SelectedCheckoutPaymentOptionModel(selectedPaymentOptionId))
            // Posted right after the save coroutine is launched, without waiting for its result,
            // so navigation does not depend on the save succeeding.
            events.postValue(PaymentEffect.GoToHome)
         }
         is PaymentAction.OnPaymentOptionSelected -> {
            updatePaymentOptions(action.selectedPaymentOptionModel)
         }
         is PaymentAction.OnPaymentDescriptionDetailsClicked -> {
            // Arguments are positional, so their order must match the PaymentMethodDetailsModel
            // constructor. The wallet balance comes from the action, not from this view model.
            val paymentMethodDetailsModel = PaymentMethodDetailsModel(
               action.paymentOption.type,
               action.paymentOption.name,
               action.paymentOption.details,
               action.paymentOption.id,
               action.paymentOption.weAccept,
               action.paymentOption.paymentNetworkImageUrl,
               action.paymentOption.poweredBy,
               action.walletBalance
            )
            events.postValue(PaymentEffect.GoToPaymentMethodDetailsBottomSheet(paymentMethodDetailsModel))
         }
         is PaymentAction.ApplyVoucher -> {
            // On this path the voucher code in the action is ignored, and the voucher that the
            // last fetch reported is removed.
            if (voucherApplied) {
               viewModelScope.launch(dispatcher){
                  (checkoutVouchersUseCase.repository as CheckoutVouchersRepository).removeVoucher().collect { result ->
                     when(result.status){
                        Resource.Status.SUCCESS -> {
                           events.postValue(PaymentEffect.ShowSuccessMessage(result.message))
                           // Refetching rebuilds the cart summary and the options, which also
                           // refreshes voucherApplied.
                           fetchPaymentOptions()
                        }
                        Resource.Status.ERROR -> {
                           events.postValue(PaymentEffect.ResourceEffect.EventError(result))
                           // An error is posted twice: once as a one-off event and once as screen
                           // state, so the screen leaves the Loading skeleton.
                           uiState.postValue(PaymentState.FetchVoucherError(result))
                        }
                        Resource.Status.LOADING -> uiState.postValue(
                           PaymentState.Loading(createLoadingItems())
                        )
                        else -> Unit
                     }
                  }
               }
            }else {
               // Uses the same status handling as the removal branch, but sends the code the user
               // entered.
               viewModelScope.launch(dispatcher){
                  (checkoutVouchersUseCase.repository as CheckoutVouchersRepository).applyVoucher(action.voucherCode)
                     .collect { result ->
                        when(result.status){
                           Resource.Status.SUCCESS -> {
                              events.postValue(PaymentEffect.ShowSuccessMessage(result.message))
                              fetchPaymentOptions()
                           }
                           Resource.Status.ERROR -> {
                              events.postValue(PaymentEffect.ResourceEffect.EventError(result))
                              uiState.postValue(PaymentState.FetchVoucherError(result))
                           }
                           Resource.Status.LOADING -> uiState.postValue(
                              PaymentState.Loading(createLoadingItems())
                           )
                           else -> Unit
                        }
                     }
               }
            }
         }
         is PaymentAction.SeeAllVouchers -> {
            events.postValue(PaymentEffect.GoToVouchersList(action.voucherList))
         }
         is PaymentAction.NavigateToStaticPage -> {
            events.postValue(PaymentEffect.GoToStaticPage(action.target))
         }
      }
   }

    private fun fetchPaymentOptions() {
        // Unlike the other coroutines this one runs on Dispatchers.Main, so tracking and the
        // wallet LiveData observation below start on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            (selectPaymentOptionsUseCase.value as CheckoutPaymentRepositoryImpl).getPaymentOptions().collect { result ->
                when (result.status) {
                  // A SUCCESS with null data does nothing, which leaves the last posted state in
                  // place.
                  Resource.Status.SUCCESS -> result.data?.let { response ->
                     response.page?.trackingInfo?.let {
                        appTracker.trackCurrentPage(it)
                     }

                     // Any checkout section type ends here; only "cart" redirects to the cart
                     response.checkout?.nextStep?.let { checkoutSectionType ->
                        if (checkoutSectionType == "cart") {
                           events.postValue(
                              PaymentEffect.GoToCartWithErrorMessage(
                                 errorMessage = response.checkout?.errorMessage
                              )
                           )
                        }
                        // Leaves only the handler for this emission. The flow is still collected,
                        // but no sections or state are posted for this response.
                        return@collect
                     }

                     // Sections are appended in display order: the cart summary first, then one
                     // payment groups section.
                     val checkoutData = mutableListOf<CheckoutSectionUiModel>()

                     /**
                      * Cart Summary Data
                      */
                     val cartSection = response.toCart()
                     checkoutData.add(
                        CheckoutSectionUiModel(
                           type = "cart_summary",
                           cartSection = cartSection
                        )
                     )
                     // Recorded before the payment sections are built, so ApplyVoucher follows
                     // this response even while the wallet branch is still waiting.
                     voucherApplied = response.cart?.voucher != null
                     // The checkout step is tracked only when the cart total is non-null.
                     response.toCart().total?.let { total ->
                        appTracker.checkoutStepView(
                           step = appTracker.stepPayment,
                           widget = WidgetSection(
                              products = response.toCart().products,
                           ),
                           cartValue = total.toDouble()
                        )
                     }

                     /**
                      * Payment Methods Data
                      */
                     when {
                        // The wallet lookup is skipped only when the wallet overlay is null or empty
                        // and the wallet is also disabled. Every other combination fetches the wallet
                        // balance before building the payment groups.
                        EnvironmentConfigProvider.getConfig().walletOverlay.isNullOrEmpty() &&
                           !EnvironmentConfigProvider.getConfig().payWalletEnabled -> {
                           val checkoutPaymentUiModel = response.toPaymentUi(null)
                           // Must run before the section is added and the state is posted, because
                           // it may mark the first option selected on this same model.
                           updateFromUiModel(checkoutPaymentUiModel)
                           checkoutData.add(
                              CheckoutSectionUiModel(
                                 type = "payment_groups",
                                 paymentSection = checkoutPaymentUiModel
                              )
                           )

                           uiState.postValue(
                              PaymentState.FetchPaymentOptionsSuccess(
                                 selectPayment = response.translations?.selectPayment,
                                 confirmPaymentMethodLabel = response.translations?.confirmPaymentMethod,
                                 response = checkoutData,
                                 hasAvailablePayment = hasDisabledPaymentOption(
                                    checkoutPaymentUiModel
                                 )
                              )
                           )
                        }
                        else -> {
                           withContext(Dispatchers.Main) {
                              // The wallet request needs the session cookie held by the client's
                              // cookie jar, so that jar must be an AigCookieJar or the cast
                              // throws.
                              val cookie  = (okHttpClient.cookieJar as AigCookieJar).getGaltetiaSessionCookie()
                              val walletLiveData = getPayWalletUseCase(cookie, false)

                              // collectLatest restarts the block on each wallet emission. Only
                              // SUCCESS and ERROR build sections, so LOADING emissions leave the
                              // skeleton showing.
                              walletLiveData.asFlow().collectLatest { walletResult ->
                                 if (walletResult.status == Resource.Status.SUCCESS ||
                                    walletResult.status == Resource.Status.ERROR) {
                                    // A wallet error still shows the options, built with an empty
                                    // string as the balance argument rather than null.
                                    val checkoutPaymentUiModel = if (walletResult.status == Resource.Status.ERROR) {
                                       response.toPaymentUi("")
                                    } else {
                                       // A SUCCESS without data passes a null balance.
                                       response.toPaymentUi((walletResult.data as WalletBalance?)?.balance)
                                    }
                                    updateFromUiModel(checkoutPaymentUiModel)
                                    checkoutData.add(
                                       CheckoutSectionUiModel(
                                          type = "payment_groups",
                                          paymentSection = checkoutPaymentUiModel
                                       )
                                    )
                                    uiState.postValue(
                                       PaymentState.FetchPaymentOptionsSuccess(
                                          selectPayment = response.translations?.selectPayment,
                                          confirmPaymentMethodLabel = response.translations?.confirmPaymentMethod,
                                          response = checkoutData,
                                          hasAvailablePayment = hasDisabledPaymentOption(
                                             checkoutPaymentUiModel
                                          )
                                       )
                                    )
                                 }
                              }
                           }
                        }
                     }
                  }
                  Resource.Status.LOADING -> uiState.postValue(
                     PaymentState.Loading(createLoadingItems())
                  )
                  // A failed fetch posts both an error event and an error state, like the voucher
                  // paths do.
                  Resource.Status.ERROR -> {
                     events.postValue(PaymentEffect.ResourceEffect.EventError(result))
                     uiState.postValue(PaymentState.FetchPaymentOptionsError(result))
                  }
                  else -> Unit
               }
            }
        }
    }


   /**
    * Sends the chosen option to the server. On SUCCESS it fetches again, so every successful
    * selection reloads the full step, and a failure posts FetchPaymentOptionsError, the same state
    * a failed fetch posts.
    */
   private fun updatePaymentOptions(payload: SelectedCheckoutPaymentOptionModel) {
      viewModelScope.launch(dispatcher) {
         (setPaymentOptionsUseCase.repository as CheckoutPaymentRepositoryImpl).setPaymentOption(
            payload
         ).collect { result ->
            when (result.status) {
               Resource.Status.SUCCESS -> fetchPaymentOptions()
               Resource.Status.LOADING -> uiState.postValue(
                  PaymentState.Loading(createLoadingItems())
               )
               Resource.Status.ERROR -> {
                  events.postValue(PaymentEffect.ResourceEffect.EventError(result))
                  uiState.postValue(PaymentState.FetchPaymentOptionsError(result))
               }
               else -> Unit
            }
         }
      }
   }

   /**
    * Makes sure one option is selected and records it. If groups exist and none has an option with
    * selected == true, the first option of the first group is marked selected locally and saved
    * through updatePaymentOptions, whose success fetches again. If that first group has no
    * options, nothing is selected and both fields become null.
    */
   private fun updateFromUiModel(checkoutPaymentUiModel: PaymentUiModel){
      checkoutPaymentUiModel.paymentGroups?.let { paymentGroups ->
         if (paymentGroups.isNotEmpty()) {
            if (paymentGroups.any { paymentGroup ->
               return@any paymentGroup.paymentOptions?.any { paymentOptions ->
                  return@any paymentOptions.selected == true
               } ?: false
            }.not()){
               paymentGroups[0].paymentOptions?.firstOrNull()?.apply {
                  selected = true
                  updatePaymentOptions(SelectedCheckoutPaymentOptionModel(id))
               }
            }
         }
      }

      // Groups are scanned in order, and the first selected option in the first group that has one
      // wins. Example: [[a, b(selected)], [c(selected)]] yields b, so selectedPaymentMethod
      // becomes b's name and selectedPaymentOptionId becomes b's id.
      val selectedPaymentOption = checkoutPaymentUiModel.paymentGroups?.firstNotNullOfOrNull {
         it.paymentOptions?.firstOrNull {paymentOption ->
            paymentOption.selected == true
         }
      }

      selectedPaymentMethod = selectedPaymentOption?.name
      selectedPaymentOptionId = selectedPaymentOption?.id
   }
}
