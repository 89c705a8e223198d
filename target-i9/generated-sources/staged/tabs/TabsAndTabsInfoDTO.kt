package tabs

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Pairs one TabsInfoDTO row with every TabDTO whose info_id equals its id.
 */
data class TabsAndTabsInfoDTO(
    @Embedded val tabsInfo: TabsInfoDTO,
    @Relation(
        parentColumn = "id",
        entityColumn = "info_id"
    )
    val tabs: List<TabDTO>
)
