package usecase

import changepassworddomain.ChangePasswordDomainRepository

/**
 * Changes the customer's password through [repository].
 */
class ChangePasswordUseCase(val repository: ChangePasswordDomainRepository) {

    suspend operator fun invoke(params: Map<String, String>) = repository.changePassword(params)
}
