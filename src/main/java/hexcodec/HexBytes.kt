/*
 * Provides byte-range comparison, offset and count validation, and byte-to-hex conversion. As a
 * ValueSource, it also returns an Int read after touching ValueRegistry.sources.
 */
package hexcodec

import com.google.android.gms.internal.measurement.zznq

internal object HexBytes : ValueSource {

    @JvmStatic
    fun rangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
        (0 until byteCount).forEach {
            // No bounds checks are made here: an index past either array throws
            // ArrayIndexOutOfBoundsException, and a byteCount of 0 returns true.
            if (a[it + aOffset] != b[it + bOffset]) return false
        }
        return true
    }

    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        // offset or byteCount is a bitwise OR, which is negative when either value is negative.
        // For example, size 10, offset 4 and byteCount 7 fail because 10 - 4 = 6 is less than 7.
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    /**
     * Returns the two hexadecimal digits of this byte.
     */
    @JvmStatic
    fun Byte.toHexString(): String {
        val result = CharArray(2)
        // toInt sign-extends negative bytes, so the mask keeps only four bits. For 0x3C the
        // indexes are 3, then 12.
        result[0] = (HexDigits.HEX_DIGITS[toInt() shr 4 and 0xf])
        result[1] = (HexDigits.HEX_DIGITS[toInt() and 0xf])
        return result.concatToString()
    }

    override fun get(): Any {
        // Loads the registry class before the value is read.
        ValueRegistry.sources
        return zznq.zzi().toInt()
    }

}
