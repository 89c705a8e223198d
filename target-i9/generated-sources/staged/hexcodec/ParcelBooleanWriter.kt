package hexcodec

import android.os.Parcel

/**
 * Writes an optional Boolean into a Parcel the way the sellers' CREATORs read it back: first the
 * presence int, then one int that is 1 for true and 0 for false.
 */
object ParcelBooleanWriter {

    @JvmStatic
    fun writeBooleanAsInt(out: Parcel, present: Int, value: Boolean) {
        out.writeInt(present)
        out.writeInt(if (value) 1 else 0)
    }
}
