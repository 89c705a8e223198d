package closeaccount

/**
 * The type the account screens know the close-account repository by; closing goes through
 * CloseAccountRepository.deleteAccountCallBack.
 */
interface CloseAccountRepositoryApi
