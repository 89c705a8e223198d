package hexcodec

import com.mobile.jdomain.repository.usersession.UserSessionRepository

/**
 * Gives the JPay screen the session repository, which signs a web address with a nonce of the
 * signed-in account.
 */
class GaltetiaAccountNonceUseCase(val userSessionRepository: UserSessionRepository)
