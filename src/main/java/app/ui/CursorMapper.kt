package app.ui

import android.database.Cursor
import androidx.arch.core.util.Function
import app.http.ResponseParser
import app.status.HttpStatus
import com.urbanairship.json.JsonValue
import java.util.LinkedHashMap

/** Mode 0 reads a single long from a cursor, any other mode builds an action value from a string. */
class CursorMapper(@JvmField val mode: Int) :
    Database.RowMapper<Any?, Any?>, Function<Any?, Any?>, ResponseParser<Any?> {

  override fun apply(input: Any?): Any? {
    when (mode) {
      0 -> {
        val cursor = input as Cursor
        // Gives null when no row is left. Otherwise column 0 of the next row as a Long.
        return if (!cursor.moveToNext()) null else cursor.getLong(0)
      }
      else -> {
        return com.urbanairship.actions.d_2(input as String?)
      }
    }
  }

  override fun parse(body: String?, headers: LinkedHashMap<String, String>, status: Int): Any? {
    // Any non-success status gives null. The body is parsed only for success.
    return if (HttpStatus.isSuccess(status)) JsonValue.E(body).C().f("channel_id").H() else null
  }
}
