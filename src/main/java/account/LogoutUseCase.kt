package account

import app.auth.AuthRepository2
import com.mobile.jdomain.repository.jumiaaccount.GaltetiaAccountRepository

class LogoutUseCase(galtetiaAccountRepository: GaltetiaAccountRepository){
    /**
     * This assignment compiles only because GaltetiaAccountRepository is a subtype of
     * AuthRepository2.
     */
    private val repository: AuthRepository2 = galtetiaAccountRepository

    companion object{
        var instance: LogoutUseCase? = null
    }


    suspend fun logout(){
        repository.submitLogoutCallback()
    }
}
