/*
 * Turns an AvailableCountryLanguage into a row of AvailableCountryLanguageDTO, binding country_id,
 * code, name and the row id in createQuery's column order.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.country.AvailableCountryLanguage;
import androidx.room.RoomDatabase;

public final class AvailableCountryLanguageInsertAdapter extends EntityInsertionAdapter {
    public AvailableCountryLanguageInsertAdapter(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new language gets its key from the database; a
        // conflicting row aborts the insert with an exception.
        return "INSERT OR ABORT INTO `AvailableCountryLanguageDTO` (`country_id`,`code`,`name`,`available_country_language_id`) VALUES (?,?,?,nullif(?, 0))";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        AvailableCountryLanguage availableCountryLanguage = (AvailableCountryLanguage) entity;
        // code and name may be null and are bound as SQL NULL, while the two ids are primitives
        // and are always bound as numbers.
        supportSQLiteStatement.bindLong(1, availableCountryLanguage.countryId);
        String code = availableCountryLanguage.code;
        if (code == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, code);
        }
        String name = availableCountryLanguage.name;
        if (name == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, name);
        }
        supportSQLiteStatement.bindLong(4, availableCountryLanguage.availableCountryLanguageId);
    }
}
