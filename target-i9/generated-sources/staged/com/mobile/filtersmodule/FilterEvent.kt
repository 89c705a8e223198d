package com.mobile.filtersmodule

import android.content.ContentValues

/**
 * Below sealed classes describe all possible intents coming from UI
 */
sealed class FilterEvent {

    /**
     * Used by events without parameters
     */
    sealed class ParameterlessEvent : FilterEvent() {

        /**
         * Singleton object, so every Default event is the same instance and holds no state.
         */
        object Default : ParameterlessEvent()

    }

    /**
     * Syncs the value of a filter
     */
    data class SyncFilters(
        val id: String,
        val value: String
    ) : FilterEvent()

    /**
     * Fetches filters
     */
    data class FetchFilters(
        val values: ContentValues
    ) : FilterEvent()

    /**
     * Edits price filter
     */
    data class EditPriceFilter(
        val id: String,
        val minValue: Int,
        val maxValue: Int
    ) : FilterEvent()

    /**
     * Edits a single filter
     */
    data class EditSingleFilter(
        val id: String,
        val value: String,
        val isToRemove: Boolean
    ) : FilterEvent()

    /**
     * Resets all filters
     */
    data class ResetAllFilters(
        val initValues: ContentValues
    ) : FilterEvent()

    /**
     * Resets a single filter
     */
    data class ResetSingleFilter(
        val id: String
    ) : FilterEvent()

}
