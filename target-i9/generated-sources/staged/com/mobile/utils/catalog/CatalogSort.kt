package com.mobile.utils.catalog

import androidx.annotation.StringRes
import com.zando.android.app.R

/**
 * The orders a catalog can be sorted in: path is the value of the catalog request's "sort"
 * parameter (empty for the shop's own order) and sortName the label of the sort dialog, which
 * lists the entries in this order.
 */
enum class CatalogSort(val path: String, @StringRes val sortName: Int) {
    DEFAULT("", R.string.sort_default),
    POPULARITY("popularity", R.string.sort_popularity),
    NEW_IN("newest", R.string.sort_new_in),
    PRICE_UP("lowest-price", R.string.sort_price_up),
    PRICE_DOWN("highest-price", R.string.sort_price_down);

    companion object {
        /** The sort whose request value is value, or null for an unknown value. */
        @JvmStatic
        fun fromSortValue(value: String?): CatalogSort? = values().firstOrNull { it.path == value }

        /** The sort named name (as in a link's "sort=" part), by request value or entry name. */
        @JvmStatic
        fun getByName(name: String?): CatalogSort? =
            fromSortValue(name) ?: values().firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
