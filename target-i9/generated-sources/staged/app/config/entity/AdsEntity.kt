package app.config.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Both columns point at PlacementDTO ids. Deleting a placement also deletes every ads row that
 * references it through either column.
 */
@Entity(tableName = "AdsDTO", foreignKeys = [ForeignKey(
    entity = PlacementDTO::class,
    parentColumns = ["id"],
    childColumns = ["pdp_top_id"],
    onDelete = ForeignKey.CASCADE
), ForeignKey(
    entity = PlacementDTO::class,
    parentColumns = ["id"],
    childColumns = ["catalog_top_id"],
    onDelete = ForeignKey.CASCADE
)])
class AdsEntity () {
  @JvmField
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "id", typeAffinity = ColumnInfo.INTEGER)
  var adsId: Int = 0

  @ColumnInfo(name = "pdp_top_id", index = true)
  @JvmField var pdpTopId: Int = -1

  @ColumnInfo(name = "catalog_top_id", index = true)
  @JvmField var catalogTopId: Int = -1

  constructor(pdpTopId: Int, catalogTopId: Int) : this() {
    this.pdpTopId = pdpTopId
    this.catalogTopId = catalogTopId
  }

  override fun toString(): String {
    return "AdsDTO(pdpTopId=$pdpTopId, catalogTopId=$catalogTopId)"
  }

  /**
   * Equality uses the two placement ids only, not the generated id. A stored row therefore equals
   * an unsaved one with the same ids.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdsEntity) return false

    return pdpTopId == other.pdpTopId && catalogTopId == other.catalogTopId
  }

  override fun hashCode(): Int {
    // For example, pdpTopId 2 and catalogTopId 5 give 2 * 31 + 5 = 67.
    return pdpTopId.hashCode() * 31 + catalogTopId.hashCode()
  }
}
