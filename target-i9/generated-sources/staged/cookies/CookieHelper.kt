package cookies

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.mobile.newFramework.objects.configs.Languages
import com.zando.android.app.R

/**
 * Asks for the shop language after a country is picked.
 */
object CookieHelper {

    /**
     * Shows the language choice when the country offers more than one language. The picked one is
     * marked selected in languages before onLanguageChosen runs. Returns false, and shows nothing,
     * for a country with one language or none.
     */
    fun showIfNeeded(fragment: Fragment, languages: Languages?, onLanguageChosen: () -> Unit): Boolean {
        val options = languages?.languages?.filterNotNull().orEmpty()
        if (options.size < 2) return false
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.language)
            .setItems(options.map { it.langName.orEmpty() }.toTypedArray()) { _, which ->
                options.forEachIndexed { index, language -> language.isSelected = index == which }
                onLanguageChosen()
            }
            .show()
        return true
    }
}
