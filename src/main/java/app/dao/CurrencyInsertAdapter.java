/*
 * Builds the INSERT OR REPLACE for the CurrencyDTO table and binds one CurrencyDTO into it. The
 * entity's countryCurrencyIso, countryCurrencySymbol, countryThousandsStep and countryDecimalsStep
 * fields fill the currency_iso, currency_symbol, thousands_step and decimals_step columns.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import valsadex.CurrencyDTO;

import androidx.room.RoomDatabase;

public final class CurrencyInsertAdapter extends EntityInsertionAdapter<CurrencyDTO> {
    public CurrencyInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Placeholders 1 to 6 follow this column list, so a change to the list must be matched by
        // the bind indices below.
        return "INSERT OR REPLACE INTO `CurrencyDTO` (`currency_iso`,`currency_symbol`,`thousands_step`,`decimals_step`,`no_decimals`,`currencyId`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CurrencyDTO entity) {
        // Each nullable string is bound with bindNull when absent, because bindString does not
        // take null.
        if (entity.countryCurrencyIso == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.countryCurrencyIso);
        }
        if (entity.countryCurrencySymbol == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.countryCurrencySymbol);
        }
        if (entity.countryThousandsStep == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.countryThousandsStep);
        }
        if (entity.countryDecimalsStep == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.countryDecimalsStep);
        }
        statement.bindLong(5, entity.countryNoDecimals);
        // rowId is bound unchanged as currencyId, so reusing an id overwrites the stored row when
        // that column is the conflicting key.
        statement.bindLong(6, entity.rowId);
    }
}
