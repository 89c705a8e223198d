package bn

import androidx.lifecycle.Observer
import app.cookies.SearchSuggestionAdapter
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.search.SearchSuggestions
import com.mobile.shop.search.SearchFragment

/**
 * Shows the search screen's suggestions (kind 0): each successful result replaces the list. A
 * result for an empty query is the recent-search history and is shown as such.
 */
class SearchResultsObserver(private val fragment: SearchFragment, private val kind: Int) : Observer<Resource<SearchSuggestions>> {
    override fun onChanged(value: Resource<SearchSuggestions>) {
        if (kind != 0 || !value.isSuccess()) return
        val results = value.data
        fragment.binding.recyclerView.adapter =
            SearchSuggestionAdapter(results?.suggestions, results?.query.isNullOrEmpty()).apply { listener = fragment }
    }
}
