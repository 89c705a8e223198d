/*
 * Room table of tabs, each linked to its TabsInfoDTO through info_id.
 */
package tabs

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TabDTO (
    @ColumnInfo(name="info_id") @JvmField val infoId : Int = 0,
    @ColumnInfo(name="tab_id") @JvmField val tabId : String = "",
    @ColumnInfo(name="name") @JvmField val name : String = "",
    @ColumnInfo(name="is_default") @JvmField val isDefault : Boolean = false) {
    /**
     * Room assigns the id on insert; 0 means the row is not stored yet.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name="id", typeAffinity = ColumnInfo.INTEGER)
    @JvmField var id : Int = 0
}
