/*
 * Reports search events to the shared AppTracker under the Search category. A suggestion is first
 * checked for an e-mail query, then mapped by its type to a SearchActions value and a label, and
 * is then sent through the query-and-action overload.
 */
package com.mobile.tracking.gtm.modules

import androidx.core.util.PatternsCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.mobile.newFramework.objects.search.SearchSuggestion
import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.gtm.interfaces.IShop

object TrackingShop : IShop {

    private var firebase: FirebaseAnalytics? = null

    fun init(firebase: FirebaseAnalytics) {
        this.firebase = firebase
    }

    override fun onClearSearchQuery() {
        AppTracker.getInstance().trackGenericGaltetiaEvent("Search", SearchActions.CLEAR_SEARCH.action)
    }

    override fun searchHits(query: String, action: SearchActions) {
        AppTracker.getInstance().trackGenericGaltetiaEvent("Search", action.action, query)
    }

    override fun searchHits(searchSuggestion: SearchSuggestion) {
        val query = searchSuggestion.query

        // Never send a typed e-mail address to analytics
        query?.run {
            // matches() needs the whole query to be an address, so text that only contains one is
            // kept. A match overwrites the query on the caller's own suggestion object.
            if (PatternsCompat.EMAIL_ADDRESS.matcher(this).matches()) {
                searchSuggestion.query = REDACTED_EMAIL
            }
        }

        trackSearchHits(searchSuggestion)
    }

    enum class SearchActions(val action:String){
        SUBMIT_CTA("SubmitCTA"),
        SUGGESTED_CATEGORY("SuggestedCategory"),
        SUGGESTED_SKU("SuggestedSKU"),
        SUGGESTED_EXPRESS_SKU("SuggestedExpressSKU"),
        SEE_ALL("SeeAll"),
        SUGGESTED_ENTITY("SuggestedEntity"),
        AUTO_COMPLETE_SUGGESTION("AutocompleteSuggestion"),
        CLEAR_SEARCH("ClearSearch"),
    }

    private fun trackSearchHits(searchSuggestion: SearchSuggestion){
        var query = searchSuggestion.query
        val type = searchSuggestion.type
        // Types 1 and 4 and any other unlisted type all map to SUBMIT_CTA.
        val action = when (type) {
            1 -> SearchActions.SUBMIT_CTA
            2 -> SearchActions.SUGGESTED_ENTITY
            3 -> SearchActions.AUTO_COMPLETE_SUGGESTION
            4 -> SearchActions.SUBMIT_CTA
            else -> SearchActions.SUBMIT_CTA
        }
        // For types 2 and 3 the label is the suggestion's result instead of its query.
        if(searchSuggestion.type == 2 || searchSuggestion.type == 3){
            query = searchSuggestion.result
        }
        // A null label is sent as an empty string.
        this.searchHits(query.orEmpty(),action)
    }

    const val REDACTED_EMAIL = "[redacted email]"
}
