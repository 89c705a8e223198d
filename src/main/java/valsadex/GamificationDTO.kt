package valsadex

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class GamificationDTO(
    @ColumnInfo(name = "target")
    var target: String = "",
    @ColumnInfo(name = "play_after")
    var playAfter: String = "",
    @ColumnInfo(name = "campaign_time")
    var campaignTime: Long = 0
) {

    /**
     * Excluded from equals and copy; the key is fixed at 0 unless set.
     */
    @PrimaryKey
    var rowId: Int = 0
}
