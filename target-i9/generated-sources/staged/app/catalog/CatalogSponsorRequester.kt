package app.catalog

import android.content.ContentValues
import com.mobile.domain.model.productsmodule.components.ActiveFilters
import valsadex.SponsoredContentDTO

/**
 * Indicating the requester info to fetch the sponsored ads.
 */
data class CatalogSponsorRequester(
    val queryValues: ContentValues,
    var sponsoredContent: SponsoredContentDTO?
) {
    /**
     * From the given active filters, add their values to query params.
     *
     * @param activeFilters ActiveFilters?
     */
    fun applyFilters(activeFilters: ActiveFilters?){
        // Null filters add nothing; a code already in the query keeps its value.
        activeFilters?.filters?.forEach {
            if(!queryValues.containsKey(it.code))
                queryValues.put(it.code, it.name)
        }
    }

    /**
     * Populate Tracking params to the query values.
     *
     * @param identifier String?
     * @param uiSponsoredContent SponsoredContentDTO?
     * @param activeFilters ActiveFilters?
     * @param pageId String?
     */
    fun populateTrackingParams(
        identifier: String?,
        uiSponsoredContent: SponsoredContentDTO?,
        activeFilters: ActiveFilters?,
        pageId: String?)
    {
        // Stored even when identifier is null.
        queryValues.put("user_identifier", identifier)
        sponsoredContent = uiSponsoredContent

        val category = queryValues.getAsString("category")
        // Category pages get category tracking plus filters, and the page id only if non-empty.
        if(category.isNullOrEmpty().not()) {
            queryValues.put("page_type", "category")
            queryValues.put("sponsored_category", category)
            applyFilters(activeFilters)
            if(pageId.isNullOrEmpty().not())
                queryValues.put("page_identifier", pageId)
        }

        val query = queryValues.getAsString("q")
        // Runs after the category block, so with both keys present page_type becomes "search" and
        // page_identifier becomes the query.
        if(query.isNullOrEmpty().not()) {
            queryValues.put("page_type", "search")
            queryValues.put("page_identifier", query)
            applyFilters(activeFilters)
        }

    }

    /**
     * Return true if campaign can be set true
     *
     * @return Boolean
     */
    fun isSponsored(): Boolean{
        // A non-empty mlp or seller value disables sponsorship before category or query are
        // checked.
        queryValues.getAsString("mlp")?.let { if(it.isNullOrEmpty().not()) return false }
        queryValues.getAsString("seller")?.let { if(it.isNullOrEmpty().not()) return false }

        // Category is checked before the search query; either needs its matching flag set.
        queryValues.getAsString("category")?.let {
            if(it.isNullOrEmpty().not() && sponsoredContent?.isCatalogEnabled == true)
                return true }
        queryValues.getAsString("q")?.let {
            if(it.isNullOrEmpty().not() && sponsoredContent?.isSearchEnabled == true)
                return true }

        return false
    }


}
