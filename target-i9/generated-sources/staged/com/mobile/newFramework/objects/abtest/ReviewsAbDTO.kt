package com.mobile.newFramework.objects.abtest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReviewsAbDTO(
		@Expose
		@SerializedName("country")
		var country: String? = null,
		
		@Expose
		@SerializedName("is_active")
		var isActive: Boolean = false,
		
		@Expose
		@SerializedName("skus")
		var skus: ArrayList<String>? = null
) : Parcelable {
	override fun describeContents() = 0
	
	/**
	 * Write order country, active flag, skus must match the reads in createFromParcel.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(country)
		// A Boolean is stored as an int; any nonzero value reads back as true.
		dest.writeInt(if (isActive) 1 else 0)
		// A null list writes a -1 length, so null skus read back as null, not empty.
		dest.writeStringList(skus)
	}
	
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ReviewsAbDTO> = object : Parcelable.Creator<ReviewsAbDTO> {
			override fun createFromParcel(source: Parcel) = ReviewsAbDTO(
					country = source.readString(),
					isActive = source.readInt() != 0,
					skus = source.createStringArrayList())
			
			override fun newArray(size: Int) = arrayOfNulls<ReviewsAbDTO?>(size)
		}
	}
}
