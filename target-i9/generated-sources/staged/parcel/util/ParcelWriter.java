package parcel.util;

import android.os.Parcel;

public final class ParcelWriter {
    public static void writeIntPair(Parcel dest, int x, Integer y) {
        dest.writeInt(x);
        // y is unboxed, so a null y throws NullPointerException after x has already been written.
        dest.writeInt(y);
    }
}
