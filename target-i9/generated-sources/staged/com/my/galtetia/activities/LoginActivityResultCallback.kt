package com.my.galtetia.activities

import com.my.galtetia.core.MyGaltetia
import com.my.galtetia.core.configuration.PROMPT
import com.my.galtetia.core.helper.SimpleCallBack

import net.openid.appauth.AuthorizationException

class LoginActivityResultCallback(
    private val ex: AuthorizationException?,
    private val activity: LoginActivity
) : SimpleCallBack {

    /**
     * Every branch posts to the UI thread, so this may be called from any thread. A null exception
     * simply closes the login screen.
     */
    override fun finish() {
        ex?.let {
            when (it.code) {
                // Error code 1008 restarts the authorization with a consent prompt
                1008 -> {
                    activity.runOnUiThread {
                        restartAuthorization(activity)
                    }
                }
                else -> {
                    activity.runOnUiThread {
                        finishActivity(activity)
                    }
                }
            }
        } ?: run {
            activity.runOnUiThread {
                finishActivity(activity)
            }
        }
    }

    companion object {
        private fun finishActivity(activity: LoginActivity) {
            activity.finish()
        }

        /**
         * The login screen closes first. A new consent-prompt authorization starts only when the
         * whole service and callback chain is non-null. Otherwise the flow just ends.
         */
        private fun restartAuthorization(
            activity: LoginActivity
        ) {
            activity.finish()
            if (activity.serviceLocator != null && activity.serviceLocator?.myAuthorizaticationService != null
                && activity.serviceLocator?.myAuthorizaticationService?.authorizationCallBack != null
            ) {
                MyGaltetia.authorization.startAuthorization(
                    "",
                    activity.serviceLocator?.myAuthorizaticationService?.authorizationCallBack!!,
                    PROMPT.CONSENT
                )
            }
        }
    }
}
