package valsadex

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MobileAboutCmsDTO(
    @ColumnInfo(name = "label")
    var label: String = "",
    @ColumnInfo(name = "target")
    var target: String = ""
) {
    /**
     * A zero id counts as unset, so each insert gets a fresh generated id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "mobileAboutCmsId", typeAffinity = ColumnInfo.INTEGER)
    var mobileAboutCmsId: Int = 0
}
