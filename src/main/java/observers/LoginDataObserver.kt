package observers

import androidx.lifecycle.Observer
import com.mobile.authenticator.Authenticator
import com.mobile.newFramework.objects.login.CustomerEntity
import com.mobile.shop.account.AccountFragment

/**
 * Account tab (kind 1): when the signed-in customer or the session changes, the loading view goes
 * and the rows that depend on the session are refreshed. The refresh itself re-posts the customer,
 * so an unchanged pair refreshes nothing. On logout the customer turns null before the session is
 * cleared, and the null that follows the cleared session refreshes the rows once more.
 */
class LoginDataObserver(private val fragment: AccountFragment, private val kind: Int) : Observer<CustomerEntity?> {
    private var seen: Pair<CustomerEntity?, Boolean>? = null

    override fun onChanged(value: CustomerEntity?) {
        val now = value to Authenticator.getInstance().isLoggedIn()
        if (now == seen) return
        seen = now
        fragment.hideLoading()
        fragment.refreshSessionState()
    }
}
