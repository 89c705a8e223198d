/*
 * Observes a value and acts on a target chosen by kind. Kind 0 hides the soft keyboard for the
 * emitted view's window. Any other kind expects a pair and posts the region and the city, each
 * only when non-null, into the fragment's view model.
 */
package app.observers2

import android.util.Pair
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.checkout.ui.KeyboardUtils
import com.mobile.newFramework.objects.checkout.City
import com.mobile.newFramework.objects.checkout.Region
import com.mobile.view.checkout.selectpickupstation.cityregion.SelectRalreTixRegionCityFragment

class KeyboardObserver(private val target: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(input: Any?) {
        when(kind){
            0->{
                val activity = target as FragmentActivity
                // A null view leaves the keyboard as it is.
                val view = input as View?
                view?.let { KeyboardUtils.hideKeyboard(activity, it.windowToken) }
            }

            else->{
                val fragment = target as SelectRalreTixRegionCityFragment
                val pair = input as Pair<Any?, Any?>
                val regionViewModel = fragment.viewModelRalreTix
                (pair.first as Region?)?.let {
                    // postValue hands the value over asynchronously, so observers see it on a
                    // later main-thread pass.
                    regionViewModel.region.postValue(it)
                }

                val cityViewModel = fragment.viewModelRalreTix
                (pair.second as City?)?.let {
                    cityViewModel.city.postValue(it)
                }
            }
        }
    }
}
