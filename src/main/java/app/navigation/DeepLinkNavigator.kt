/*
 * Turns deep-link bundles and "::"-separated targets into screens inside one FragmentActivity.
 * handleDeepLink reads the FragmentType name from the extras and then does one of four things: it
 * replaces the content frame through the activity's support FragmentManager, starts another
 * activity for a result, opens a product page, or cancels and finishes the activity. Catalog,
 * product, seller-list and size-guide screens add a back-stack entry named after their fragment
 * class, and every replacement commits with commitAllowingStateLoss. Fragments get a navigator
 * through NavigatorHolder, which the host context implements. The @JvmStatic companion functions
 * take the navigator as a parameter.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.analytics.Logger2
import app.analytics.StringUtils
import app.callbacks2.VariationDialogFragmentParameters
import app.fragments.FragmentTransactionHelper
import app.util.AppUtils
import com.mobile.controllers.fragments.FragmentType
import com.mobile.login.jumiaaccount.GaltetiaAccountActivity
import com.mobile.newFramework.objects.home.type.TeaserGroupType
import com.mobile.newFramework.objects.product.pojo.CrossSell
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.products.ProductsActivity
import com.mobile.products.cart.crosssell.CrossSellDialogFragment
import com.mobile.products.catalog.ProdsCatalogFragment
import com.mobile.products.details.PdvFragment
import com.mobile.products.details.ProductPreview
import com.mobile.products.details.children.availablesellers.AvailableSellersFragment
import com.mobile.products.details.children.delivery.RegionsCitiesDialogFragment
import com.mobile.products.details.children.description.PdvDescriptionFragment
import com.mobile.products.details.children.reviews.PdvRatingReviewsFragment
import com.mobile.products.gallery.ProductGalleryActivity
import com.mobile.products.sellerprofile.SellerProfileFragment
import com.mobile.products.variation.VariationDialogFragment
import com.mobile.view.MainFragmentActivity
import com.mobile.view.fragments.PdvSizeGuideFragment
import com.zando.android.app.R
import java.util.Objects

/**
 * actionBar may be null, and then every title update here is skipped.
 */
class DeepLinkNavigator(

    val activity: FragmentActivity,
    val actionBar: ActionBar?

) {

    //// class

    interface NavigatorHolder {
        fun getNavigator(): DeepLinkNavigator
    }

    interface NavigatorListener {

        fun attachNavigator(navigator: DeepLinkNavigator?)

        object Attacher {
            // Only a context that implements NavigatorHolder hands its navigator to the listener;
            // for any other context attachNavigator is not called at all.
            fun attach(listener: NavigatorListener, context: Context) {
                if (context is NavigatorHolder) {
                    val navigator: DeepLinkNavigator = context.getNavigator()
                    listener.attachNavigator(navigator)
                } else {
                    Objects.toString(context)
                    Logger2.logCallerStack()
                }
            }
        }
    }

    //// core

    val fragmentManager: FragmentManager = activity.supportFragmentManager
    /**
     * Every fragment replacement in this class targets this container, so the host layout must
     * contain it.
     */
    val contentFrameId: Int = R.id.contentFrame

    /**
     * The activity that started this one for a result receives RESULT_CANCELED with an empty
     * Intent.
     */
    fun finishWithCancel() {
        val intent: Intent = Intent()
        activity.setResult(Activity.RESULT_CANCELED, intent)
        activity.finish()
    }

    /**
     * Compares the string under "com.mobile.view.FragmentType" against enum names. A null bundle
     * gives a null type, which matches no branch and so cancels and finishes the activity.
     * Branches using extras!! need a non-null bundle.
     */
    fun handleDeepLink(extras: Bundle?) {
        val fragmentType: String? = extras?.getString("com.mobile.view.FragmentType")
        Logger2.logWarning("DEEP LINK: " + fragmentType)

        if (fragmentType == FragmentType.CATALOG.name) {
            showCatalog(extras!!)
        } else if (fragmentType == FragmentType.CATALOG_DEEP_LINK.name) {
            // The caller's bundle is changed in place, so the catalog fragment receives PAGE_TYPE
            // set to the CATALOG_DEEP_LINK name.
            extras!!.putString("PAGE_TYPE", fragmentType)
            showCatalog(extras)
        } else if (fragmentType == FragmentType.PRODUCT_DETAILS.name) {
            // Lookup order is a parcelled preview first, then "arg_id" with appLink false, then
            // "ApplinkPdpId" with appLink true. When none is present nothing is shown, and unlike
            // the default branch the activity stays open.
            val preview: ProductPreview? = extras!!.getParcelable("productPreview")
            if (preview != null) {
                // The whole deep-link bundle goes in as the sponsored bundle, so all its keys are
                // merged into the product fragment's arguments.
                openProductPreview(this, preview!!, extras)
            } else {
                //no preview here but id
                val idPDP: String? = extras?.getString("arg_id")
                if (idPDP != null) {
                    showProductDetails(ProductPreview(idPDP), extras, false)
                } else {
                    val idPdpApplink: String? = extras?.getString("ApplinkPdpId")
                    if (idPdpApplink != null) {
                        showProductDetails(ProductPreview(idPdpApplink), extras, true)
                    }
                }
            }
        } else if (fragmentType == FragmentType.PRODUCT_DETAIL_RATING.name) {
            // These three screens go through showFragment, which tags them with the FragmentType
            // string, so a repeated request pops back to the existing screen instead of stacking a
            // copy.
            actionBar?.setTitle(R.string.pdv_customer_feedback)
            val fragment: PdvRatingReviewsFragment = PdvRatingReviewsFragment()
            showFragment(fragment, extras)
        } else if (fragmentType == FragmentType.PRODUCT_INFO.name) {
            actionBar?.setTitle(R.string.product_details)
            val fragment: PdvDescriptionFragment = PdvDescriptionFragment()
            showFragment(fragment, extras)
        } else if (fragmentType == FragmentType.SELLER_PROFILE.name) {
            val fragment: SellerProfileFragment = SellerProfileFragment()
            showFragment(fragment, extras)
        } else if (fragmentType == FragmentType.SELLER_PAGE.name) {
            showCatalog(extras!!)
        } else if (fragmentType == FragmentType.FILTERS.name) {
            // Replaces the type name under the same key with the enum itself, so
            // MainFragmentActivity finds a Serializable there; the caller's bundle is changed in
            // place.
            extras!!.putSerializable("com.mobile.view.FragmentType", FragmentType.FILTERS)
            extras.putBoolean("com.mobile.view.isFromCatalogSeller", true)
            val intent: Intent = Intent()
            intent.putExtras(extras)
            intent.setClass(activity, MainFragmentActivity::class.java)
            this.activity.startActivityForResult(intent, 101)
        } else if (fragmentType == FragmentType.PRODUCT_GALLERY.name) {
            val intent: Intent = Intent(activity, ProductGalleryActivity::class.java)
            // The bundle travels as one nested Bundle extra under "com.mobile.view.GalleryExtras"
            // rather than being spread into the intent.
            intent.putExtra("com.mobile.view.GalleryExtras", extras)
            activity.startActivityForResult(intent, 6)
        } else if (fragmentType == FragmentType.PRODUCT_OFFERS.name) {
            // Without the parcelled product this branch does nothing.
            val product: ProductComplete? = extras!!.getParcelable("extra_product_complete")
            if (product != null) {
                showAvailableSellers(product)
            }
        } else if (fragmentType == FragmentType.SIZE_GUIDE_WEBVIEW.name) {
            val fragment: Fragment = PdvSizeGuideFragment()
            fragment.setArguments(extras!!)
            // Uses its own untagged transaction instead of showFragment, so a repeated request
            // adds another size guide entry.
            fragmentManager.beginTransaction()
                .replace(contentFrameId, fragment)
                .addToBackStack(PdvSizeGuideFragment::class.java.name)
                .commitAllowingStateLoss()
        } else {
            // Any unknown or missing type ends the activity with a cancelled result.
            Logger2.logWarning("DEEP LINK: VALIDATE INTENT FROM NOTIFICATION4")
            finishWithCancel()
        }

    }

    /**
     * Passes the product under "extra_product_complete", the same key the PRODUCT_OFFERS branch
     * reads.
     */
    fun showAvailableSellers(productComplete: ProductComplete) {
        val fragment: Fragment = AvailableSellersFragment()
        val bundle: Bundle = Bundle()
        bundle.putParcelable("extra_product_complete", productComplete)
        fragment.setArguments(bundle)

        actionBar?.setTitle(activity.getString(R.string.pdv_mpg_page_title))
        fragmentManager
            .beginTransaction()
            .replace(contentFrameId, fragment)
            .addToBackStack(AvailableSellersFragment::class.java.name)
            .commitAllowingStateLoss()
    }

    /**
     * Serves the CATALOG, CATALOG_DEEP_LINK and SELLER_PAGE deep links and openCatalog; the bundle
     * becomes the fragment's arguments as given.
     */
    fun showCatalog(extras: Bundle) {
        val fragment: Fragment = ProdsCatalogFragment()
        fragment.setArguments(extras)

        fragmentManager
            .beginTransaction()
            .replace(contentFrameId, fragment)
            .addToBackStack(ProdsCatalogFragment::class.java.name)
            .commitAllowingStateLoss()
    }

    /**
     * Expects a "type::id" target. For "x::42", PAGE_TYPE becomes "x" and arg_id becomes "42". The
     * target must split into at least two pieces.
     */
    fun openCatalog(target: String) {
        val pieces: Array<String> = StringUtils.splitNonEmpty(target, "::")
        val type: String = pieces[0]
        val id: String = pieces[1]
        val bundle: Bundle = Bundle()
        bundle.putString("com.mobile.view.FragmentType", FragmentType.CATALOG.name)
        bundle.putString("PAGE_TYPE", type)
        bundle.putString("arg_id", id)
        showCatalog(bundle)
    }

    fun showCrossSell(
        crossSell: CrossSell,
        goToScreen: CrossSellDialogFragment.GoToScreen,
        screenRequester: CrossSellDialogFragment.ScreenRequester
    ) {
        // Both callbacks reach the dialog through newInstance. It is shown with a null tag, so
        // findFragmentByTag cannot find it later.
        val dialog: CrossSellDialogFragment =
            CrossSellDialogFragment.newInstance(crossSell, goToScreen, screenRequester)
        dialog.show(fragmentManager, null)
    }

    fun openLogin(requestCode: Int) {
        // The caller's requestCode comes back with the login activity's result.
        activity.startActivityForResult(GaltetiaAccountActivity.getInstance(activity), requestCode)
    }

    /** Opens a product page from a product card, with no sponsored data. */
    fun openProductPreview(preview: ProductPreview) = showProductDetails(preview, Bundle(), false)

    /**
     * Builds fresh arguments holding the preview and the isAppLink flag, then merges
     * sponsoredBundle over them. Because putAll runs last, a same-named key there wins; for
     * example, an "isAppLink" entry in sponsoredBundle overrides appLink.
     */
    fun showProductDetails(productPreview: ProductPreview, sponsoredBundle: Bundle, appLink: Boolean) {
        val bundle: Bundle = Bundle()
        bundle.putParcelable("productPreview", productPreview)
        bundle.putBoolean("isAppLink", appLink)
        val fragment: Fragment = PdvFragment()
        fragment.setArguments(bundle)

        if (!sponsoredBundle.isEmpty()) {
            fragment.arguments?.putAll(sponsoredBundle)
        }

        actionBar?.setTitle(R.string.details)
        fragmentManager.beginTransaction()
            .replace(contentFrameId, fragment)
            .addToBackStack(PdvFragment::class.java.name)
            .commitAllowingStateLoss()
    }

    /**
     * The host must be a ProductsActivity or the cast throws ClassCastException. popBackStack is
     * asynchronous, so the pop and the following replace are queued and run in that order. The new
     * product page then takes the place of the previous top entry.
     */
    fun reopenProductDetails(productPreview: ProductPreview) {
        val productsActivity: ProductsActivity = activity as ProductsActivity
        productsActivity.supportFragmentManager.popBackStack()

        openProductPreview(this, productPreview)

    }

    /**
     * Routes through handleDeepLink's CATALOG branch. "s::7" gives arg_id "7", while a target that
     * does not split into exactly two pieces leaves arg_id as an empty string.
     */
    fun openCatalogSeller(target: String) {
        val bundle: Bundle = Bundle()
        bundle.putString("com.mobile.view.FragmentType", FragmentType.CATALOG.name)
        val pieces: Array<String> = StringUtils.splitNonEmpty(target, "::")
        var id: String = ""
        if (pieces.size == 2) {
            id = pieces[1]
        }
        bundle.putString("arg_id", id)
        bundle.putString("PAGE_TYPE", "catalogseller")
        handleDeepLink(bundle)
    }

    /**
     * Going through handleDeepLink sets the feedback title and the PRODUCT_DETAIL_RATING tag, so a
     * second call pops back to the existing reviews screen.
     */
    fun showProductRating(productComplete: ProductComplete) {
        val bundle: Bundle = Bundle()
        bundle.putParcelable("com.mobile.view.Product", productComplete)
        bundle.putString("com.mobile.view.ProductSku", productComplete.getSku())
        bundle.putString("com.mobile.view.FragmentType", FragmentType.PRODUCT_DETAIL_RATING.name)
        handleDeepLink(bundle)
    }

    // Pops back to an already shown fragment with the same tag, otherwise replaces the content frame
    fun showFragment(fragment: Fragment, extrasOf: Bundle?) {
        // With no type in extras, every such fragment shares the base Fragment class name as its
        // tag.
        var requestedTag: String = (extrasOf?.getString("com.mobile.view.FragmentType")) ?: Fragment::class.java.name
        val fragmentManager: FragmentManager = fragmentManager
        // If a fragment already holds the tag, the back stack is popped immediately, inclusive of
        // the entry named with that tag, and the passed fragment is not used.
        val existinTag: Fragment? = fragmentManager.findFragmentByTag(requestedTag)
        Logger2.logStackTrace()
        if (existinTag != null) {
            fragmentManager.popBackStackImmediate(requestedTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {

            var previousTag: String? = null
            // The class name of the fragment now in the frame is handed with the transaction to
            // FragmentTransactionHelper.addToBackStack; it is null when the frame is empty.
            val existingFragment: Fragment? = fragmentManager.findFragmentById(contentFrameId)
            if (existingFragment != null) {
                previousTag = existingFragment.javaClass.name
            }

            // Without extras the fragment keeps whatever arguments it already had.
            if(extrasOf != null) {
                fragment.arguments = extrasOf
            }

            Logger2.logStackTrace()
            val ft: FragmentTransaction = fragmentManager
                .beginTransaction()
                .replace(contentFrameId, fragment, requestedTag)
            FragmentTransactionHelper.addToBackStack(ft, true, previousTag).commitAllowingStateLoss()
        }
    }

    /**
     * Opens a deep-link target from a screen. fromRedirect is handed on as feedbackWithAlert: a
     * target that a redirect answer named alerts when it can't be opened.
     */
    fun openDeepLink(target: String, fromRedirect: Boolean) = openDeepLink(this, target, fromRedirect)

    fun showVariations(parameters: VariationDialogFragmentParameters) {
        // Shown with a null tag, like the cross-sell dialog.
        val dialog: VariationDialogFragment = VariationDialogFragment.Factory.newInstance(parameters)
        dialog.show(fragmentManager, null)
    }

    //// static

    companion object {

        @JvmStatic
        fun openProductPreview(
            navigator: DeepLinkNavigator,
            preview: ProductPreview,
            extras: Bundle = Bundle())
        {
            // The default extras is an empty Bundle, which showProductDetails does not merge.
            navigator.showProductDetails(preview, extras, false)
        }

        @JvmStatic
        fun showRegionsCities(
            navigator: DeepLinkNavigator,
            value: RegionsCitiesDialogFragment.RegionsCitiesSearch,
            regionId: String? = null)
        {
            val dialog: RegionsCitiesDialogFragment = RegionsCitiesDialogFragment()

            val arguments: Bundle = Bundle()
            arguments.putSerializable("regionsCitiesKey", value)
            // selectedIdKey is always stored as null; regionIdKey is also null when regionId is
            // omitted.
            arguments.putString("selectedIdKey", null)
            arguments.putString("regionIdKey", regionId)
            dialog.setArguments(arguments)

            dialog.show(navigator.fragmentManager, null)
        }

        /**
         * Acts only when the target splits into exactly two pieces: "x::42" gives type "x" and
         * value "42", and the type is mapped to a FragmentType. Any other shape is silently
         * ignored. feedbackWithAlert defaults to true and cancelCart to false, and both pass
         * unchanged to the other DeepLinkNavigator.
         */
        @JvmStatic
        fun openDeepLink(navigator: DeepLinkNavigator, target: String, feedbackWithAlert: Boolean = true, cancelCart: Boolean = false) {
            val splits = StringUtils.splitNonEmpty(target, "::")
            if (splits.size == 2) {
                val type: String = splits[0]
                val value: String = splits[1]

                val fragmentType: FragmentType = AppUtils.toFragmentType(type)
                com.mobile.deeplinks.DeepLinkNavigator.navigate(navigator.activity, fragmentType, value, type, "", TeaserGroupType.UNKNOWN, null, feedbackWithAlert, cancelCart)
            }
        }
    }

}
