/*
 * Gson maps one voucher page reply onto this class: page format, voucher list, pagination totals,
 * widget sections and tab labels.
 */
package com.mobile.newFramework.objects.vouchers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.components.PageFormat
import com.mobile.newFramework.objects.common.PaginationTotalItems
import com.mobile.newFramework.objects.common.WidgetSection

/**
 * Every field is nullable with a null default, so a reply missing any key still parses and callers
 * must null-check each list.
 */
data class VoucherResponse(
    @Expose
    @SerializedName("page")
    val page: PageFormat? = null,

    @Expose
    @SerializedName("vouchers")
    val vouchers: List<VouchersItem>? = null,

    @Expose
    @SerializedName("pagination")
    val paginationInfo: PaginationTotalItems? = null,

    @Expose
    @SerializedName("sections")
    val sections: List<WidgetSection>? = null,

    @Expose
    @SerializedName("tabs")
    val voucherTabs: List<VoucherTabs>? = null

)
