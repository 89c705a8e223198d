/*
 * Turns forgot-password results into messages shown by the hosting LoginActivity.
 */
package forgotpassword

import androidx.lifecycle.Observer
import com.mobile.login.LoginActivity
import com.mobile.login.forgotpassword.ForgotPasswordFragment
import com.mobile.repository.Resource
import com.mobile.utils.ui.WarningMessage

class ForgotPasswordObserver(private val fragment: ForgotPasswordFragment) : Observer<Resource<*>?> {
    override fun onChanged(value: Resource<*>?) {
        if (value != null) {
            // The nullable cast gives null when the fragment is detached, and nothing is shown
            // then.
            val loginActivity = fragment.activity as LoginActivity?
            if (loginActivity != null) {
                when {
                    // A success without a message, or any other status, shows nothing. An error
                    // passes the whole Resource on.
                    value.status === Resource.Status.SUCCESS && value.message != null -> loginActivity.setWarningMessage(
                        WarningMessage(
                            value.message!!,
                            WarningMessage.Type.SUCCESS
                        )
                    )
                    value.status === Resource.Status.ERROR -> loginActivity.setWarningMessage(value)
                }
            }
        }
    }
}
