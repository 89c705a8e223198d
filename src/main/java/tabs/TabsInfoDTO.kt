/*
 * Room table of tab sets, each holding an md5 string. Its generated id is what TabDTO.info_id
 * refers to.
 */
package tabs

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TabsInfoDTO(@ColumnInfo(name="md5") @JvmField val md5 : String = "") {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name="id", typeAffinity = ColumnInfo.INTEGER)
    @JvmField var id : Int = 0
}
