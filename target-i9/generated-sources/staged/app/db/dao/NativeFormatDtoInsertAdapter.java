package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.entity.NativeFormatDTO;

import androidx.room.RoomDatabase;

public final class NativeFormatDtoInsertAdapter extends EntityInsertionAdapter {
    public NativeFormatDtoInsertAdapter(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        NativeFormatDTO nativeFormatDTO = (NativeFormatDTO) entity;
        // A null placementId is stored as NULL; otherwise its int value is bound as a long.
        Integer placementId = nativeFormatDTO.placementId;
        if (placementId == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, placementId.intValue());
        }
        String nativeFormatId = nativeFormatDTO.nativeFormatId;
        if (nativeFormatId == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, nativeFormatId);
        }
        // This always binds 0, which nullif in the query turns into NULL, so the entity never
        // supplies the stored id.
        supportSQLiteStatement.bindLong(3, 0);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `NativeFormatDTO` (`placement_id`,`native_format_id`,`id`) VALUES (?,?,nullif(?, 0))";
    }
}
