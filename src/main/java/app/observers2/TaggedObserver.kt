/*
 * Sends a value on to one of two targets, chosen by kind. Kind 0 hands a form resource to a
 * dynamic form binding. Any other kind opens a search suggestion through the search fragment's
 * navigator.
 */
package app.observers2

import androidx.lifecycle.Observer
import app.databinding.DynamicFormBinding2
import com.mobile.newFramework.objects.search.SearchSuggestion
import com.mobile.newFramework.forms.Form
import com.mobile.repository.Resource
import com.mobile.shop.search.SearchFragment

class TaggedObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(input: Any?) {
        when (kind) {
            0 -> {
                // A null resource is passed on to the binding as it is.
                val resource = input as Resource<Form>?
                (target as DynamicFormBinding2).setFormResource(resource)
            }
            else -> {
                val fragment = target as SearchFragment
                // Null is only reached when the navController exists; the forced unwrap then
                // throws on a null suggestion.
                val suggestion = input as SearchSuggestion?
                fragment.navController?.let { navigator ->
                    navigator.searchNavigator.navigate(suggestion!!, true)
                }
            }
        }
    }
}
