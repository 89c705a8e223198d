package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import valsadex.MobileAboutCmsDTO;

import androidx.room.RoomDatabase;

/**
 * Writes MobileAboutCmsDTO rows. OR REPLACE overwrites any row that clashes on a unique key.
 */
public final class MobileAboutCmsInsertAdapter extends EntityInsertionAdapter<MobileAboutCmsDTO> {
    public MobileAboutCmsInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // An id of 0 is stored as NULL. SQLite can then assign the id for a new entity instead of
        // replacing the row with id 0.
        return "INSERT OR REPLACE INTO `MobileAboutCmsDTO` (`label`,`target`,`mobileAboutCmsId`) VALUES (?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, MobileAboutCmsDTO entity) {
        if (entity.label == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.label);
        }
        if (entity.target == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.target);
        }
        statement.bindLong(3, entity.mobileAboutCmsId);
    }
}
