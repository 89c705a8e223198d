/*
 * Implements AvailableCountryDao against a RoomDatabase. Inserts go through insertion adapters
 * built once, and the delete builds its IN list at run time. The read loads countries, then loads
 * their languages. Each operation runs inside CoroutinesRoom.execute and opens its own database
 * transaction, ending it in a finally block. The read walks the country cursor twice: first it
 * gathers ids into a LongSparseArray of empty lists, then
 * __fetchRelationshipAvailableCountryLanguage fills those lists, and a second pass builds each
 * AvailableCountryWithLanguages from its row and its list.
 */
package app.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import app.country.AvailableCountry
import app.country.AvailableCountryLanguage
import app.country.AvailableCountryWithLanguages
import java.util.concurrent.Callable

@Suppress("unchecked_cast", "LocalVariableName")
public class AvailableCountryDaoImpl(
    __db: RoomDatabase,
) : AvailableCountryDao {
    /**
     * Every operation here uses this database for statements, queries and transactions.
     */
    public val __db: RoomDatabase

    public val __insertionAdapterOfAvailableCountry: AvailableCountryInsertAdapter

    public val __insertionAdapterOfAvailableCountryLanguage: AvailableCountryLanguageInsertAdapter
    /**
     * The adapters are built once per DAO instance and reused for every insert.
     */
    init {
        this.__db = __db
        this.__insertionAdapterOfAvailableCountry = AvailableCountryInsertAdapter(__db)
        this.__insertionAdapterOfAvailableCountryLanguage =
                AvailableCountryLanguageInsertAdapter(__db)
    }

    /**
     * The true flag tells Room the block is a transaction, so it is dispatched on Room's
     * transaction dispatcher; the suspending call returns what call() returns.
     */
    public override suspend fun insertCountry(availableCountry: AvailableCountry): Long =
            CoroutinesRoom.execute(__db, true, object : Callable<Long> {
        public override fun call(): Long {
            __db.beginTransaction()
            try {
                // insertAndReturnId yields the SQLite row id of the new country row.
                val _result: Long = __insertionAdapterOfAvailableCountry.insertAndReturnId(availableCountry)
                __db.setTransactionSuccessful()
                return _result
            } finally {
                // If the insert throws before setTransactionSuccessful, endTransaction rolls the
                // insert back.
                __db.endTransaction()
            }
        }
    })

    public override suspend fun insertCountryLanguages(languages: List<AvailableCountryLanguage>):
            Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                // All languages go in one transaction, so a failure on any element rolls back the
                // whole list.
                __insertionAdapterOfAvailableCountryLanguage.insert(languages)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    public override suspend fun deleteCountriesByIso(countriesIso: List<String>): Unit =
            CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            val _stringBuilder: StringBuilder = newStringBuilder()
            _stringBuilder.append("DELETE FROM AvailableCountryDTO WHERE country_iso IN (")
            val _inputSize: Int = countriesIso.size
            // The placeholder count follows the list size, so the SQL is built per call; three
            // codes give DELETE FROM AvailableCountryDTO WHERE country_iso IN (?,?,?).
            appendPlaceholders(_stringBuilder, _inputSize)
            _stringBuilder.append(")")
            val _sql: String = _stringBuilder.toString()
            val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
            // SQLite parameters are 1-based, so the first code binds at index 1 and the third at
            // index 3.
            var _argIndex: Int = 1
            for (_item: String? in countriesIso) {
                if (_item == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindString(_argIndex, _item)
                }
                _argIndex++
            }
            // The statement is compiled and bound before the transaction starts; only the delete
            // itself runs inside it.
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    public override suspend fun getAvailableCountriesForDev(isDev: Boolean): List<AvailableCountryWithLanguages> {
        val _sql: String = "SELECT * FROM AvailableCountryDTO WHERE is_dev = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // SQLite has no boolean type, so isDev is bound as 1 or 0, matching how is_dev is read
        // back below.
        val _tmp: Int = if (isDev) 1 else 0
        _statement.bindLong(_argIndex, _tmp.toLong())
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, object :
                Callable<List<AvailableCountryWithLanguages>> {
            public override fun call(): List<AvailableCountryWithLanguages> {
                __db.beginTransaction()
                try {
                val _cursor: Cursor = query(__db, _statement, true, null)
                try {
                    // Columns are looked up by name, so the order in which SELECT * returns them
                    // does not matter.
                    val _cursorIndexOfPrimaryKeyId: Int = getColumnIndex(_cursor,
                            "available_country_id")
                    val _cursorIndexOfName: Int = getColumnIndex(_cursor, "name")
                    val _cursorIndexOfUrl: Int = getColumnIndex(_cursor, "url")
                    val _cursorIndexOfFlag: Int = getColumnIndex(_cursor, "flag")
                    val _cursorIndexOfUserAgent: Int = getColumnIndex(_cursor, "user_agent")
                    val _cursorIndexOfCountryIso: Int = getColumnIndex(_cursor, "country_iso")
                    val _cursorIndexOfHttpProtocol: Int = getColumnIndex(_cursor, "http_protocol")
                    val _cursorIndexOfForceHttps: Int = getColumnIndex(_cursor, "force_https")
                    val _cursorIndexOfIsDev: Int = getColumnIndex(_cursor, "is_dev")
                    // First pass: collect each country's available_country_id so that all
                    // languages can be fetched in one query before any country is built.
                    val _collectionLanguages: LongSparseArray<ArrayList<AvailableCountryLanguage>> = LongSparseArray<ArrayList<AvailableCountryLanguage>>()
                    while (_cursor.moveToNext()) {
                        val _tmpKey: Long = _cursor.getLong(_cursorIndexOfPrimaryKeyId)
                        // Only the first sighting of a key creates a list, so a repeated id would
                        // share one list instead of replacing it.
                        if (_collectionLanguages.get(_tmpKey) == null) {
                            _collectionLanguages.put(_tmpKey,
                                    ArrayList<AvailableCountryLanguage>())
                        }
                    }
                    // Rewinds to before the first row so the second loop starts again at row 0.
                    _cursor.moveToPosition(-1)
                    // This must run before the second pass, which takes each list from the map and
                    // expects it already filled.
                    __fetchRelationshipAvailableCountryLanguage(_collectionLanguages)
                    // Sized to the row count, since each row yields exactly one result.
                    val _result: ArrayList<AvailableCountryWithLanguages> =
                            ArrayList<AvailableCountryWithLanguages>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        // The text columns are NOT NULL in the table, and the flags are stored as
                        // 1 or 0.
                        val _tmpCountry = AvailableCountry(
                            _cursor.getString(_cursorIndexOfName),
                            _cursor.getString(_cursorIndexOfUrl),
                            _cursor.getString(_cursorIndexOfFlag),
                            _cursor.getString(_cursorIndexOfUserAgent),
                            _cursor.getString(_cursorIndexOfCountryIso),
                            _cursor.getString(_cursorIndexOfHttpProtocol),
                            _cursor.getInt(_cursorIndexOfForceHttps) != 0,
                            _cursor.getInt(_cursorIndexOfIsDev) != 0
                        )
                        val _tmpKey_1: Long = _cursor.getLong(_cursorIndexOfPrimaryKeyId)
                        // The id is read as a Long for the map key and narrowed with toInt for the
                        // entity field.
                        _tmpCountry.availableCountryId = _tmpKey_1.toInt()
                        // The key always exists because the first pass put every key into the
                        // map. A country with no languages gets an empty list, not null.
                        val _tmpLanguagesCollection: ArrayList<AvailableCountryLanguage> =
                                _collectionLanguages.get(_tmpKey_1)!!
                        _result.add(AvailableCountryWithLanguages(_tmpCountry, _tmpLanguagesCollection))
                    }
                    // Marked successful only after every row is built; an exception skips this and
                    // endTransaction rolls back.
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    _cursor.close()
                }
                } finally {
                    __db.endTransaction()
                }
            }

            // Hands the statement acquired above back to the RoomSQLiteQuery pool once this
            // Callable is garbage-collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Fills the lists already in the map in place. Keys are the parents' available_country_id
     * values.
     */
    public fun __fetchRelationshipAvailableCountryLanguage(_map: LongSparseArray<ArrayList<AvailableCountryLanguage>>) {
        // With no keys there is no query at all, and the map is left as it is.
        if (_map.isEmpty()) {
            return
        }
        // Query in chunks of 999 keys to stay within SQLite's bind-variable limit.
        if (_map.size() > 999) {
            // Each chunk map holds the same ArrayList objects as _map, so languages added during a
            // chunk's query land in the caller's lists.
            var _tmpInnerMap: LongSparseArray<ArrayList<AvailableCountryLanguage>> =
                    LongSparseArray<ArrayList<AvailableCountryLanguage>>(999)
            var _mapIndex: Int = 0
            var _tmpIndex: Int = 0
            val _limit: Int = _map.size()
            // For example, 2500 keys produce chunk calls of 999, 999 and 502 keys, and each call
            // takes the single-query path below.
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
                _mapIndex++
                _tmpIndex++
                if (_tmpIndex == 999) {
                    __fetchRelationshipAvailableCountryLanguage(_tmpInnerMap)
                    _tmpInnerMap = LongSparseArray<ArrayList<AvailableCountryLanguage>>(999)
                    _tmpIndex = 0
                }
            }
            // Sends the last partial chunk; when the key count is an exact multiple of 999, every
            // chunk was already sent inside the loop.
            if (_tmpIndex > 0) {
                __fetchRelationshipAvailableCountryLanguage(_tmpInnerMap)
            }
            // Returning here keeps the oversized map from ever going into one statement.
            return
        }
        val _stringBuilder: StringBuilder = newStringBuilder()
        // A language's country_id is matched against the parent's available_country_id.
        _stringBuilder.append("SELECT `country_id`,`code`,`name`,`available_country_language_id` FROM `AvailableCountryLanguageDTO` WHERE `country_id` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // Only the keys are bound; the query has no other parameters.
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        // Keys are bound in the map's own index order, one per placeholder.
        for (_item: Int in 0 until _map.size()) {
            val _item_1: Long = _map.keyAt(_item)
            _stmt.bindLong(_argIndex, _item_1)
            _argIndex++
        }
        // The cursor is closed in the finally block, including on the early return below.
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "country_id")
            // If country_id is absent from the result, the method returns and every list stays
            // empty.
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                var _tmpKey: Long
                _tmpKey = _cursor.getLong(_itemKeyIndex)
                // Rows whose country_id is not one of the requested keys are skipped.
                val _tmpRelation: ArrayList<AvailableCountryLanguage>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _item_2: AvailableCountryLanguage
                    _item_2 = AvailableCountryLanguage()
                    val _tmpCountryId: Int
                    // Fields are read by fixed positions 0 to 3, which must match the column order
                    // in the SELECT above; country_id is at 0.
                    _tmpCountryId = _cursor.getInt(0)
                    _item_2.countryId = _tmpCountryId
                    val _tmpCode: String?
                    if (_cursor.isNull(1)) {
                        _tmpCode = null
                    } else {
                        _tmpCode = _cursor.getString(1)
                    }
                    // A NULL code, like a NULL name below, makes !! throw a NullPointerException,
                    // which ends the whole load through the caller's transaction.
                    _item_2.code = _tmpCode!!
                    val _tmpName: String?
                    if (_cursor.isNull(2)) {
                        _tmpName = null
                    } else {
                        _tmpName = _cursor.getString(2)
                    }
                    _item_2.name = _tmpName!!
                    val _tmpAvailableCountryLanguageId: Int
                    _tmpAvailableCountryLanguageId = _cursor.getInt(3)
                    _item_2.availableCountryLanguageId = _tmpAvailableCountryLanguageId
                    // Appending here fills the list the caller holds, because the map stores
                    // references to the caller's lists.
                    _tmpRelation.add(_item_2)
                }
            }
        } finally {
            _cursor.close()
        }
    }
}
