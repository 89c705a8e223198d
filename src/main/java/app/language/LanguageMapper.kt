package app.language

import valsadex.LanguageDTO
import com.mobile.newFramework.objects.configs.Language
import com.mobile.newFramework.objects.configs.Languages

object LanguageMapper {
    @JvmStatic
    fun toLanguages(list: List<LanguageDTO>?): Languages {
        val mutableList = mutableListOf<Language>()

        // A null list gives an empty Languages. Entries keep their input order, and each one gets
        // a fresh Language.
        list?.forEach {
            val item = Language()

            item.langCode = it.languageCode
            item.langName = it.languageName
            item.isDefault = it.isDefault
            item.isSelected = it.isSelected

            // Add tha language
            mutableList.add(item)
        }

        return Languages(mutableList)
    }
}

/** The mapping above in the extension form that the use cases call. */
fun List<LanguageDTO>?.toLanguages(): Languages = LanguageMapper.toLanguages(this)
