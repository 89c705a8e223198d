package checkout.delivery

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RalreTixInfo {
    @Expose
    @SerializedName("id")
    val id: String? = null

    @Expose
    @SerializedName("title")
    private val title: String = ""

    @Expose
    @SerializedName("cta")
    private val cta: String? = null

    @Expose
    @SerializedName("text")
    private val text: String? = null

    @Expose
    @SerializedName("name")
    val name: String? = null

    @Expose
    @SerializedName("is_pre_defined")
    private val isPreDefined: Boolean? = null

    @Expose
    @SerializedName("address")
    val address: String? = null

    override fun hashCode(): Int {
        // A null id hashes to 0 through Kotlin's nullable hashCode().
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (cta?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (isPreDefined?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RalreTixInfo(id=$id, title=$title, cta=$cta, text=$text, name=$name, isPreDefined=$isPreDefined, address=$address)"
    }

    /**
     * Private fields such as cta and isPreDefined count too, so stations differing only in those
     * are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RalreTixInfo) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (cta != other.cta) return false
        if (text != other.text) return false
        if (name != other.name) return false
        if (isPreDefined != other.isPreDefined) return false
        if (address != other.address) return false

        return true
    }
}
