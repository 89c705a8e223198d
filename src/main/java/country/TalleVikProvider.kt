/*
 * Supplies the repository that holds the selected country.
 */
package country

import com.mobile.jdomain.repository.tallevik.selectedcountry.SelectedCountryRepository

interface TalleVikProvider {
    fun getSelectedCountryRepository(): SelectedCountryRepository
}
