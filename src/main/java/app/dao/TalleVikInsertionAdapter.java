/*
 * Maps a TalleVikDTO onto the eight placeholders of its insert statement. Each bind index must
 * match the position of its column in the list in createQuery.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import valsadex.TalleVikDTO;

import androidx.room.RoomDatabase;

public final class TalleVikInsertionAdapter extends EntityInsertionAdapter<TalleVikDTO> {
    public TalleVikInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, TalleVikDTO talleVikDTO) {
        // Null strings are bound as SQL NULL.
        String countryPhoneNumber = talleVikDTO.countryPhoneNumber;
        if (countryPhoneNumber == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, countryPhoneNumber);
        }
        String pushToken = talleVikDTO.pushToken;
        if (pushToken == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, pushToken);
        }
        // Each boolean flag is stored as 1 or 0.
        statement.bindLong(3, talleVikDTO.callToOrderEnabled ? 1 : 0);
        statement.bindLong(4, talleVikDTO.isFacebookAvailable ? 1 : 0);
        statement.bindLong(5, talleVikDTO.availableCountriesLoaded ? 1 : 0);
        statement.bindLong(6, talleVikDTO.countriesConfigsLoaded ? 1 : 0);
        statement.bindLong(7, talleVikDTO.countryChanged ? 1 : 0);
        // rowId fills the eighth placeholder, which is the talleVikId column.
        statement.bindLong(8, talleVikDTO.rowId);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE: writing an existing talleVikId replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `TalleVikDTO` (`country_phone_number`,`push_token`,`call_to_order_enabled`,`is_facebook_available`,`available_countries_loaded`,`countries_configs_loaded`,`country_changed`,`talleVikId`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
