package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import valsadex.SponsoredContentDTO;

import androidx.room.RoomDatabase;

/**
 * Writes SponsoredContentDTO rows. The four flags are stored as 1 or 0, and rowId is bound as
 * given.
 */
public final class SponsoredContentInsertAdapter extends EntityInsertionAdapter<SponsoredContentDTO> {
    public SponsoredContentInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `SponsoredContentDTO` (`sponsored_hash`,`is_catalog_enabled`,`is_pdp_enabled`,`is_search_enabled`,`first_position`,`recurrence`,`is_enable_catalog_first_row`,`sponsoredContentId`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, SponsoredContentDTO entity) {
        if (entity.sponsoredHash == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.sponsoredHash);
        }
        statement.bindLong(2, (long) (entity.isCatalogEnabled ? 1 : 0));
        statement.bindLong(3, (long) (entity.isPdpEnabled ? 1 : 0));
        statement.bindLong(4, (long) (entity.isSearchEnabled ? 1 : 0));
        // firstPosition and recurrence are bound unchanged as integers.
        statement.bindLong(5, entity.firstPosition);
        statement.bindLong(6, entity.recurrence);
        statement.bindLong(7, (long) (entity.isEnableCatalogFirstRow ? 1 : 0));
        // OR REPLACE with an existing rowId overwrites that row instead of adding one.
        statement.bindLong(8, entity.rowId);
    }
}
