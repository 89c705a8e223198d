package observers

import androidx.lifecycle.Observer
import com.mobile.newFramework.objects.login.CustomerEntity
import com.mobile.shop.account.AccountFragment

/**
 * Account tab (kind 1): when the signed-in customer changes, the loading view goes and the rows
 * that depend on the session are refreshed.
 */
class LoginDataObserver(private val fragment: AccountFragment, private val kind: Int) : Observer<CustomerEntity?> {
    override fun onChanged(value: CustomerEntity?) {
        fragment.hideLoading()
        fragment.refreshSessionState()
    }
}
