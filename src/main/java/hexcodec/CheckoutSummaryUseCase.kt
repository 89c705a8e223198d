package hexcodec

import com.mobile.jdomain.repository.jcheckout.summary.CheckoutSummaryRepository

/**
 * Loads the checkout summary for the summary screen through its repository.
 */
class CheckoutSummaryUseCase(@JvmField val repository: CheckoutSummaryRepository)
