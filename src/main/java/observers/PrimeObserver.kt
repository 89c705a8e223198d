package observers

import androidx.lifecycle.Observer
import com.mobile.shop.account.AccountFragment

/**
 * Account tab (kind 1): when the membership text of the configuration changes, the membership
 * row is bound again.
 */
class PrimeObserver(private val fragment: AccountFragment, private val kind: Int) : Observer<String?> {
    override fun onChanged(value: String?) {
        fragment.binding.invalidateAll()
    }
}
