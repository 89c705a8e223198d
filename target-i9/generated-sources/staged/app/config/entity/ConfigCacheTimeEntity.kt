package app.config.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ConfigCacheTime")
data class ConfigCacheTimeEntity(
    @ColumnInfo(name = "validate_cache")
    @JvmField var validateCache: Long?
) {
    /**
     * The fixed id 1 keeps this table at one row unless callers change it.
     */
    @PrimaryKey
    @ColumnInfo(name = "recentViewId")
    @JvmField var id: Long = 1

    override fun toString(): String {
        return "ConfigCacheTime(validateCache=$validateCache)"
    }
}
