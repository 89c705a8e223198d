/*
 * Keeps the app's language list in a LanguageDao and reads it back, serving as a SettingsSource
 * and as a CoroutineScope tied to the given dispatcher. updateLanguages first marks one incoming
 * language as selected, then replaces every stored row unless the stored default code contains
 * "ZZ". getLanguageCode and hasLanguage read the selected language and fall back to the default.
 */
package com.mobile.jdomain.repository.tallevik.languages

import app.context.AppContextHolder
import valsadex.LanguageDTO
import com.mobile.newFramework.objects.configs.Language
import components.ComponentProvider
import app.dao.LanguageDao
import app.languages.LanguagesRepositoryProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import languages.SettingsSource
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class LanguagesRepository constructor(
    private val languagesDAO: LanguageDao,
    private val dispatcher: CoroutineDispatcher
) : SettingsSource, CoroutineScope {

    private val scope = CoroutineScope(dispatcher)

    companion object {
        private var instance: LanguagesRepository? = null

        @Deprecated("use hilt to inject LanguagesRepository where it needed")
        fun getInstance(): LanguagesRepository {
            // The second check inside the lock stops a caller that waited on it from fetching
            // another repository from the component provider once one is stored.
            return instance ?: synchronized(this) {
                instance ?: run {
                    val applicationContext = AppContextHolder.application.applicationContext

                    val languagesRepositoryProvider =
                        ComponentProvider.get(applicationContext, LanguagesRepositoryProvider::class.java)

                    languagesRepositoryProvider
                        .getLanguagesRepository()
                        .also {
                            instance = it
                        }
                }
            }
        }
    }

    /**
     * A null result from the DAO becomes an empty list.
     */
    override suspend fun getCountries(): List<LanguageDTO> = withContext(dispatcher) {
        languagesDAO.getAllLanguages() ?: emptyList()
    }

    override suspend fun updateLanguages(
        languages: List<Language>,
        currencyIso: String,
        persist: Boolean
    ) {
        // Unless the caller already marked its choice (persist), mark a language as selected: the
        // stored selection if one exists, otherwise the one matching the device locale and
        // country code.
        if (!persist) {
            if (languagesDAO.getSelectedLanguage() == null) {
                val language =
                    languages.firstOrNull { it?.langCode == "${Locale.getDefault().language}_$currencyIso" }
                language?.isSelected = true
            } else {
                // Matches the stored selection's code, so a reloaded list keeps the user's earlier
                // choice.
                val language =
                    languages.firstOrNull { it?.langCode == languagesDAO.getSelectedLanguage()?.languageCode }
                language?.isSelected = true
            }
        }

        // When the stored default code contains "ZZ", the rewrite is skipped and the existing rows
        // stay.
        if (!isNotZandoLanguageUpdate()) {
            return
        }

        // All rows are cleared first, so languages missing from the new list are dropped; a null
        // entry becomes a row with empty code and name.
        languagesDAO.deleteAll()
        languagesDAO.insertAll(languages.map {
            LanguageDTO(
                languageCode = it?.langCode ?: "",
                languageName = it?.langName ?: "",
                isSelected = it?.isSelected ?: false,
                isDefault = it?.isDefault ?: false
            )
        }.toTypedArray())
    }

    override suspend fun getLanguageCode(): String = withContext(dispatcher) {
        // If neither a selected nor a default language is stored, the result is an empty string.
        languagesDAO.getSelectedLanguage()?.languageCode?.let { return@withContext it }
        languagesDAO.getDefaultLanguage()?.languageCode ?: ""
    }

    suspend fun hasLanguage(): Boolean {
        if (languagesDAO.getDefaultLanguage() != null) return true
        return languagesDAO.getSelectedLanguage() != null
    }

    suspend fun isNotZandoLanguageUpdate(): Boolean {
        val languageCode = languagesDAO.getDefaultLanguage()?.languageCode
        // With no default stored, this is true.
        return !(languageCode != null && languageCode.contains("ZZ"))
    }

    /**
     * Coroutines launched from this repository run on the constructor's dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
