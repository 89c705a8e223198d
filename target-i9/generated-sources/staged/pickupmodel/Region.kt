package pickupmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A region that has pickup stations; selected is the customer's current region. */
class Region(
    @Expose @SerializedName("id") private val id: Int? = null,
    @Expose @SerializedName("name") private val name: String? = null,
    @Expose @SerializedName("selected") private val selected: Boolean? = null,
) {
    fun id(): Int? = id

    fun name(): String? = name

    fun isSelected(): Boolean? = selected

    /** The region spinner shows the name. */
    override fun toString(): String = name.orEmpty()
}
