package usecase

import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.stockreminder.StockReminderRepository
import com.mobile.stockreminder.StockReminderForm
import kotlinx.coroutines.flow.first

/**
 * Asks the shop to tell the customer when the chosen size is back in stock; returns the request's
 * outcome (success or error, never loading).
 */
class SubmitStockReminderUseCase(private val repository: StockReminderRepository) {

    suspend operator fun invoke(form: StockReminderForm): Resource<Void> =
        repository.submitStockReminder(form.skus?.firstOrNull().orEmpty(), form.name.orEmpty(), form.email)
            .first { !it.isLoading() }
}
