/*
 * Supplies a LanguagesRepository to whoever holds an implementation of this.
 */
package app.languages

import com.mobile.jdomain.repository.tallevik.languages.LanguagesRepository

interface LanguagesRepositoryProvider {
    fun getLanguagesRepository(): LanguagesRepository
}
