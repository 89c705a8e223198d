package com.mobile.newFramework.objects.abtest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * abList stays null when the JSON has no "ab" field, and that null survives parceling through the
 * leading 0 flag.
 */
class AbTestDTO(
		@Expose
		@SerializedName("ab")
		var abList: ArrayList<ReviewsAbDTO>? = null
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The write order must mirror createFromParcel: a 0/1 null flag, then the size, then each
		// item. Any change breaks reading.
		when (abList) {
			null -> dest.writeInt(0)
			else -> {
				dest.writeInt(1)
				
				val listSize = abList?.size ?: 0
				dest.writeInt(listSize)
				for (i in 0..listSize - 1) {
					abList?.get(i)?.writeToParcel(dest, flags)
				}
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AbTestDTO> = object : Parcelable.Creator<AbTestDTO> {
			override fun createFromParcel(source: Parcel): AbTestDTO {
				var abList: ArrayList<ReviewsAbDTO>? = null

				// A leading 0 marks a null list; otherwise the size and the items follow
				if (source.readInt() != 0) {
					val listSize = source.readInt()
					abList = ArrayList(listSize)
					for (i in 0..listSize - 1) {
						abList.add(ReviewsAbDTO.CREATOR.createFromParcel(source))
					}
				}

				return AbTestDTO(abList)
			}

			override fun newArray(size: Int): Array<AbTestDTO?> = arrayOfNulls(size)

		}
	}
}
