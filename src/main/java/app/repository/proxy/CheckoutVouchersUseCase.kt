package app.repository.proxy

import com.mobile.jdomain.repository.jcheckout.vouchers.CheckoutVouchersRepository

/**
 * Applies and removes the checkout voucher through its repository.
 */
class CheckoutVouchersUseCase(@JvmField val repository: CheckoutVouchersRepository)
