package app.config.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
data class PlacementDTO(@ColumnInfo(name = "ad_unit") @JvmField var adUnit:String?) {
    @ColumnInfo(name = "id", typeAffinity = ColumnInfo.INTEGER)
    @PrimaryKey(autoGenerate = true)
    @JvmField var id :Int=0

    /**
     * Not stored, so objects Room loads leave it unset; reading it then throws.
     */
    @Ignore
    lateinit var keywords:List<String>
}
