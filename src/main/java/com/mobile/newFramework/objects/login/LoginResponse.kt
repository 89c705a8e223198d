/*
 * Bundles the outcome of a login: the customer, a quick-rating object and an ID token.
 * initialize(jsonObject) fills these by hand from the response JSON, parsing the nested objects
 * with Gson through New Relic's instrumentation wrapper. The parcel format nests the customer's
 * and rating's own formats, then the token, and CREATOR reads them back in that order.
 */
package com.mobile.newFramework.objects.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.IJSONSerializable
import com.mobile.newFramework.objects.ratings.QuickRating
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class LoginResponse(
    @Expose
    @SerializedName("customer_entity")
    var customerEntity: CustomerEntity = CustomerEntity(),

    @Expose
    @SerializedName("quick_review")
    var quickRating: QuickRating = QuickRating(),

    @Expose
    @SerializedName("id_token_login")
    var idToken: String = ""

) : Parcelable, IJSONSerializable {

    /**
     * Only fills the customer's SKU cache from its wishlist products; the rating and token are
     * left as they are.
     */
    override fun initialize(): Boolean {
        customerEntity.initialize()
        return true
    }

    override fun initialize(jsonObject: JsonObject?): Boolean {
        // A null object, a missing key or a null JSON value all leave the token as an empty
        // string.
        idToken = jsonObject?.getAsJsonPrimitive("id_token_login")?.getAsString() ?: ""

        val customerEntityJson = jsonObject?.getAsJsonObject("customer_entity")
        // This parse does not fill the customer's SKU cache; the no-argument initialize() does
        // that.
        customerEntity = GsonInstrumentation.fromJson(Gson(), customerEntityJson, CustomerEntity::class.java)

        // The quick review is optional, so without it the default QuickRating stays. Its
        // initialize receives the whole response object, not just the nested one.
        if (jsonObject?.has("quick_review") == true) {
            val quickRateJsonObject = jsonObject.getAsJsonObject("quick_review")
            quickRating = GsonInstrumentation.fromJson(Gson(), quickRateJsonObject, QuickRating::class.java)
            quickRating.initialize(jsonObject)
        }

        return true
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        customerEntity.writeToParcel(out, flags)
        quickRating.writeToParcel(out, flags)
        out.writeString(idToken)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginResponse> = object : Parcelable.Creator<LoginResponse> {
            // A null token read from the parcel becomes an empty string, keeping the property
            // non-null.
            override fun createFromParcel(parcel: Parcel): LoginResponse = LoginResponse(customerEntity = CustomerEntity.CREATOR.createFromParcel(parcel), quickRating = QuickRating.CREATOR.createFromParcel(parcel), idToken = parcel.readString().orEmpty())

            override fun newArray(size: Int): Array<LoginResponse?> = arrayOfNulls(size)
        }
    }

}
