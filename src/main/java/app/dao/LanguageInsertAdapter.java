/*
 * Binds a LanguageDTO to Room's prepared INSERT OR REPLACE statement, with placeholders 1 to 5 in
 * the column order given by createQuery.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import valsadex.LanguageDTO;

import androidx.room.RoomDatabase;

public final class LanguageInsertAdapter extends EntityInsertionAdapter<LanguageDTO> {
    public LanguageInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // nullif turns a bound languageId of 0 into NULL, so an entity with id 0 is written
        // without an explicit key value, while a nonzero id replaces the row that carries that id.
        return "INSERT OR REPLACE INTO `LanguageDTO` (`language_code`,`language_name`,`is_selected`,`is_default`,`languageId`) VALUES (?,?,?,?,nullif(?, 0))";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, LanguageDTO languageDTO) {
        String languageCode = languageDTO.languageCode;
        if (languageCode == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, languageCode);
        }
        String languageName = languageDTO.languageName;
        if (languageName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, languageName);
        }
        // Flags are stored as 1 or 0.
        statement.bindLong(3, languageDTO.isSelected ? 1L : 0L);
        statement.bindLong(4, languageDTO.isDefault ? 1L : 0L);
        statement.bindLong(5, languageDTO.languageId);
    }
}
