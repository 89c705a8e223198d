package valsadex

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * firstPosition and recurrence default to -1, while every flag defaults to false.
 */
@Entity
data class SponsoredContentDTO(
    @ColumnInfo(name = "sponsored_hash")
    @JvmField var sponsoredHash: String = "",
    @ColumnInfo(name = "is_catalog_enabled")
    @JvmField var isCatalogEnabled: Boolean = false,
    @ColumnInfo(name = "is_pdp_enabled")
    @JvmField var isPdpEnabled: Boolean = false,
    @ColumnInfo(name = "is_search_enabled")
    @JvmField var isSearchEnabled: Boolean = false,
    @ColumnInfo(name = "first_position")
    @JvmField var firstPosition: Int = -1,
    @ColumnInfo(name = "recurrence")
    @JvmField var recurrence: Int = -1,
    @ColumnInfo(name = "is_enable_catalog_first_row")
    @JvmField var isEnableCatalogFirstRow: Boolean = false
) {

    /**
     * A body property, so it is excluded from equals, hashCode and copy; the key stays 0 unless
     * set.
     */
    @PrimaryKey
    @JvmField var rowId: Int = 0
}
