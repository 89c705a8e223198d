package observers

import androidx.lifecycle.Observer
import app.observers4.StateObserver
import com.mobile.shop.account.AccountFragment

/**
 * Account tab (kind 1): the membership text of the configuration goes to the membership row, as
 * the merged StateObserver's kind 1 binds it (shown with its label, hidden when there is none).
 */
class PrimeObserver(fragment: AccountFragment, kind: Int) : Observer<String?> {
    private val row = StateObserver(fragment, kind)

    override fun onChanged(value: String?) = row.onChanged(value)
}
