package language

import androidx.fragment.app.Fragment
import com.mobile.repository.TalleVikRepositoryHandler
import com.mobile.view.fragments.BaseActivityMVVM
import countryinfo.CountryLanguageInfo

/**
 * Runs after a language was picked on the Help tab (the picked one is already marked selected in
 * the country's languages): stores the languages and restarts the app in that language.
 */
class LanguageSelectionCallback(
    private val countryInfo: CountryLanguageInfo?,
    private val fragment: Fragment
) : () -> Unit {

    override fun invoke() {
        val languages = countryInfo?.languages ?: return
        val activity = fragment.activity as? BaseActivityMVVM ?: return
        TalleVikRepositoryHandler.saveSelectedLanguageAndRestart(activity, languages)
    }
}
