/*
 * A Room table row that pairs a tab id with a timestamp. rowId is generated on insert, and the
 * no-argument constructor gives a timestamp of 0 and an empty tab id.
 */
package app.tabs

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

// tab contains ID and timestamp
@Entity
class TabEntity(timestamp: Long, tabId: String) {

    @ColumnInfo(name = "id", typeAffinity = ColumnInfo.INTEGER)
    @PrimaryKey(autoGenerate = true)
    @JvmField var rowId = 0

    @ColumnInfo(name = "timestamp")
    @JvmField var timestamp: Long = timestamp

    @ColumnInfo(name = "tab_id")
    @JvmField var tabId: String = tabId

    constructor(): this(0L,"")
}
