/*
 * Maps a FreeShippingDTO onto a prepared INSERT OR REPLACE statement for Room's insertion adapter,
 * which calls bind for each entity before executing the SQL returned by createQuery.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import valsadex.FreeShippingDTO;

import androidx.room.RoomDatabase;

public final class FreeShippingInsertAdapter extends EntityInsertionAdapter<FreeShippingDTO> {
    public FreeShippingInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Placeholders are numbered from 1 in this column order, and bind must fill them in the
        // same order.
        return "INSERT OR REPLACE INTO `FreeShippingDTO` (`shop_first_label`,`shop_first_overlay`,`is_shop_first`,`is_shop_global`,`freeShippingId`) VALUES (?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, FreeShippingDTO freeShippingDTO) {
        String shopFirstLabel = freeShippingDTO.shopFirstLabel;
        // A null label is stored as SQL NULL through bindNull instead of bindString.
        if (shopFirstLabel == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, shopFirstLabel);
        }
        String shopFirstOverlay = freeShippingDTO.shopFirstOverlay;
        if (shopFirstOverlay == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, shopFirstOverlay);
        }
        // Booleans are stored as 1 or 0, the form that isShopFirst later reads back with a nonzero
        // test.
        statement.bindLong(3, freeShippingDTO.isShopFirst ? 1L : 0L);
        statement.bindLong(4, freeShippingDTO.isShopGlobal ? 1L : 0L);
        // Fixed id, so each insert replaces the single stored row
        statement.bindLong(5, 0);
    }
}
