package com.my.galtetia.user.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import org.json.JSONObject

@Keep
data class User(val json: String?) : JSONObject(json), Parcelable {
    val sub: String = optString("sub")
    val given_name: String = optString("given_name")
    val family_name: String = optString("family_name")
    val middle_name: String = optString("middle_name")
    val email: String = optString("email")
    val email_verified: Boolean = optBoolean("email_verified")
    val phone_number: String = optString("phone_number")
    val phone_number_verified: Boolean = optBoolean("phone_number_verified")
    val udated_at: Long = optLong("udated_at")
    val myjumia_soft_session_expiration: Long = optLong("myjumia_soft_session_expiration")
    val myjumia_hard_session_expiration: Long = optLong("myjumia_hard_session_expiration")
    val myjumia_cas_jsc: String = optString("myjumia_cas_jsc")
    val myjumia_kyc_level: Int = optInt("myjumia_kyc_level")

    constructor(source: Parcel) : this(
            source.readString()
    )

    override fun describeContents() = 0

    /**
     * Only the raw JSON string is parcelled, and the constructor above reads back exactly that one
     * string and derives the fields again.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(json)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(source: Parcel): User = User(source)
            override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
        }
    }
}
