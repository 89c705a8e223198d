package app.config.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "GameOneDTO")
class GameOneEntity(
    @ColumnInfo(name = "is_game_active")
    @JvmField var isGameActive: Boolean?,
    @ColumnInfo(name = "end_of_campaign_time")
    @JvmField var endOfCampaignTime: Long?,
    @ColumnInfo(name = "campaign_time")
    @JvmField var campaignTime: Long?,
    @ColumnInfo(name = "start_after")
    @JvmField var startAfter: String?,
    @ColumnInfo(name = "game_restart")
    @JvmField var gameRestart: Long?,
    @ColumnInfo(name = "target")
    @JvmField var target: String?
) {
  /**
   * The generated id is left out of equals and hashCode, so two rows compare by campaign content
   * alone.
   */
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "id", typeAffinity = ColumnInfo.INTEGER)
  @JvmField var id = 0
  override fun toString(): String {
    // startAfter is printed under the label playAfter.
    return "GameOneDTO(isGameActive=" + isGameActive + ", endOfCampaignTime=" + endOfCampaignTime +
            ", campaignTime=" + campaignTime + ", playAfter=" + startAfter + ", gameRestart=" + gameRestart + ", target=" + target + ")"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GameOneEntity) return false

    if (isGameActive != other.isGameActive) return false
    if (endOfCampaignTime != other.endOfCampaignTime) return false
    if (campaignTime != other.campaignTime) return false
    if (startAfter != other.startAfter) return false
    if (gameRestart != other.gameRestart) return false
    if (target != other.target) return false

    return true
  }

  override fun hashCode(): Int {
    // hashCode on a null nullable value returns 0, so null fields are fine. With every field null,
    // the result is 0.
    var result = isGameActive.hashCode()
    result = 31 * result + endOfCampaignTime.hashCode()
    result = 31 * result + campaignTime.hashCode()
    result = 31 * result + startAfter.hashCode()
    result = 31 * result + gameRestart.hashCode()
    result = 31 * result + target.hashCode()
    return result
  }
}
