package hexcodec

import com.mobile.jdomain.repository.closeaccount.CloseAccountRepository

/**
 * Gives the account view model the repository that closes the signed-in account.
 */
class DeleteAccountDeletedCallbackUseCase(val repository: CloseAccountRepository)
