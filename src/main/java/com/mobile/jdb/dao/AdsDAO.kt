package com.mobile.jdb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.config.entity.AdsEntity
import app.config.entity.NativeFormatDTO
import app.config.entity.PlacementDTO

/**
 * Data access object for ad placement information.
 */
@Dao
interface AdPlacementDao {

    /**
     * Inserts an [NativeFormatDTO] object into the database.
     *
     * @param nativeFormat The [NativeFormatDTO] object to be inserted.
     * @return The ID of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNativeFormat(nativeFormat: NativeFormatDTO): Long

    /**
     * Inserts an [PlacementDTO] object into the database.
     *
     * @param placement The [PlacementDTO] object to be inserted.
     * @return The ID of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlacement(placement: PlacementDTO): Long

    /**
     * Inserts an [AdsEntity] object into the database.
     *
     * @param placementPair The [AdsEntity] object to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNativeFormatPair(placementPair: AdsEntity)

    /**
     * A null placementId binds as SQL NULL, and "= NULL" matches no rows, so the result is empty.
     */
    @Query("SELECT NativeFormatDTO.native_format_id From NativeFormatDTO WHERE placement_id = :placementId")
    fun getNativeFormatIds(placementId: Int?): ArrayList<*>

    /**
     * Deletes all [NativeFormatDTO] items from the database.
     */
    @Query("DELETE FROM NativeFormatDTO")
    fun deleteAllNativeFormats()

    /**
     * Deletes all [PlacementDTO] items from the database.
     */
    @Query("DELETE FROM PlacementDTO")
    fun deleteAllPlacements()

    /**
     * Deletes all [AdsEntity] items from the database.
     */
    @Query("DELETE FROM AdsDTO")
    fun deleteAllAds()

    /**
     * Retrieves an [PlacementDTO] item based on its ID.
     *
     * @param id The ID of the [PlacementDTO] item.
     * @return The [PlacementDTO] item with the specified ID.
     */
    @Query("SELECT * FROM PlacementDTO Where id = :id")
    fun getPlacementById(id: Int): PlacementDTO?

    /**
     * Retrieves the [PlacementDTO] item for the given ad origin.
     *
     * @param adOrigin The origin of the ad.
     * @return The matching [PlacementDTO] item, or null if not found.
     */
    @Transaction
    suspend fun getAdInfo(adOrigin: String): PlacementDTO?

    /**
     * Resets the ad data.
     */
    @Transaction
    fun resetAdData()


    /**
     * Replaces the ad placements in a single transaction.
     *
     * @param pdpPlacementItem The [PlacementDTO] item for the PDP (Product Detail Page) placement.
     * @param catalogPlacementItem The [PlacementDTO] item for the catalog placement.
     */
    @Transaction
    fun replacePlacements(
        pdpPlacementItem: PlacementDTO,
        catalogPlacementItem: PlacementDTO
    )

    object AdPlacementDaoHelper {
        /**
         * Helper function to replace ad placements in a single transaction.
         *
         * @param adPlacementDao The [AdPlacementDao] object.
         * @param pdpPlacementItem The [PlacementDTO] item for the PDP (Product Detail Page) placement.
         * @param catalogPlacementItem The [PlacementDTO] item for the catalog placement.
         */
        @Transaction
        @JvmStatic
        fun replaceAdPlacements(
            adPlacementDao: AdPlacementDao,
            pdpPlacementItem: PlacementDTO,
            catalogPlacementItem: PlacementDTO
        ) {
            // Existing rows are cleared first so the fresh placements start from empty tables.
            // Native formats go before placements because formats point at placement ids, and the
            // old ids stop being valid once placements are cleared.
            adPlacementDao.deleteAllNativeFormats()
            adPlacementDao.deleteAllPlacements()
            adPlacementDao.deleteAllAds()

            // Room returns the new row id as a Long. It is narrowed to Int here because the link
            // rows and the native formats store placement ids as Int.
            val pdpTopId: Int = adPlacementDao.insertPlacement(pdpPlacementItem).toInt()
            val catalogTopId: Int = adPlacementDao.insertPlacement(catalogPlacementItem).toInt()

            // This single row records which placement is PDP and which is catalog. getAdInfo reads
            // it back to choose between them.
            val spQuery = AdsEntity(
                pdpTopId = pdpTopId,
                catalogTopId = catalogTopId
            )
            adPlacementDao.insertNativeFormatPair(spQuery)

            // A null keyword list adds no native formats for that placement. Each keyword becomes
            // one native format id linked to pdpTopId. The list built by map is discarded.
            pdpPlacementItem.keywords?.map { keyword ->
                adPlacementDao.insertNativeFormat(
                    nativeFormat = NativeFormatDTO(
                        nativeFormatId = keyword,
                        placementId = pdpTopId
                    )
                )
            }

            catalogPlacementItem.keywords?.map { keyword ->
                adPlacementDao.insertNativeFormat(
                    nativeFormat = NativeFormatDTO(
                        nativeFormatId = keyword,
                        placementId = catalogTopId
                    )
                )
            }
        }

        /**
         * Resolves the ad information based on the specified parameters and the retrieved data from the database.
         *
         * @param mallDaoImpl The [MallDaoImpl] implementation class.
         * @param adOrigin The origin of the ad; "catalog_origin" selects the catalog placement, anything else the PDP placement.
         * @return The [PlacementDTO] item representing the resolved ad information, or null if not found.
         */
        @Transaction
        suspend fun getAdInfo(
            mallDaoImpl: MallDaoImpl,
            adOrigin: String
        ): PlacementDTO? {
            // If no link row is stored yet, the result is null and no placement lookup happens.
            val storedData = mallDaoImpl.getAds()
            return if (storedData != null) {
                // The match is exact and case-sensitive, so any other string, including an empty
                // one, resolves to the PDP placement.
                if (adOrigin == "catalog_origin") {
                    mallDaoImpl.getPlacementById(storedData.catalogTopId)
                } else {
                    mallDaoImpl.getPlacementById(storedData.pdpTopId)
                }
            } else {
                null
            }
        }
    }


}
