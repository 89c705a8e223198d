package com.mobile.newFramework.objects.productsmodule.components

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.components.RemindMeResponse

data class RemindMeResponseDTO(
    @SerializedName("cta")
    @Expose
    var cta: String? = null,

    @SerializedName("title")
    @Expose
    var title: String? = null,

    @SerializedName("text")
    @Expose
    var text: String? = null,

    @SerializedName("options")
    @Expose
    var options: List<RemindMeOptionsDTO>? = null,

    @SerializedName("submit_cta")
    @Expose
    var submitCTA: String? = null,

    @SerializedName("success_top_message")
    @Expose
    var successTopMessage: String? = null
) : Parcelable {
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RemindMeResponseDTO> {
        override fun createFromParcel(parcel: Parcel) = RemindMeResponseDTO(parcel)

        override fun newArray(size: Int): Array<RemindMeResponseDTO?> = arrayOfNulls(size)
    }

    fun toDomainRemindMeResponse(): RemindMeResponse {
        return RemindMeResponse(
            cta = cta,
            title = title,
            text = text,
            options = options?.map { it.toDomainRemindMeOptions() }?.toList(),
            submitCTA = submitCTA,
            successTopMessage = successTopMessage
        )
    }

    /**
     * Must read in the same order writeToParcel writes, including the options block between text
     * and submitCTA.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<RemindMeOptionsDTO>(size).apply {
                repeat(size) { add(RemindMeOptionsDTO.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cta)
        out.writeString(title)
        out.writeString(text)
        // Copied to a local because options is a mutable property, which Kotlin will not
        // smart-cast to non-null.
        val options = this.options
        if (options == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(options.size)
            options.forEach { it.writeToParcel(out, flags) }
        }
        out.writeString(submitCTA)
        out.writeString(successTopMessage)
    }
}
