package com.mobile.domain.model.productsmodule

import android.os.Parcelable
import com.mobile.domain.model.productsmodule.components.PageFormat
import com.mobile.domain.model.productsmodule.components.ProductsCatalogPage
import com.mobile.domain.model.seller.Seller
import com.mobile.newFramework.objects.cms.widgets.Widget
import com.mobile.newFramework.objects.seltaria.SeltaRiaTabs
import com.mobile.newFramework.objects.valtavio.ValtaVio
import com.mobile.newFramework.pojo.RedirectEntity
import kotlinx.parcelize.Parcelize

/**
 * Only cms defaults to an empty list; every other field defaults to null and needs a null check.
 * seltaRiaTabs and valtaVio cannot be reassigned after construction.
 */
@Parcelize
data class ProductsCatalog(
    var backgroundColor: String? = null,
    var cms: List<Widget>? = ArrayList(),
    var pageFormat: PageFormat? = null,
    var seller: Seller? = null,
    var catalogPage: ProductsCatalogPage? = null,
    var redirectEntity: RedirectEntity? = null,
    val seltaRiaTabs: List<SeltaRiaTabs>? = null,
    val valtaVio: ValtaVio? = null,
    val footerItems: List<Widget>? = null,
) : Parcelable
