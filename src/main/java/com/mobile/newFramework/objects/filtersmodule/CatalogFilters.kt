/*
 * Models one catalog filter as Gson reads it from JSON, including its options, price range and
 * selected range, and moves it across component boundaries as a Parcelable. writeToParcel writes
 * the strings first. Each nullable non-string value then follows behind an int flag, 0 for null
 * and 1 for present. Creator.createFromParcel reads the same sequence back and rebuilds the object
 * through the primary constructor. The companion's CREATOR is the entry point Android uses, and
 * CatalogFiltersPage reuses it for each filter in its list.
 */
package com.mobile.newFramework.objects.filtersmodule

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.filtersmodule.types.FilterOptions
import com.mobile.newFramework.objects.filtersmodule.types.FilterRange
import com.mobile.newFramework.objects.filtersmodule.types.SelectedFilterRange

class CatalogFilters(
    @Expose
    @SerializedName("type")
    var type: String? = null,

    @Expose
    @SerializedName("id")
    var id: String? = null,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("selected_option_names")
    var selectedOptionsName: String? = null,

    @Expose
    @SerializedName("category_parent_key")
    var parentCategoryKey: String? = null,

    @Expose
    @SerializedName("back_url_params")
    var backUrlParameters: String? = null,

    @Expose
    @SerializedName("filter_separator")
    var filterSeparetor: String? = null,

    @Expose
    @SerializedName("selected")
    var isSelected: Boolean? = null,

    @Expose
    @SerializedName("option")
    var option: List<FilterOptions?>? = null,

    @Expose
    @SerializedName("range")
    var priceRange: FilterRange? = null,

    @Expose
    @SerializedName("selected_range")
    var selectedRange: SelectedFilterRange? = null,
) : Parcelable {
    /**
     * The order here is a contract with createFromParcel: strings, then isSelected, option,
     * priceRange and selectedRange. Any change must be mirrored there, or later reads will consume
     * bytes meant for another field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(id)
        out.writeString(name)
        out.writeString(selectedOptionsName)
        out.writeString(parentCategoryKey)
        out.writeString(backUrlParameters)
        out.writeString(filterSeparetor)
        // A nullable Boolean needs three states on the wire: a flag int, then the value as 0 or 1
        // only when present. For example, true writes 1,1, false writes 1,0 and null writes a
        // single 0.
        if (isSelected == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isSelected!!) 1 else 0)
        }
        // The list is written as a flag, then its size, then each element's own null flag followed
        // by that FilterOptions' data. For example, a list [a, null] writes 1, 2, 1, a's data, 0.
        if (option == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(option!!.size)
            val iterator = option!!.iterator()
            while (iterator.hasNext()) {
                val nextItem = iterator.next()
                if (nextItem == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    nextItem.writeToParcel(out, flags)
                }
            }
        }
        if (priceRange == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Nested objects write their fields straight into this same parcel, so their CREATOR
            // must read them back at exactly this point.
            priceRange!!.writeToParcel(out, flags)
        }

        if (selectedRange == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            selectedRange!!.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CatalogFilters> {
        override fun createFromParcel(parcel: Parcel): CatalogFilters {
            return CatalogFilters(
                type = parcel.readString(),
                id = parcel.readString(),
                name = parcel.readString(),
                selectedOptionsName = parcel.readString(),
                parentCategoryKey = parcel.readString(),
                backUrlParameters = parcel.readString(),
                filterSeparetor = parcel.readString(),
                isSelected =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                option =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size sets how many element records follow. Each record starts with a
                    // flag that says whether a FilterOptions body comes after it.
                    val size = parcel.readInt()
                    val data = ArrayList<FilterOptions?>(size)
                    for (i in 0 until size) {
                        data += if (parcel.readInt() == 0) {
                            null
                        } else {
                            FilterOptions.CREATOR.createFromParcel(parcel)
                        }
                    }
                    data
                },
                priceRange =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    FilterRange.CREATOR.createFromParcel(parcel)
                },
                selectedRange =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    SelectedFilterRange.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<CatalogFilters?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogFilters> = Creator()
    }
}
