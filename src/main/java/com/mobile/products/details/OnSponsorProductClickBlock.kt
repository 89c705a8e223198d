/*
 * Handles a sponsored product tap: sends its click-tracking URL if any, saves the sponsored hash
 * and referrer on the fragment, then opens a product preview flagged as sponsored.
 */
package com.mobile.products.details

import android.os.Bundle
import app.navigation.DeepLinkNavigator
import com.mobile.jdb.MallDatabase
import com.mobile.jdomain.repository.tallevik.sponsoredcontent.SponsoredContentRepository
import com.mobile.newFramework.objects.product.pojo.ProductSponsored

internal suspend fun onSponsorProductClickBlock(
    sponsorProduct: ProductSponsored?, fragment: PdvFragment,
    referrerUrl: String
) {
    sponsorProduct?.sponsoredProductsInfo?.clickTrackingUrl?.let {
        fragment.viewModel.handleAction(ProductDetailsAction.ProductTrackingEvent.OnSponsoredProductClickTrack(it))
    }
    fragment.storeHash =
        SponsoredContentRepository.getInstance(MallDatabase.getInstance().sponsoredContentDao())
            .getSponsoredHash()
    fragment.referrerUrl = referrerUrl

    // Without a navigator nothing opens, though tracking and fields are already updated.
    fragment.navigator?.let {
        val preview = ProductPreview.fromProductRegular(sponsorProduct)
        val bundle = Bundle()

        bundle.putBoolean("sponsored_product", true)

        // With no referrer signal set, the preview's own sku serves as the signal.
        var signal: String = fragment.referrerSignal
        if (signal.isEmpty()) {
            signal = preview.sku
        }
        // Referral extras go in only when hash and referrer URL are both non-empty; otherwise the
        // bundle carries just the sponsored flag.
        if (fragment.storeHash.isNotEmpty() && fragment.referrerUrl.isNotEmpty()) {
            bundle.apply {
                putString("store_hash_extra", fragment.storeHash)
                putString("referrer_url_extra", fragment.referrerUrl)
                putString("referrer_signal_extra", signal)
                putString("referrer_page_type_extra", "product")
            }
        }
        DeepLinkNavigator.openProductPreview(
            it,
            preview,
            bundle
        )
    }
}
