/*
 * Turns an AvailableCountry into one row of AvailableCountryDTO for Room's insertion adapter:
 * createQuery supplies the SQL and bind fills its nine parameters from the object's fields, in the
 * same column order.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.country.AvailableCountry;
import androidx.room.RoomDatabase;

public final class AvailableCountryInsertAdapter extends EntityInsertionAdapter {
    public AvailableCountryInsertAdapter(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        // OR ABORT makes a conflicting row fail the statement with an exception instead of
        // replacing it. nullif maps an id of 0 to NULL, so an unsaved country is left for the
        // database to number, while an id such as 12 is stored as 12.
        return "INSERT OR ABORT INTO `AvailableCountryDTO` (`name`,`url`,`flag`,`user_agent`,`country_iso`,`http_protocol`,`force_https`,`is_dev`,`available_country_id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        AvailableCountry availableCountry = (AvailableCountry) entity;
        // Null strings are bound as SQL NULL, since bindString does not accept null.
        String name = availableCountry.name;
        if (name == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, name);
        }
        String url = availableCountry.url;
        if (url == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, url);
        }
        String flag = availableCountry.flag;
        if (flag == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, flag);
        }
        String userAgent = availableCountry.userAgent;
        if (userAgent == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, userAgent);
        }
        String countryIso = availableCountry.countryIso;
        if (countryIso == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, countryIso);
        }
        String httpProtocol = availableCountry.httpProtocol;
        if (httpProtocol == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, httpProtocol);
        }
        // Booleans are stored as 1 or 0, the form that AvailableCountryQueryCallable reads back
        // with getInt(...) != 0.
        supportSQLiteStatement.bindLong(7, availableCountry.forceHttps ? 1L : 0L);
        supportSQLiteStatement.bindLong(8, availableCountry.isDev ? 1L : 0L);
        supportSQLiteStatement.bindLong(9, availableCountry.availableCountryId);
    }
}
