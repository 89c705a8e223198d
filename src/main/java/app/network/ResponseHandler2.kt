/*
 * Implements three callback interfaces with fixed behaviour: results are ignored, the status
 * answer is constant and JSON parsing is handed to AdsDataSource.
 */
package app.network

import android.util.JsonReader
import app.callbacks.ResultListener
import app.codes.ResponseCodes
import app.tasks.TaskCallback
import app.tasks.TaskHandle

class ResponseHandler2 : AdsDataSource.GoToPdv, TaskCallback, ResultListener {

    companion object {
        @JvmStatic
        fun joinStrings(
            string: String?,
            string2: String?,
            string3: String?,
            string4: String?,
            string5: String?,
        ): StringBuilder {
            // StringBuilder appends a null argument as the text "null", so joinStrings("a", null,
            // "b", "c", "d") gives "anullbcd".
            return StringBuilder().append(string).append(string2)
                .append(string3).append(string4).append(string5)
        }
    }

    /**
     * Ignores all of its arguments and returns Unit.
     */
    override fun onResult(
        string: String?,
        byAttainment: LinkedHashMap<*, *>,
        integer: Int,
    ): Any { return Unit }

    override fun then(httpStatus: TaskHandle?): Any {
        // The shared value is read, but the answer is always 403.
        ResponseCodes.current
        return 403
    }

    override fun parse(reader: JsonReader?): Any? {
        // Handling of a null reader is left to AdsDataSource.readJson.
        return AdsDataSource.readJson(reader)
    }
}
