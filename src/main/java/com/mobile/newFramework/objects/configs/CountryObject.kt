/*
 * Describes one country as Gson reads it and passes it between Android components as a Parcel.
 * Most property getters below are the constructor fields under other names. The exceptions are
 * shopId, which lowercases the ISO code, and the languages properties, which wrap the language
 * list in a Languages object. writeToParcel and CREATOR must keep the same field order, since the
 * Parcel carries no field names.
 */
package com.mobile.newFramework.objects.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * A country the app can shop in: its shop URL and flag, its languages and whether it is live.
 */
data class CountryObject(
    @Expose @SerializedName("name")
    val name: String? = null,

    @Expose @SerializedName("url")
    val baseUrl: String? = null,

    @Expose @SerializedName("flag")
    val icon: String? = null,

    @Expose @SerializedName("languages")
    val locale: List<Language>? = null,

    @Expose @SerializedName("country_iso")
    val isoCode: String = "",

    @Expose @SerializedName("force_https")
    val forceHttps: Boolean = false,

    @Expose @SerializedName("is_live")
    val isPublish: Boolean = true,

    @Expose @SerializedName("user_agent")
    val userAgent: String? = null,
) : Parcelable {

    val countryName: String? get() = name

    val countryUrl: String? get() = baseUrl

    val countryFlag: String? get() = icon

    val countryIso: String get() = isoCode

    /** The shop's id: its ISO code in lower case, as the chosen country is stored. */
    val shopId: String get() = isoCode.lowercase(Locale.ROOT)

    val userAgentToAccessDevServers: String? get() = userAgent

    val isCountryForceHttps: Boolean get() = forceHttps

    val isCountryIsLive: Boolean get() = isPublish

    /** The country's languages; selecting one marks it on the country's own language entries. */
    val languagesOlVersion: Languages? get() = locale?.let { Languages(it.toMutableList()) }

    /**
     * Same as languagesOlVersion. Each read builds a new Languages over a fresh copy of the list,
     * but the Language entries inside are the same objects.
     */
    val languagesOld: Languages? get() = languagesOlVersion

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(baseUrl)
        out.writeString(icon)
        // A null list is written as a marker that createTypedArrayList reads back as null, so a
        // missing language list stays missing.
        out.writeTypedList(locale)
        out.writeString(isoCode)
        // Booleans travel as ints, 1 for true and 0 for false; createFromParcel treats only 1 as
        // true.
        out.writeInt(if (forceHttps) 1 else 0)
        out.writeInt(if (isPublish) 1 else 0)
        out.writeString(userAgent)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CountryObject> {
        override fun createFromParcel(parcel: Parcel): CountryObject = CountryObject(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createTypedArrayList(Language.CREATOR),
            parcel.readString().orEmpty(),
            parcel.readInt() == 1,
            parcel.readInt() == 1,
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<CountryObject?> = arrayOfNulls(size)
    }
}
