package hexcodec

import com.google.android.gms.internal.measurement.zznq

internal object HexDigits : ValueSource {

    @JvmField
    val HEX_DIGITS = charArrayOf()

    /** Decode an ASCII-encoded hex digit to its value. */
    @JvmStatic
    fun Char.hexDigitToInt() = when (this) {
        in '0'..'9' -> this - '0'
        in 'a'..'f' -> this - 'a' + 10
        in 'A'..'F' -> this - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $this")
    }

    override fun get(): Any {
        // Loads the registry class before the value is read.
        ValueRegistry.sources
        return zznq.zzo()
    }
}
