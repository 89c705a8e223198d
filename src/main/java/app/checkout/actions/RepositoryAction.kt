/*
 * Wraps one of four repositories with an integer tag set by whichever constructor is used, and
 * execute() picks its branch from that tag.
 */
package app.checkout.actions

import com.mobile.jdomain.repository.jcheckout.shipping.CheckoutShippingRepository
import com.mobile.jdomain.repository.pickup.PickupRepository
import com.mobile.jdomain.repository.sponsoredcontent.SponsoredProductsRepository
import com.mobile.jdomain.repository.vouchers.VouchersRepository
import productflow.ProductFlowApi
import app.vouchers.VoucherSource

class RepositoryAction {
    /**
     * Tag fixed per constructor: 0 sponsored products, 1 checkout shipping, 2 pickup, 3 vouchers.
     */
    val kind: Int
    val deps: Any

    internal constructor(deps: VouchersRepository) { kind = 3; this.deps = deps }
    constructor(deps: PickupRepository) { kind = 2; this.deps = deps }
    constructor(deps: CheckoutShippingRepository) { kind = 1; this.deps = deps }
    constructor(deps: SponsoredProductsRepository) { kind = 0; this.deps = deps }

    // Kind 2 loads through the pickup source; every other kind removes the voucher.
    suspend fun execute(): Any? = when (kind) {
        2 -> (deps as ProductFlowApi).fetchAll()
        else -> (deps as VoucherSource).removeVoucher()
    }
}
