/*
 * Applies a loaded product screen to the fragment: fills the adapter with product, CMS blocks and
 * bundle flag, binds the two footer buttons on first use, shows the footer instead of its
 * skeleton, then sends tracking and requests recently viewed items.
 */
package com.mobile.products.details

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.mobile.tracking.TrackingPage
import com.zando.android.app.R
import app.databinding.FooterButtonsBinding
import app.productdetails.ProductDetailsAdapter

internal suspend fun configureViewStateEventBlock(
    event: ProductDetailsEvent, fragment: PdvFragment
) {
    // Callers must pass a ProductCompleteScreen; any other event makes this cast throw.
    val productComplete = (event as ProductDetailsEvent.ProductCompleteScreen).productComplete
    fragment.productId = productComplete.sku
    val cmsBlocks = event.liveChatConfig
    (fragment.binding.recyclerView.adapter as? ProductDetailsAdapter)?.let {
        // A missing lifecycle value counts as false, so no bundle is marked selected.
        val loadingBundleProduct = fragment.viewModel.lifecycleState.getValue() ?: false
        it.isLoading = false
        // Null CMS blocks leave the adapter's earlier blocks in place.
        cmsBlocks?.let { cmsBlocks -> it.cmsBlocks = cmsBlocks }
        it.productComplete = productComplete
        it.bundleSelected = loadingBundleProduct
        it.notifyDataSetChanged()
    }
    val footerButtons = fragment.binding.footerButtons
    // Inflate the two-button footer only once and bind its buttons
    if (footerButtons.binding == null) {
        LayoutInflater.from(footerButtons.context).inflate(R.layout.footer_two_buttons_view, footerButtons)
        // Records which lookup failed: if btnCta is absent it stays btnCta; otherwise it becomes
        // btnHome before that lookup, so the error names the right view.
        var missingId = R.id.btnCta
        val btnCta = ViewBindings.findChildViewById<AppCompatImageView>(footerButtons, R.id.btnCta)
        val btnHome = btnCta?.let {
            missingId = R.id.btnHome
            ViewBindings.findChildViewById<AppCompatImageView>(footerButtons, R.id.btnHome)
        }
        if (btnCta == null || btnHome == null) {
            throw NullPointerException(
                "Missing required view with ID: " + footerButtons.resources.getResourceName(missingId)
            )
        }
        footerButtons.binding = FooterButtonsBinding(footerButtons, btnCta, btnHome)
    }
    fragment.binding.footerContainer.isVisible = true
    fragment.configureFooterContainerState(productComplete)
    fragment.binding.skeletonFooterContainer.root.isVisible = false
    fragment.appTracker.productDetailView(productComplete)
    fragment.appTracker.trackProduct(productComplete)
    fragment.appTracker.trackProductDetailOnLoadResponse(productComplete, "")
    // With a null sku, page, app-link and sponsored tracking are all skipped.
    productComplete.sku?.let {
        fragment.appTracker.trackCurrentPage(
            "Product",
            if (!productComplete.hasOffers() && !productComplete.hasVariations()) "Product" else "Product MPG", it,
            productComplete.hasCPRPromotions()
        )

        // Clearing the flag means the app-link page view is tracked once per opening.
        if (fragment.isAppLink && fragment.openedFromAppLink) {
            fragment.appTracker.trackPage(TrackingPage.PRODUCT_DETAIL)
            fragment.openedFromAppLink = false
        }
        fragment.trackSponsoredProduct()
    }
    fragment.viewModel.handleAction(ProductDetailsAction.FetchRecentlyView(productComplete.sku))
}
