package summary

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.mobile.repository.Resource
import com.mobile.view.fragments.BaseActivityMVVM

/**
 * Shows the answer of a checkout step sent from a fragment (its message, or why it failed) as a
 * warning on the fragment's screen. The pickup station list passes kind 2, the only kind in use.
 */
class SummaryObserver(private val fragment: Fragment, private val kind: Int) : Observer<Resource<*>?> {

    override fun onChanged(value: Resource<*>?) {
        // No warning while the fragment is detached
        (fragment.activity as? BaseActivityMVVM)?.setWarningMessage(value)
    }
}
