package valsadex

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class GamificationDTO(
    @ColumnInfo(name = "target")
    @JvmField var target: String = "",
    @ColumnInfo(name = "play_after")
    @JvmField var playAfter: String = "",
    @ColumnInfo(name = "campaign_time")
    @JvmField var campaignTime: Long = 0
) {

    /**
     * Excluded from equals and copy; the key is fixed at 0 unless set.
     */
    @PrimaryKey
    @JvmField var rowId: Int = 0
}
