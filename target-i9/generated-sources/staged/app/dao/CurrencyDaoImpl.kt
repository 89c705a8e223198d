package app.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import valsadex.CurrencyDTO
import java.util.concurrent.Callable

/**
 * Implements CurrencyDao. The insert runs in a transaction, and the reads run outside one but can
 * be cancelled.
 */
class CurrencyDaoImpl(
    db: RoomDatabase
) : CurrencyDao {
    @JvmField
    val __db: RoomDatabase = db

    @JvmField
    val __insertAdapterOfCurrencyDTO: CurrencyInsertAdapter = CurrencyInsertAdapter(db)

    init {
        // Statement not used by any method of this DAO.
        CurrencyIsoStatement(db)
    }

    /**
     * The true argument makes the insert run in a transaction. The insert itself is done by
     * CurrencyInsertCallable.
     */
    public override suspend fun insert(currency: CurrencyDTO) {
        CoroutinesRoom.execute(__db, true, CurrencyInsertCallable(this, currency))
    }

    /**
     * Only the first row is mapped. An empty table gives null.
     */
    public override suspend fun getCurrency(): CurrencyDTO? {
        val _sql: String = "SELECT * FROM CurrencyDTO LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<CurrencyDTO?> {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                // Columns are looked up by name, so a missing column throws rather than shifting
                // the fields.
                val _columnIndexOfCurrencyIso: Int = getColumnIndexOrThrow(_cursor, "currency_iso")
                val _columnIndexOfCurrencySymbol: Int = getColumnIndexOrThrow(_cursor,
                    "currency_symbol")
                val _columnIndexOfThousandsStep: Int = getColumnIndexOrThrow(_cursor,
                    "thousands_step")
                val _columnIndexOfDecimalsStep: Int = getColumnIndexOrThrow(_cursor, "decimals_step")
                val _columnIndexOfNoDecimals: Int = getColumnIndexOrThrow(_cursor, "no_decimals")
                val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "currencyId")
                val _result: CurrencyDTO?
                if (_cursor.moveToFirst()) {
                    val _tmpCurrencyIso: String?
                    if (!_cursor.isNull(_columnIndexOfCurrencyIso)) {
                        _tmpCurrencyIso = _cursor.getString(_columnIndexOfCurrencyIso)
                    } else {
                        _tmpCurrencyIso = null
                    }
                    val _tmpCurrencySymbol: String?
                    if (!_cursor.isNull(_columnIndexOfCurrencySymbol)) {
                        _tmpCurrencySymbol = _cursor.getString(_columnIndexOfCurrencySymbol)
                    } else {
                        _tmpCurrencySymbol = null
                    }
                    val _tmpThousandsStep: String?
                    if (!_cursor.isNull(_columnIndexOfThousandsStep)) {
                        _tmpThousandsStep = _cursor.getString(_columnIndexOfThousandsStep)
                    } else {
                        _tmpThousandsStep = null
                    }
                    val _tmpDecimalsStep: String?
                    if (!_cursor.isNull(_columnIndexOfDecimalsStep)) {
                        _tmpDecimalsStep = _cursor.getString(_columnIndexOfDecimalsStep)
                    } else {
                        _tmpDecimalsStep = null
                    }
                    // no_decimals is read with getInt and no null check, unlike the string columns
                    // above.
                    val _tmpNoDecimals: Int
                    _tmpNoDecimals = _cursor.getInt(_columnIndexOfNoDecimals)
                    // A NULL text column is read as an empty string, the entity's default.
                    _result = CurrencyDTO(_tmpCurrencyIso.orEmpty(), _tmpCurrencySymbol.orEmpty(),
                            _tmpThousandsStep.orEmpty(), _tmpDecimalsStep.orEmpty(), _tmpNoDecimals)
                    // The row id comes from the currencyId column and is set after construction.
                    _result.rowId = _cursor.getInt(_columnIndexOfRowId)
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
     * There is no LIMIT, but only the first row is read. Null means an empty table or a NULL
     * symbol.
     */
    public override suspend fun getCurrencySymbol(): String? {
        val _sql: String = "SELECT CurrencyDTO.currency_symbol FROM CurrencyDTO"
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
}
