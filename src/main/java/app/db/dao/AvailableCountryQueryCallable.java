/*
 * Loads each row returned by the given query together with its languages, as a list of
 * AvailableCountryWithLanguages. It walks the cursor twice. The first pass gathers each distinct
 * available_country_id into a LongSparseArray of empty lists and passes that map to the DAO's
 * loadLanguagesForCountries. The second pass builds one result per row with the list stored under
 * its id. The whole load runs in one transaction, so the country and language reads see the same
 * data.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.country.AvailableCountry;
import app.country.AvailableCountryWithLanguages;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AvailableCountryQueryCallable implements Callable {
    public final AvailableCountryDaoImpl dao;
    /**
     * Single use: it is released to Room's pool after the first call, so a new callable is needed
     * for each query.
     */
    public final RoomSQLiteQuery query;

    public AvailableCountryQueryCallable(AvailableCountryDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // true lets DBUtil copy the cursor into memory when needed, which keeps the rewind and
            // the second pass possible.
            Cursor cursorQuery = DBUtil.query(this.dao.database, this.query, true, null);
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "url");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "flag");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "user_agent");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "country_iso");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "http_protocol");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "force_https");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_dev");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "available_country_id");
                LongSparseArray longSparseArray = new LongSparseArray();
                while (cursorQuery.moveToNext()) {
                    long countryId = cursorQuery.getLong(columnIndexOrThrow9);
                    // Duplicate ids share one list: rows with ids 3, 5, 3 give the map two
                    // entries, 3 and 5, and both rows for 3 later get the same list.
                    if (((ArrayList) longSparseArray.get(countryId)) == null) {
                        longSparseArray.put(countryId, new ArrayList());
                    }
                }
                // Rewinds to before the first row so that the second loop's moveToNext starts at
                // row 0.
                cursorQuery.moveToPosition(-1);
                this.dao.loadLanguagesForCountries(longSparseArray);
                ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                while (cursorQuery.moveToNext()) {
                    String name = cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow);
                    String url = cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2);
                    String flag = cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3);
                    String userAgent = cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4);
                    String countryIso = cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5);
                    String httpProtocol = cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6);
                    AvailableCountry availableCountry = new AvailableCountry(name, url, flag, userAgent, countryIso, httpProtocol, cursorQuery.getInt(columnIndexOrThrow7) != 0, cursorQuery.getInt(columnIndexOrThrow8) != 0);
                    availableCountry.availableCountryId = cursorQuery.getInt(columnIndexOrThrow9);
                    // An id missing from the map falls back to an empty list, so a country is
                    // never paired with null.
                    ArrayList languages = (ArrayList) longSparseArray.get(cursorQuery.getLong(columnIndexOrThrow9));
                    if (languages == null) {
                        languages = new ArrayList();
                    }
                    arrayList.add(new AvailableCountryWithLanguages(availableCountry, languages));
                }
                // The transaction is marked successful only after the list is complete; an
                // exception while reading makes endTransaction roll back, and the exception
                // propagates.
                this.dao.database.setTransactionSuccessful();
                return arrayList;
            } finally {
                cursorQuery.close();
                // The cursor is closed and the query released before the outer finally ends the
                // transaction.
                this.query.release();
            }
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
