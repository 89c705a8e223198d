package com.mobile.newFramework.objects.configs

/**
 * A shop's languages, with the one the customer selected or, failing that, the shop's default.
 */
class Languages(val languages: MutableList<Language> = mutableListOf()) {

    val selectedOrDefaultLanguage: Language?
        get() = languages.firstOrNull { it.isSelected } ?: languages.firstOrNull { it.isDefault }

    /** Marks the language with [langCode] as the only selected one. */
    fun setSelected(langCode: String) {
        languages.forEach { it.isSelected = it.langCode == langCode }
    }
}
