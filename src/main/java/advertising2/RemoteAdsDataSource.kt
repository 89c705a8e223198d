/*
 * Declares suspending placement and category id lookups, the latter taking a nullable Int, plus a
 * Gads setter.
 */
package advertising2

import app.config.entity.PlacementDTO
import com.mobile.newFramework.objects.configs.Gads

/**
 * Interface for loading remote ads data.
 */
interface RemoteAdsDataSource {
    suspend fun loadProductInfo(productId: String): PlacementDTO?
    suspend fun loadCategoryIds(productId: Int?): List<String>

    fun saveGads(gads: Gads?)
}
