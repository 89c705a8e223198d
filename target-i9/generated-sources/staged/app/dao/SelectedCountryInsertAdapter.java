package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import valsadex.SelectedCountryDTO;

import androidx.room.RoomDatabase;

/**
 * Writes the selected country. The flags are stored as 1 or 0, and the key is fixed rather than
 * read from the entity.
 */
public final class SelectedCountryInsertAdapter extends EntityInsertionAdapter<SelectedCountryDTO> {
    public SelectedCountryInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `SelectedCountryDTO` (`country_name`,`country_url`,`country_flag`,`country_iso`,`country_user_agent_authorization_key`,`country_force_https`,`country_is_live`,`selectedCountryId`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, SelectedCountryDTO entity) {
        // Bind positions follow the column list in createQuery. Reordering one needs the other
        // changed too.
        if (entity.countryName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.countryName);
        }
        if (entity.countryUrl == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.countryUrl);
        }
        if (entity.countryFlag == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.countryFlag);
        }
        if (entity.countryIso == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.countryIso);
        }
        if (entity.countryUserAgentAuthorizationKey == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.countryUserAgentAuthorizationKey);
        }
        // true is stored as 1 and false as 0. The readers treat any non-zero value as true.
        statement.bindLong(6, (long) (entity.countryForceHttps ? 1 : 0));
        statement.bindLong(7, (long) (entity.countryIsLive ? 1 : 0));
        // Single-row table: the id is always 0
        statement.bindLong(8, 0);
    }
}
