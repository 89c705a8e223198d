/*
 * Declares a filter store: options and values are saved and read by identifier, actions go in
 * through setFilterAction, and the resulting states come out through getFilterEvents.
 */
package app.filters

import android.content.ContentValues
import androidx.lifecycle.MediatorLiveData
import com.mobile.filtersmodule.FilterEvent
import com.mobile.filtersmodule.FilterState
import com.mobile.newFramework.objects.filtersmodule.types.FilterOptions

interface FilterRepository {

    fun saveFilters(identifier: String, options: ArrayList<FilterOptions?>)

    fun getFilterEvents(): MediatorLiveData<FilterState>

    fun setFilterAction(action: FilterEvent)

    fun getFilterOptions(identifier: String): List<FilterOptions>

    fun getFilterValue(identifier: String): String?

    fun toContentValues(): ContentValues?

}
