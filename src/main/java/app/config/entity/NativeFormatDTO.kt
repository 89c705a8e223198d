/*
 * Room table of native format ids paired with a placement, each row given a generated id.
 */
package app.config.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class NativeFormatDTO(
    @ColumnInfo(name = "native_format_id") @JvmField var nativeFormatId:String?,
    @ColumnInfo(name = "placement_id") @JvmField var placementId:Int?
) {
    /**
     * Declared outside the constructor, so the generated equals ignores id; 0 lets Room assign one
     * on insert.
     */
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") @JvmField var id: Long = 0

    // placementId comes first in the string form and in the hash
    override fun toString(): String = "NativeFormatDTO(placementId=$placementId, nativeFormatId=$nativeFormatId)"

    /**
     * Nulls count as 0, e.g. placementId=2 with null nativeFormatId gives 62.
     */
    override fun hashCode(): Int = (placementId?.hashCode() ?: 0) * 31 + (nativeFormatId?.hashCode() ?: 0)
}
