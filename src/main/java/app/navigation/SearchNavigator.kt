/*
 * Opens the destination of a chosen search suggestion from a FragmentActivity. Types 2 and 3 go to
 * the deep-link navigator as a parsed "type::id" target, and type 1 starts a text search in
 * ProductsActivity. Any other type opens nothing, and the activity can be finished afterwards in
 * every case.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.analytics.Logger2
import app.analytics.StringUtils
import app.util.AppUtils
import com.mobile.controllers.fragments.FragmentType
import com.mobile.newFramework.objects.search.SearchSuggestion
import com.mobile.products.ProductsActivity

class SearchNavigator(val activity: FragmentActivity) {

    //// core

    fun navigate(searchSuggestion: SearchSuggestion, finish: Boolean) {
        Logger2.logWarning("SEARCH COMPONENT: GOTO " + searchSuggestion.target)

        val targets: Array<String> = StringUtils.splitNonEmpty(searchSuggestion.target, "::")

        // For types 2 and 3 the target must split into at least two pieces. The suggestion's
        // result, or an empty string when it is null, goes on as the search query.
        if (searchSuggestion.type == 2 || searchSuggestion.type == 3) {

            val type: String = targets[0]
            val id: String = targets[1]
            val fragmentType: FragmentType = AppUtils.toFragmentType(type)
            val searchQuery: String = searchSuggestion.result.orEmpty()
            com.mobile.deeplinks.DeepLinkNavigator.navigateWithDefaults(this.activity, fragmentType, id, type, searchQuery, null, searchSuggestion)

        } else if (searchSuggestion.type == 1) {

            val bundle: Bundle = Bundle()
            bundle.putString("com.mobile.view.FragmentType", FragmentType.CATALOG.name)
            bundle.putString("com.mobile.view.SearchStr", searchSuggestion.result)
            bundle.putString("LAST_SEARCH_QUERY_EXTRA", searchSuggestion.result)

            val intent: Intent = Intent().putExtras(bundle)
            Logger2.logStackTrace()
            val context: Context = activity.getApplicationContext()
            val clonedIntent: Intent = intent.clone() as Intent
            clonedIntent.setClass(context, ProductsActivity::class.java)
            // setFlags replaces any existing flags with FLAG_ACTIVITY_CLEAR_TOP, and the result
            // returns under request code 4.
            clonedIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivityForResult(clonedIntent, 4)

        }

        // Runs after either start call, and also when the type matched neither branch.
        if (finish) {
            activity.finish()
        }
    }
}
