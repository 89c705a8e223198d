package app.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import valsadex.TalleVikDTO
import java.util.concurrent.Callable

/**
 * Implements TalleVikDao against RoomDatabase. Writes run through CoroutinesRoom.execute with
 * inTransaction set to true. Reads pass false together with a cancellation signal.
 */
class TalleVikDaoImpl(
    db: RoomDatabase
) : TalleVikDao {
    @JvmField
    val __db: RoomDatabase = db

    @JvmField
    val __insertAdapterOfTalleVikDTO: TalleVikInsertionAdapter = TalleVikInsertionAdapter(db)

    /**
     * Each update statement is a shared, reusable statement. Every acquire() must be paired with
     * release() in a finally block, so one failing update cannot leave it held.
     */
    @JvmField
    val __updateAdapterOfStringAsString: PushTokenUpdateStatement = PushTokenUpdateStatement(db)

    init {
        // Statement not used by any method of this DAO.
        CallToOrderStatement(db)
    }

    @JvmField
    val __updateAdapterOfStringAsBoolean: AvailableCountriesLoadedStatement = AvailableCountriesLoadedStatement(db)

    @JvmField
    val __updateAdapterOfStringAsBooleanNullBoolean: CountriesConfigsLoadedStatement = CountriesConfigsLoadedStatement(db)

    @JvmField
    val __updateAdapterOfStringAsBooleanBoolean: CountryChangedStatement = CountryChangedStatement(db)

    /**
     * The insert runs inside a transaction, because the second argument is true. The insert itself
     * is done by InsertTalleVikCallable.
     */
    public override suspend fun insertTalleVik(talleVik: TalleVikDTO) {
        CoroutinesRoom.execute(__db, true, MobileAboutCmsInsertCallable(this, talleVik))
    }

    public override suspend fun updateAvailableCountriesLoaded(value: Boolean): Unit =
            CoroutinesRoom.execute(__db, true, Callable {
        // The statement is acquired and bound before the transaction starts, so the transaction
        // covers only the execution.
        val _stmt: SupportSQLiteStatement = __updateAdapterOfStringAsBoolean.acquire()
        // SQLite has no boolean type. The flag is stored as 1 or 0, and getters read it back as
        // "not equal to 0".
        val _tmp: Int = if (value) 1 else 0
        _stmt.bindLong(1, _tmp.toLong())
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            // If this call is skipped, for example because executeUpdateDelete throws,
            // endTransaction rolls the update back.
            __db.setTransactionSuccessful()
            Unit
        } finally {
            // The transaction is ended before the statement is released. This happens on both the
            // success path and the failure path.
            __db.endTransaction()
            __updateAdapterOfStringAsBoolean.release(_stmt)
        }
    })

    public override suspend fun updateCountriesConfigsLoaded(value: Boolean): Unit =
            CoroutinesRoom.execute(__db, true, Callable {
        val _stmt: SupportSQLiteStatement = __updateAdapterOfStringAsBooleanNullBoolean.acquire()
        val _tmp: Int = if (value) 1 else 0
        _stmt.bindLong(1, _tmp.toLong())
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
            Unit
        } finally {
            __db.endTransaction()
            __updateAdapterOfStringAsBooleanNullBoolean.release(_stmt)
        }
    })

    public override suspend fun updateCountryChanged(value: Boolean): Unit =
            CoroutinesRoom.execute(__db, true, Callable {
        val _stmt: SupportSQLiteStatement = __updateAdapterOfStringAsBooleanBoolean.acquire()
        val _tmp: Int = if (value) 1 else 0
        _stmt.bindLong(1, _tmp.toLong())
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
            Unit
        } finally {
            __db.endTransaction()
            __updateAdapterOfStringAsBooleanBoolean.release(_stmt)
        }
    })

    public override suspend fun updatePushToken(token: String?): Unit =
            CoroutinesRoom.execute(__db, true, Callable {
        val _stmt: SupportSQLiteStatement = __updateAdapterOfStringAsString.acquire()
        // bindString does not accept null, so a null token binds SQL NULL instead, which clears
        // the stored value.
        if (token == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, token)
        }
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
            Unit
        } finally {
            __db.endTransaction()
            __updateAdapterOfStringAsString.release(_stmt)
        }
    })

    public override suspend fun getTalleVik(): TalleVikDTO? {
        // Only the first row is read. An empty table gives null rather than an exception.
        val _sql: String = "SELECT * FROM TalleVikDTO LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // The signal lets cancelling the calling coroutine interrupt the running query.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<TalleVikDTO?> {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                // Columns are looked up by name, so the column order of SELECT * does not matter.
                // A missing column throws instead of returning a wrong field.
                val _columnIndexOfCountryPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "country_phone_number")
                val _columnIndexOfPushToken: Int = getColumnIndexOrThrow(_cursor, "push_token")
                val _columnIndexOfCallToOrderEnabled: Int = getColumnIndexOrThrow(_cursor,
                    "call_to_order_enabled")
                val _columnIndexOfIsFacebookAvailable: Int = getColumnIndexOrThrow(_cursor,
                    "is_facebook_available")
                val _columnIndexOfAvailableCountriesLoaded: Int =
                        getColumnIndexOrThrow(_cursor, "available_countries_loaded")
                val _columnIndexOfCountriesConfigsLoaded: Int =
                        getColumnIndexOrThrow(_cursor, "countries_configs_loaded")
                val _columnIndexOfCountryChanged: Int = getColumnIndexOrThrow(_cursor,
                    "country_changed")
                // The row id is not a constructor parameter, so it is assigned after the object is
                // built.
                val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "talleVikId")
                val _result: TalleVikDTO?
                if (_cursor.moveToFirst()) {
                    val _tmpCountryPhoneNumber: String?
                    if (!_cursor.isNull(_columnIndexOfCountryPhoneNumber)) {
                        _tmpCountryPhoneNumber = _cursor.getString(_columnIndexOfCountryPhoneNumber)
                    } else {
                        _tmpCountryPhoneNumber = null
                    }
                    val _tmpPushToken: String?
                    if (!_cursor.isNull(_columnIndexOfPushToken)) {
                        _tmpPushToken = _cursor.getString(_columnIndexOfPushToken)
                    } else {
                        _tmpPushToken = null
                    }
                    val _tmpCallToOrderEnabled: Boolean
                    // The boolean columns are read with getInt and no null check, so each column
                    // is treated as always holding a value.
                    val _tmp: Int = _cursor.getInt(_columnIndexOfCallToOrderEnabled)
                    _tmpCallToOrderEnabled = _tmp != 0
                    val _tmpIsFacebookAvailable: Boolean
                    val _tmp_1: Int = _cursor.getInt(_columnIndexOfIsFacebookAvailable)
                    _tmpIsFacebookAvailable = _tmp_1 != 0
                    val _tmpAvailableCountriesLoaded: Boolean
                    val _tmp_2: Int = _cursor.getInt(_columnIndexOfAvailableCountriesLoaded)
                    _tmpAvailableCountriesLoaded = _tmp_2 != 0
                    val _tmpCountriesConfigsLoaded: Boolean
                    val _tmp_3: Int = _cursor.getInt(_columnIndexOfCountriesConfigsLoaded)
                    _tmpCountriesConfigsLoaded = _tmp_3 != 0
                    val _tmpCountryChanged: Boolean
                    val _tmp_4: Int = _cursor.getInt(_columnIndexOfCountryChanged)
                    _tmpCountryChanged = _tmp_4 != 0
                    // These arguments are positional and must stay in the constructor's parameter
                    // order, not in column order.
                    _result = TalleVikDTO(_tmpCountryPhoneNumber.orEmpty(), _tmpPushToken.orEmpty(),
                            _tmpCallToOrderEnabled, _tmpIsFacebookAvailable,
                            _tmpAvailableCountriesLoaded, _tmpCountriesConfigsLoaded,
                            _tmpCountryChanged)
                    _result.rowId = _cursor.getInt(_columnIndexOfRowId)
                } else {
                    _result = null
                }
                _result
            } finally {
                // The cursor is closed and the pooled query is released on every path, including
                // when an exception is thrown.
                _cursor.close()
                _statement.release()
            }
        })
    }

    public override suspend fun getCountryPhoneNumber(): String? {
        // There is no LIMIT here, but only the first row is read. Null is returned both when the
        // table is empty and when the column is NULL, and the caller cannot tell these apart.
        val _sql: String = "SELECT TalleVikDTO.country_phone_number FROM TalleVikDTO"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<String?> {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                val _result: String?
                if (_cursor.moveToFirst()) {
                    // Index 0 is the single selected column.
                    if (_cursor.isNull(0)) {
                        _result = null
                    } else {
                        _result = _cursor.getString(0)
                    }
                } else {
                    _result = null
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    public override suspend fun getPushToken(): String? {
        // As with the phone number, null means either no row or a NULL token.
        val _sql: String = "SELECT TalleVikDTO.push_token FROM TalleVikDTO"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<String?> {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                val _result: String?
                if (_cursor.moveToFirst()) {
                    if (_cursor.isNull(0)) {
                        _result = null
                    } else {
                        _result = _cursor.getString(0)
                    }
                } else {
                    _result = null
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * A Boolean? result allows three outcomes: null when there is no row or the value is NULL,
     * false for 0, and true for any other number.
     */
    public override suspend fun getCallToOrderEnabled(): Boolean? {
        val _sql: String = "SELECT TalleVikDTO.call_to_order_enabled FROM TalleVikDTO"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<Boolean?> {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                val _result: Boolean?
                if (_cursor.moveToFirst()) {
                    // NULL is checked before getInt, so a NULL column gives null rather than a
                    // false value.
                    val _tmp: Boolean?
                    if (_cursor.isNull(0)) {
                        _tmp = null
                    } else {
                        val _tmp_1: Int = _cursor.getInt(0)
                        _tmp = _tmp_1 != 0
                    }
                    if (_tmp == null) {
                        _result = null
                    } else {
                        _result = _tmp
                    }
                } else {
                    _result = null
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    public override suspend fun getAvailableCountriesLoaded(): Boolean? {
        // Same three-way result as getCallToOrderEnabled: null, false for 0, true otherwise.
        val _sql: String = "SELECT TalleVikDTO.available_countries_loaded FROM TalleVikDTO"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<Boolean?> {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                val _result: Boolean?
                if (_cursor.moveToFirst()) {
                    val _tmp: Boolean?
                    if (_cursor.isNull(0)) {
                        _tmp = null
                    } else {
                        val _tmp_1: Int = _cursor.getInt(0)
                        _tmp = _tmp_1 != 0
                    }
                    if (_tmp == null) {
                        _result = null
                    } else {
                        _result = _tmp
                    }
                } else {
                    _result = null
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    public override suspend fun getCountriesConfigsLoaded(): Boolean? {
        // Same three-way result as getCallToOrderEnabled: null, false for 0, true otherwise.
        val _sql: String = "SELECT TalleVikDTO.countries_configs_loaded FROM TalleVikDTO"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<Boolean?> {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                val _result: Boolean?
                if (_cursor.moveToFirst()) {
                    val _tmp: Boolean?
                    if (_cursor.isNull(0)) {
                        _tmp = null
                    } else {
                        val _tmp_1: Int = _cursor.getInt(0)
                        _tmp = _tmp_1 != 0
                    }
                    if (_tmp == null) {
                        _result = null
                    } else {
                        _result = _tmp
                    }
                } else {
                    _result = null
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }
}
