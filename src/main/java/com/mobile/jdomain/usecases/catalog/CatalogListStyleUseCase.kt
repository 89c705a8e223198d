/*
 * Reads or writes the boolean catalog list-style preference in AigDataStore, picking the operation
 * from an action string; the value argument is used only by the set action.
 */
package com.mobile.jdomain.usecases.catalog

import com.mobile.newFramework.utils.prefs.AigDataStore
import kotlinx.coroutines.flow.firstOrNull

class ListStyleUseCase(private val aigDataStore: AigDataStore) {

    /**
     * Any unrecognised action touches no storage and returns true, the same result as a successful
     * set.
     */
    suspend operator fun invoke(action: String, value: Boolean): Boolean {
        return when (action) {
            "action_set" -> {
                aigDataStore.saveData(key = AigDataStore.PreferencesKeys.CATALOG_LIST_STYLE, value = value)
                true
            }
            "action_get" -> {
                // Only the first stored emission is read; an empty flow or a null value reads as
                // false.
                aigDataStore.getData(key = AigDataStore.PreferencesKeys.CATALOG_LIST_STYLE).firstOrNull() ?: false
            }
            else -> true
        }
    }
}
