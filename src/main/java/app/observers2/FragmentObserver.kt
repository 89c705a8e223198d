/*
 * Reacts to a LiveData change in one of two fragments, chosen by kind. Kind 0 passes the resource
 * to the login activity's warning message. Any other kind pops the back stack of the region and
 * city fragment, ignoring the value.
 */
package app.observers2

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.mobile.login.LoginActivity
import com.mobile.login.signin.SignInFragment
import com.mobile.repository.Resource
import com.mobile.view.checkout.selectpickupstation.cityregion.SelectRalreTixRegionCityFragment

class FragmentObserver(private val fragment: Fragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(input: Any?) {
        when(kind){
            0->{
                val fragment = fragment as SignInFragment
                // The host activity is cast to LoginActivity, so this kind works only inside that
                // activity.
                val resource = input as Resource<*>?
                fragment.activity?.let { activity ->(activity as LoginActivity).setWarningMessage(resource) }
            }

            else->{
                val fragment = fragment as SelectRalreTixRegionCityFragment
                // Nothing happens while the fragment has no navController.
                fragment.navController?.let { it.fragmentManager.popBackStack() }
            }
        }
    }

}
