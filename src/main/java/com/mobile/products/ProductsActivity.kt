/*
 * Hosts the product detail, catalog and seller-profile fragments and routes launch intents,
 * activity results, dialog callbacks and back presses to them. onCreate sets up the toolbar, then
 * builds the DeepLinkNavigator and CartNavigator from the support action bar. On a fresh start it
 * turns the launching intent into a bundle that the navigator opens. Dialog fragments get this
 * activity as their callback in onAttachFragment. Each callback and result is forwarded to the
 * fragment of the expected type that is found in the fragment manager when it arrives, so no
 * fragment reference is held between calls.
 */
package com.mobile.products

import app.analytics.CrashReporter
import app.analytics.Logger2
import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.catalog3.CatalogAdapter
import com.mobile.controllers.fragments.FragmentType
import com.mobile.deeplinks.DeepLinkManager
import com.mobile.gamification.GamificationTimeUpPopUp
import com.mobile.gamification.OnTimeUpDialogClickListener
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.tallevik.selectedcountry.SelectedCountryRepository
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.product.pojo.ProductSimple
import com.mobile.products.cart.crosssell.CrossSellDialogFragment
import com.mobile.products.catalog.CatalogAction
import com.mobile.products.catalog.ProdsCatalogFragment
import com.mobile.products.details.PdvFragment
import com.mobile.products.details.ProductDetailsAction
import com.mobile.products.details.children.delivery.RegionsCitiesDialogFragment
import com.mobile.products.details.children.delivery.RegionsCitiesDialogFragment.RegionsCitiesSearch
import com.mobile.products.sellerprofile.SellerProfileFragment
import com.mobile.products.variation.VariationDialogFragment
import com.mobile.repository.TalleVikRepositoryHandler
import com.mobile.shop.ShopActivity
import com.mobile.splash.SplashScreenActivity
import com.mobile.tracking.AdjustTracker
import com.mobile.utils.catalog.CatalogSort
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import app.databinding.ProductsActivityBinding
import app.cookies.DeepLinkHelper
import app.navigation.CartNavigator
import app.navigation.DeepLinkNavigator
import routing.LogoutRouting
import app.checkout.ui.KeyboardUtils

/**
 * Implements the navigator-holder, cart-provider and dialog callback interfaces so helpers and
 * dialogs can reach back into this activity. Targets are looked up at call time, so a callback
 * that arrives when no matching fragment is attached does nothing.
 */
class ProductsActivity : BaseActivityMVVM(),
  DeepLinkNavigator.NavigatorHolder, CartNavigator.CartActivityProvider,
  OnTimeUpDialogClickListener,
  VariationDialogFragment.Callback, CrossSellDialogFragment.NavigationCallback,
  RegionsCitiesDialogFragment.RegionsCitiesListener {

  /**
   * Assigned in onCreate; getNavigator must only be called after that, because the !! turns an
   * earlier call into a NullPointerException.
   */
  private var navigator: DeepLinkNavigator? = null
  /**
   * Returned by getCartNavigator, which yields null until onCreate has run.
   */
  private var toolbarPresenter: CartNavigator? = null

  override fun getNavigator(): DeepLinkNavigator = navigator!!

  /**
   * Passes a lookup result with a null selection to the most recently added PdvFragment;
   * onRegionSelected sends the opposite combination (a selection with a null resource).
   */
  override fun onRegionsCitiesResult(search: RegionsCitiesSearch, res: Resource <Any>) {
    supportFragmentManager.fragments.filterIsInstance<PdvFragment>().lastOrNull()?.handleRegionsCitiesResult(null, search, res)
  }

  /**
   * Only GoToScreen.CART has an effect. From a PDV requester it dismisses the product details, and
   * from a catalog requester it clears the catalog filters. Every other requester or target is
   * ignored.
   */
  override fun navigateTo2(screenRequester: CrossSellDialogFragment.ScreenRequester, goToScreen: CrossSellDialogFragment.GoToScreen) {
    when (screenRequester) {
      CrossSellDialogFragment.ScreenRequester.PDV -> {
        supportFragmentManager.fragments.filterIsInstance<PdvFragment>().lastOrNull()?.let {
          when (goToScreen) {
            CrossSellDialogFragment.GoToScreen.CART -> {
              it.viewModel.handleAction(ProductDetailsAction.DismissAction)
            }
            else -> {}
          }
        }
      }
      CrossSellDialogFragment.ScreenRequester.CATALOG -> {
        supportFragmentManager.fragments.filterIsInstance<ProdsCatalogFragment>().lastOrNull()?.let {
          when (goToScreen) {
            CrossSellDialogFragment.GoToScreen.CART -> {
              it.viewModel.onAction(CatalogAction.ClearFilters)
            }
            else -> {}
          }
        }
      }
      else -> {}
    }
  }

  override fun onRegionSelected(pair: Pair<String, String>, search: RegionsCitiesSearch) {
    supportFragmentManager.fragments.filterIsInstance<PdvFragment>().lastOrNull()?.handleRegionsCitiesResult(pair, search, null)
  }

  /**
   * The fragment type travels as its enum name under the same key that the deep-link bundles in
   * onCreate use.
   */
  override fun navigateTo(fragmentType: FragmentType) {
    val intent = Intent(this, ShopActivity::class.java)
    val bundle = Bundle()
    bundle.putString("com.mobile.view.FragmentType", fragmentType.name)
    bundle.putString("source", "")
    intent.putExtras(bundle)
    startActivity(intent)
  }

  /**
   * A login error message in the result extras takes precedence: it is shown as an error warning
   * and the method returns before any request-code dispatch. Apart from request code 2, each
   * branch forwards only on RESULT_OK.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    super.onActivityResult(requestCode, resultCode, intent)

    intent?.extras?.getString("login_error_message")?.let {
      this.setWarningMessage(WarningMessage(it,WarningMessage.Type.ERROR))
      return
    }

    when (requestCode) {
      2 -> {
        // Finishes through the navigator whatever the result code is.
        navigator?.finishWithCancel()
      }
      1 -> {
        if (resultCode == Activity.RESULT_OK) {
          // Unlike the other branches, this one checks only the first fragment in the manager, and
          // the result is dropped if that fragment is not a PdvFragment.
          val fragment = supportFragmentManager.fragments[0]
          if (fragment is PdvFragment) {
            fragment.onActivityResult(requestCode, resultCode, intent)
          }
        }
      }
      6 -> {
        if (resultCode == Activity.RESULT_OK) {
          val fragment = supportFragmentManager.fragments[0]
          if (fragment is PdvFragment) {
            fragment.onActivityResult(requestCode, resultCode, intent)
          }
        }
      }
      // Both codes go to the topmost PdvFragment, the same target as code 102.
      222, 333 -> {
        if (resultCode == Activity.RESULT_OK) {
          supportFragmentManager.fragments
          .filterIsInstance<PdvFragment>()
          .lastOrNull()
          ?.onActivityResult(requestCode, resultCode, intent)
        }
      }
      555 -> {
        if (resultCode == Activity.RESULT_OK) {
          supportFragmentManager.fragments
            .filterIsInstance<ProdsCatalogFragment>()
            .lastOrNull()
            ?.onActivityResult(requestCode, resultCode, intent)
        }
      }
      22666 -> {
        if (resultCode == Activity.RESULT_OK) {
          supportFragmentManager.fragments
            .filterIsInstance<ProdsCatalogFragment>()
            .lastOrNull()
            ?.onActivityResult(requestCode, resultCode, intent)
        }
      }
      // The only result routed to a seller profile screen.
      999 -> {
        if (resultCode == Activity.RESULT_OK) {
          supportFragmentManager.fragments
            .filterIsInstance<SellerProfileFragment>()
            .lastOrNull()
            ?.onActivityResult(requestCode, resultCode, intent)
        }
      }
      10 -> {
        if (resultCode == Activity.RESULT_OK) {
          supportFragmentManager.fragments
            .filterIsInstance<ProdsCatalogFragment>()
            .lastOrNull()
            ?.onActivityResult(requestCode, resultCode, intent)
        }
      }
      102 -> {
        if (resultCode == Activity.RESULT_OK) {
          supportFragmentManager.fragments
            .filterIsInstance<PdvFragment>()
            .lastOrNull()
            ?.onActivityResult(requestCode, resultCode, intent)
        }
      }
    }
  }

  /**
   * Runs each time one of these dialogs is attached, including when the fragment manager recreates
   * it, so the dialog always calls back into the current activity instance.
   */
  override fun onAttachFragment(fragment: Fragment) {
    when (fragment) {
      is VariationDialogFragment -> {
        fragment.callback = this
      }
      is CrossSellDialogFragment -> {
        fragment.callback = this
      }
      is RegionsCitiesDialogFragment -> {
        fragment.listener = this
      }
    }
    super.onAttachFragment(fragment)
  }

  /**
   * Decides in this order. With more than one back-stack entry it hides the keyboard and pops.
   * Without a navigator, or when the intent is the task root, it finishes and removes the task.
   * Otherwise, if the app has at most one task and the intent is flagged deeplinkprocessed, it
   * opens the main screen instead of exiting. For example, one back-stack entry, two app tasks and
   * no flag leads to navigator.finishWithCancel.
   */
  override fun onBackPressed() {
    when {
      supportFragmentManager.backStackEntryCount > 1 -> {
        KeyboardUtils.hideKeyboardFromActivity(this)
        super.onBackPressed()
      }
      navigator == null || DeepLinkManager.instance.isRootActivity(intent) -> finishAndRemoveTask()
      else -> {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val appTask = manager.appTasks
        val fromNotification = intent.getBooleanExtra("deeplinkprocessed", false)
        if (appTask.size <= 1 && fromNotification) {
          DeepLinkHelper.openMainScreen(this)
        } else {
          if (supportFragmentManager.backStackEntryCount == 1) {
            navigator?.finishWithCancel()
          } else {
            KeyboardUtils.hideKeyboardFromActivity(this)
            super.onBackPressed()
          }
        }
      }
    }
  }

  /**
   * Set at the start of onCreate; onCreateOptionsMenu and setWarningMessage depend on it.
   */
  private lateinit var binding: ProductsActivityBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    Logger2.logWarning("DEEP LINK: VALIDATE INTENT FROM NOTIFICATION1")

    // The content view and toolbar are set up before super.onCreate, so the action bar handed to
    // both navigators already exists.
    binding = DataBindingUtil.setContentView(this, R.layout.products_activity)
    binding.headerBinding.apply {
      setSupportActionBar(this.toolbar)
    }


    if (supportActionBar != null) {
      supportActionBar!!.setDisplayHomeAsUpEnabled(true)
      supportActionBar!!.setHomeButtonEnabled(true)
      supportActionBar!!.setDisplayShowTitleEnabled(true)
      supportActionBar!!.setDisplayUseLogoEnabled(false)
    }

    navigator = DeepLinkNavigator(this, supportActionBar)
    toolbarPresenter = CartNavigator(this, supportActionBar)

    // Both navigators are created before the base class's onCreate runs.
    super.onCreate(savedInstanceState)

    AdjustTracker.get().setAppOpenType(intent.action, DeepLinkManager.instance.openType(intent))

    // Links are handled only on a fresh creation, because after a restore the fragment manager
    // brings back the fragments that were already opened.
    if (savedInstanceState == null) {
      // A push payload is handled only if it has not already been marked as processed.
      if (intent.getBundleExtra("com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE") != null &&
        !intent.getBooleanExtra(
          "deeplinkprocessed", false
        )
      ) {
        DeepLinkHelper.handlePushIntent(this, intent)
      } else if (intent.data?.lastPathSegment?.endsWith(".html")==true){
        var catId  = intent.data?.lastPathSegment
        CrashReporter.event("QA Deep Link AppLink", intent.data.toString(), 1)
        Logger2.logStackTrace()

        catId?.trim()?.let{
          val pieces = it.split("-")
          if(pieces.size > 1){
            val id = pieces[pieces.size-1]
            Logger2.logStackTrace()
            val bundle = Bundle().apply {
              putString("com.mobile.view.FragmentType", FragmentType.PRODUCT_DETAILS.name)
              putSerializable("ApplinkPdpId", id)
            }
            // Without a session id, the bundle is flagged isfromapplink and sent to
            // SplashScreenActivity under APPLINKBUNDLE. The final else branch below reads that
            // same key and flag pair. With a session, the navigator opens the bundle directly.
            lifecycleScope.launchWhenCreated {
              val sessionID = SelectedCountryRepository.getInstance().getSessionId()
              if(sessionID.isEmpty()){
                // no session yet: hand the link over to the splash screen
                bundle.putBoolean("isfromapplink",true)
                val splashIntent = Intent().putExtra("APPLINKBUNDLE",bundle).clone() as Intent
                splashIntent.setClass(applicationContext, SplashScreenActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                DeepLinkHelper.launchActivity(this@ProductsActivity, splashIntent)
              }else{
                navigator?.handleDeepLink(bundle)
              }
            }
          }
        }
      } else if(intent.data?.lastPathSegment?.endsWith("mlp")==true){
        // Catalog app link whose last path segment ends in "mlp". The query's "=" and "&" become
        // "/" and are appended. For example, "shoes-mlp?page=2&sort=price" gives the arg_id
        // "shoes-mlp/page/2/sort/price".
        var catId  = intent.data?.lastPathSegment
        val query = intent.data?.query?.replace("=", "/")?.replace("&", "/")?:""
        CrashReporter.event("QA Deep Link AppLink", intent.data.toString(), 1)
        catId = if(query.isNotEmpty()){
          "$catId/$query"
        }else{
          catId.toString()
        }
        Logger2.logStackTrace()
        val bundle = Bundle().apply {
          putString("com.mobile.view.FragmentType", FragmentType.CATALOG.name)
          putSerializable("PAGE_TYPE", "MLP AppLink")
          putSerializable("arg_id", catId)
          // Keeps the parameters whose name ends in "sort" and takes the value after the last "="
          // in the first one: "sort=price" gives "price". When there is none, an empty value goes
          // to CatalogSort.fromSortValue.
          val sortUrl  = (intent.data?.query ?: "").split("&").filter { it.substringBefore("=").endsWith("sort") }
          val catSort = if(sortUrl.isNotEmpty()){sortUrl.first().split("=").last()}else{""}
          putSerializable("com.mobile.view.catalogSort", CatalogSort.fromSortValue(catSort))
        }
        // Same session check and splash hand-off as the product-page branch.
        lifecycleScope.launchWhenCreated {
          val sessionID = SelectedCountryRepository.getInstance().getSessionId()
          if(sessionID.isEmpty()){
            // no session yet: hand the link over to the splash screen
            bundle.putBoolean("isfromapplink",true)
            val splashIntent = Intent().putExtra("APPLINKBUNDLE",bundle).clone() as Intent
            splashIntent.setClass(applicationContext, SplashScreenActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            DeepLinkHelper.launchActivity(this@ProductsActivity, splashIntent)
          }else{
            navigator?.handleDeepLink(bundle)
          }
        }
      }else if (intent.data?.path?.endsWith("flash-sales")==true){
        // Matches on the whole path rather than the last segment. For example,
        // "/flash-sales?tab=1" gives the id "flash-sales/tab/1". Unlike the two app-link branches,
        // this branch opens the link directly without checking the session.
        val query: String = intent.data?.query?.replace("=", "/")?.replace("&", "/")?:""

        val id = intent.data?.lastPathSegment.let{
          if(query.isNotBlank()){
            "$it/$query"
          }else{
            it
          }
        }
        Logger2.logStackTrace()
        val bundle = Bundle().apply {
          putString("com.mobile.view.FragmentType", FragmentType.CATALOG.name)
          putSerializable("PAGE_TYPE", "seltaria")
          putSerializable("arg_id", id)
        }
        navigator?.handleDeepLink(bundle)
      }
      else{
        // An APPLINKBUNDLE flagged isfromapplink replaces the intent's extras; any other intent
        // passes all of its extras to the navigator.
        navigator?.handleDeepLink(
          when (intent?.getBundleExtra("APPLINKBUNDLE")?.getBoolean("isfromapplink", false) == true) {
            true -> intent.getBundleExtra("APPLINKBUNDLE")
            false -> intent.extras
          }
        )
      }
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    super.setupMenuItems(menu)
    // Builds the navigation menu against the toolbar from the binding created in onCreate.
    super.setupNavigationMenu(menu, false, binding.headerBinding.toolbar)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    // Only push payloads are acted on here, and this check does not look at the deeplinkprocessed
    // flag that onCreate uses.
    if (intent?.getBundleExtra("com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE") != null) {
      DeepLinkHelper.handlePushIntent(this, intent)
    }
  }

  override fun onResume() {
    super.onResume()
    // The cart count and language are reapplied on every resume, so changes made on other screens
    // show up when the user returns.
    updateCartCount()
    LogoutRouting.EventLogger.applyLanguage(this,TalleVikRepositoryHandler.getSelectedOrDefaultLanguageCode())
  }


  override fun setWarningMessage(message: WarningMessage?) {
    // Also the path onActivityResult uses to show login errors.
    binding.toastView.showMessage(message)
  }

  override fun onSupportNavigateUp(): Boolean {
    // The toolbar's up button follows the same rules as the back button.
    onBackPressed();
    return true;
  }

  override fun getCartNavigator(): CartNavigator? = toolbarPresenter

  //callbacks
  override fun onTimeUpDialogClick(dialog: GamificationTimeUpPopUp) {
    // finishAffinity closes this activity together with the activities below it that share its
    // affinity, leaving the newly started ShopActivity.
    dialog.dismiss()
    startActivity(Intent(this@ProductsActivity,ShopActivity::class.java));
    finishAffinity();
  }

  /**
   * Catalog requester: only when the catalog's UI state is true and its adapter is a
   * CatalogAdapter, each returned ProductSimple's cart quantity and max-quantity flag are pushed
   * to the adapter together with the selected sku. PDV requester: only when the lifecycle state is
   * true, the update is sent as an UpdateBundleVariation action. Other requesters are ignored.
   */
  override fun onVariationsUpdated(productMultiple: ProductMultiple, productSimples: ArrayList<ProductSimple>, sku: String, screenRequester: CrossSellDialogFragment.ScreenRequester) {
    when (screenRequester) {
      CrossSellDialogFragment.ScreenRequester.CATALOG -> {
        supportFragmentManager.fragments.filterIsInstance<ProdsCatalogFragment>().lastOrNull()?.let {
          //update cart count
          val shouldUpdateCatalogItem = it.viewModel.getUiState().value == true
          if (shouldUpdateCatalogItem) {
            val rv = it.binding.recyclerView
            (rv.adapter as? CatalogAdapter)?.run {
              productSimples.forEach {
                updateSimpleCartQuantity(it.cart.quantity, it.cart.hasMaxQuantity, it.sku, sku)
              }
            }
          }
        }
      }
      CrossSellDialogFragment.ScreenRequester.PDV -> {
        supportFragmentManager.fragments.filterIsInstance<PdvFragment>().lastOrNull()?.let {
          val shouldUpdateCatalogItem = it.viewModel.lifecycleState.value == true
          if (shouldUpdateCatalogItem) {
            it.viewModel.handleAction(ProductDetailsAction.UpdateBundleVariation(productSimples, sku))
          }
        }
      }
      else -> {}
    }
  }
}
