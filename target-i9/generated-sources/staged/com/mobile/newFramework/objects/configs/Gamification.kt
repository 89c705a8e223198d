package com.mobile.newFramework.objects.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Gamification(
        @SerializedName("game_1")
        @Expose
        var gameOne: GameOne? = null
) : Parcelable {

    /**
     * readParcelable needs GameOne's class loader to resolve the class name written alongside the
     * object.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<GameOne>(GameOne::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A null gameOne is written as null and comes back as null from readParcelable.
        writeParcelable(gameOne, 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Gamification> = object : Parcelable.Creator<Gamification> {
            override fun createFromParcel(source: Parcel): Gamification = Gamification(source)
            override fun newArray(size: Int): Array<Gamification?> = arrayOfNulls(size)
        }
    }
}
