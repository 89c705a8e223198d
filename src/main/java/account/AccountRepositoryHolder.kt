/*
 * Wraps the given AuthRepository2 and exposes it unchanged as repository.
 */
package account

import app.auth.AuthRepository2

class AccountRepositoryHolder constructor(galtetiaAccountRepository: AuthRepository2) {
    val repository : AuthRepository2= galtetiaAccountRepository
}
