package splash

import app.livedata.SingleEventLiveData
import com.mobile.splash.SplashAction
import com.mobile.splash.SplashState

interface SplashScreenView {

    /**
     * Observers must handle a null SplashState.
     */
    fun getSplashState(): SingleEventLiveData<SplashState?>

    /**
     * Only InitStartupConfig actions are accepted.
     */
    fun dispatchAction(action: SplashAction.InitStartupConfig)
}
