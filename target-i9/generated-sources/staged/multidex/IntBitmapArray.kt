package multidex

/**
 * Bit i of bitMask records that values[i] was set, for i in 0..9.
 */
class IntBitmapArray {

    @JvmField
    val values = IntArray(10)

    @JvmField
    var bitMask = 0

    /**
     * Slot 7 is read only when bit 7 is set, otherwise the result is 65535.
     */
    val specialValue: Int
        get() =
            when {
                (bitMask and 0b1000_0000) != 0 -> values[7]
                else                           -> 65535
            }

    fun putAll(other: IntBitmapArray) {
        for (i in 0..9) {
            if ((other.bitMask and (1 shl i)) != 0) {
                put(i, other.values[i])
            }
        }
    }

    fun put(i: Int, value: Int) {
        if (i < 0 || i >= values.size) {
            // Indices outside 0..9 are ignored silently.
            return
        }

        this.bitMask = this.bitMask or (1 shl i)
        this.values[i] = value
    }
}
