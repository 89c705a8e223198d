package valsadex

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MobileAboutCmsDTO(
    @ColumnInfo(name = "label")
    @JvmField var label: String = "",
    @ColumnInfo(name = "target")
    @JvmField var target: String = ""
) {
    /**
     * A zero id counts as unset, so each insert gets a fresh generated id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "mobileAboutCmsId", typeAffinity = ColumnInfo.INTEGER)
    @JvmField var mobileAboutCmsId: Int = 0
}
