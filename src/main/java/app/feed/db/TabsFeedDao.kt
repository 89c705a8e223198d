/*
 * Declares the Room DAO for feed tabs, feeds, sellers and banners that FeedDaoImpl implements.
 * Inserts replace rows whose key conflicts, two transactional reads return parent rows together
 * with their related children, and the deletes and the update act on whole tables, one feed or one
 * seller.
 */
package app.feed.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import feed.data.FeedBannerEntity
import feed.data.FeedEntity
import feed.data.FeedSellerEntity
import feed.data.FeedWithSellerAndBanners
import tabs.TabDTO
import tabs.TabsAndTabsInfoDTO
import tabs.TabsInfoDTO

@Dao
interface TabsFeedDao {
	
	/**
	 * REPLACE removes any conflicting row and inserts the new one; the returned Long is the id of
	 * the inserted row.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertTabsInfo(tabsInfo: TabsInfoDTO): Long
	
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertTabs(infos: ArrayList<TabDTO>)
	
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertFeed(feed: FeedEntity): Long
	
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertFeedBanners(banners: ArrayList<FeedBannerEntity>)
	
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertFeedSellers(sellers: ArrayList<FeedSellerEntity>)
	
	/**
	 * Runs as a transaction because the parent rows and their tabs are read by separate queries,
	 * which must see the same data.
	 */
	@Transaction
	@Query("SELECT * FROM TabsInfoDTO")
	suspend fun getTabsInfo(): TabsAndTabsInfoDTO?
	
	@Transaction
	@Query("SELECT * FROM FeedDTO WHERE tab_id = :id ORDER BY id DESC")
	suspend fun getFeedsByTab(id: String): List<FeedWithSellerAndBanners>
	
	@Query("DELETE FROM TabsInfoDTO")
	suspend fun deleteTabsInfo()
	
	@Query("DELETE FROM TabDTO")
	suspend fun deleteAllTabs()
	
	@Query("DELETE FROM FeedDTO")
	suspend fun deleteAllFeeds()
	
	@Query("DELETE FROM FeedSellerDTO")
	suspend fun deleteAllFeedSellers()
	
	@Query("DELETE FROM FeedDTO WHERE id = :id")
	suspend fun deleteFeed(id: Int)
	
	/**
	 * isFollow is stored as 1 or 0.
	 */
	@Query("UPDATE FeedSellerDTO SET seller_is_followed = :isFollow WHERE seller_id = :sellerId")
	suspend fun updateSellerFollowed(sellerId: Long, isFollow: Boolean)
	
}
