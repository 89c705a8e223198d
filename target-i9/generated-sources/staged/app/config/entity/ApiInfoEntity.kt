package app.config.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by name, so each name holds a single md5 and url row.
 */
@Entity(tableName = "ApiInfoDTO")
data class ApiInfoEntity(
    @PrimaryKey
    @ColumnInfo(name = "name")
    @JvmField var name: String,
    @ColumnInfo(name = "md5")
    @JvmField var md5: String,
    @ColumnInfo(name = "url")
    @JvmField var url: String
) {
    /**
     * The no-arg constructor fills all three columns with empty strings.
     */
    constructor() : this("", "", "")

    override fun toString(): String {
        return "ApiInfoDTO(name=$name, md5=$md5, url=$url)"
    }
}
