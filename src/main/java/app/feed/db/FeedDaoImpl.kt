/*
 * Implements TabsFeedDao on a Room database. Each suspend method runs its work through
 * CoroutinesRoom.execute inside a transaction that commits only when the body finishes without
 * throwing. Inserts hand entities to adapter objects. Deletes and the follow update borrow a
 * prepared statement from an adapter, bind it, run it and release it afterwards. The three load
 * methods take a LongSparseArray keyed by parent id, query child rows for all keys with one IN
 * list, and attach each row to its key; getTabsInfo uses loadTabs this way to fill the tabs of its
 * info row.
 */
package app.feed.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.mobile.jdb.MallDatabase
import feed.data.FeedBannerEntity
import feed.data.FeedEntity
import feed.data.FeedSellerEntity
import feed.data.FeedWithSellerAndBanners
import tabs.TabDTO
import tabs.TabsAndTabsInfoDTO
import tabs.TabsInfoDTO
import java.util.concurrent.Callable

class FeedDaoImpl(
	database: MallDatabase,
) : TabsFeedDao {
	/**
	 * Kept as the base RoomDatabase type because CoroutinesRoom.execute and the query helper take
	 * a RoomDatabase; every adapter below is built on this same database.
	 */
	@JvmField val database: RoomDatabase = database
	/**
	 * Insert adapters: insertAndReturnId gives the row id of one entity, while insert takes a
	 * whole list.
	 */
	val feedInsertAdapter = FeedInsertAdapter(database)
	@JvmField val feedSellerInsertAdapter = FeedSellerInsertAdapter(database)
	@JvmField val feedBannerInsertAdapter = FeedBannerInsertAdapter(database)
	val tabsInfoInsertAdapter = TabsInfoInsertAdapter(database)
	@JvmField val tabInsertAdapter = TabInsertAdapter(database)
	/**
	 * Statement adapters: acquire hands out a statement to bind and run, and release must follow
	 * so the statement goes back to its adapter; feedBannerDeleteAdapter holds the
	 * DeleteFeedByIdStatement that deleteFeed uses.
	 */
	val sellerFollowUpdateAdapter = SellerFollowUpdateStatement(database)
	@JvmField val feedBannerDeleteAdapter = DeleteFeedByIdStatement(database)
	val feedSellerDeleteAdapter = DeleteAllSellersStatement(database)
	val feedDeleteAdapter = DeleteAllFeedsStatement(database)
	val tabsInfoDeleteAdapter = TabsInfoClearStatement(database)
	val tabDeleteAdapter = TabClearStatement(database)
	
	/**
	 * Returns the id that insertAndReturnId yields for the row. setTransactionSuccessful is
	 * reached only if the insert did not throw, so endTransaction in the finally block commits on
	 * success and rolls back on failure; the other insert methods follow the same pattern.
	 */
	override suspend fun insertTabsInfo(tabsInfo: TabsInfoDTO): Long {
		return CoroutinesRoom.execute(database, true, object : Callable<Long> {
			override fun call(): Long {
				database.beginTransaction()
				return try {
					val result = tabsInfoInsertAdapter.insertAndReturnId(tabsInfo)
					database.setTransactionSuccessful()
					result
				} finally {
					database.endTransaction()
				}
			}
		})
	}
	
	/**
	 * Inserts the whole list in one transaction, so either every tab is written or, if any insert
	 * throws, none are.
	 */
	override suspend fun insertTabs(infos: ArrayList<TabDTO>) {
		return CoroutinesRoom.execute(database, true, object : Callable<Unit> {
			override fun call() {
				database.beginTransaction()
				try {
					tabInsertAdapter.insert(infos)
					database.setTransactionSuccessful()
				} finally {
					database.endTransaction()
				}
			}
		})
	}
	
	/**
	 * Same shape as insertTabsInfo; the returned Long is the feed row id.
	 */
	override suspend fun insertFeed(feed: FeedEntity): Long {
		return CoroutinesRoom.execute(database, true, object : Callable<Long> {
			override fun call(): Long {
				database.beginTransaction()
				return try {
					val result = feedInsertAdapter.insertAndReturnId(feed)
					database.setTransactionSuccessful()
					result
				} finally {
					database.endTransaction()
				}
			}
		})
	}
	
	/**
	 * All banners in the list are written together or not at all.
	 */
	override suspend fun insertFeedBanners(banners: ArrayList<FeedBannerEntity>) {
		return CoroutinesRoom.execute(database, true, object : Callable<Unit> {
			override fun call() {
				database.beginTransaction()
				try {
					feedBannerInsertAdapter.insert(banners)
					database.setTransactionSuccessful()
				} finally {
					database.endTransaction()
				}
			}
		})
	}
	
	/**
	 * All sellers in the list are written together or not at all.
	 */
	override suspend fun insertFeedSellers(sellers: ArrayList<FeedSellerEntity>) {
		return CoroutinesRoom.execute(database, true, object : Callable<Unit> {
			override fun call() {
				database.beginTransaction()
				try {
					feedSellerInsertAdapter.insert(sellers)
					database.setTransactionSuccessful()
				} finally {
					database.endTransaction()
				}
			}
		})
	}
	
	/**
	 * Returns at most one result: only the first row of TabsInfoDTO becomes a TabsAndTabsInfoDTO,
	 * and an empty table gives null.
	 */
	override suspend fun getTabsInfo(): TabsAndTabsInfoDTO? {
		val _sql: String = "SELECT * FROM TabsInfoDTO"
		// The query has no placeholders, so it is acquired with zero argument slots.
		val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
		// Lets CoroutinesRoom cancel the running query when the calling coroutine is cancelled.
		val _cancellationSignal: CancellationSignal? = createCancellationSignal()
		return CoroutinesRoom.execute(database, true, _cancellationSignal, object : Callable<TabsAndTabsInfoDTO?> {
			public override fun call(): TabsAndTabsInfoDTO? {
				// The info read and the tab load in loadTabs run in one transaction, so the tabs
				// belong to the same state of the database as the info rows read.
				database.beginTransaction()
				try {
					val _cursor: Cursor = query(database, _statement, true, null)
					try {
						val _cursorIndexOfMd5: Int = getColumnIndexOrThrow(_cursor, "md5")
						val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
						// First pass: one empty list per distinct id, so loadTabs has every parent
						// key to query and a list to fill for each. The get check keeps a repeated
						// id from replacing a list that is already there.
						val _collectionTabs: LongSparseArray<ArrayList<TabDTO>> = LongSparseArray<ArrayList<TabDTO>>()
						while (_cursor.moveToNext()) {
							val _tmpKey: Long = _cursor.getLong(_cursorIndexOfId)
							if (_collectionTabs.get(_tmpKey) == null) {
								_collectionTabs.put(_tmpKey, ArrayList<TabDTO>())
							}
						}
						// Rewinds before the second pass; loadTabs runs between the two passes and
						// fills every list in place.
						_cursor.moveToPosition(-1)
						loadTabs(_collectionTabs)
						val _result: TabsAndTabsInfoDTO?
						if (_cursor.moveToFirst()) {
							val _tmpMd5: String
							_tmpMd5 = _cursor.getString(_cursorIndexOfMd5)
							val _tmpTabsInfoDTO: TabsInfoDTO = TabsInfoDTO(
								md5 = _tmpMd5,
							)
							// The id is read as Int for the entity but as Long for the map key, so
							// an info row with id 7 looks up key 7L.
							_tmpTabsInfoDTO.id = _cursor.getInt(_cursorIndexOfId)
							val _tmpTabsCollection: ArrayList<TabDTO>? = _collectionTabs.get(_cursor.getLong(_cursorIndexOfId))
							// Falls back to an empty list so the result never carries a null tab
							// list.
							val _tmpTabsCollection_: ArrayList<TabDTO> = _tmpTabsCollection ?: ArrayList<TabDTO>()
							_result = TabsAndTabsInfoDTO(_tmpTabsInfoDTO, _tmpTabsCollection_)
						} else {
							_result = null
						}
						// Marked successful only after the result is built. The inner finally
						// closes the cursor and releases the query before the outer finally ends
						// the transaction.
						database.setTransactionSuccessful()
						return _result
					} finally {
						_cursor.close()
						_statement.release()
					}
				} finally {
					database.endTransaction()
				}
			}
		})
	}
	
	/**
	 * Returns feeds whose tab_id equals id, highest id first. The statement is bound here, and
	 * FeedWithRelationsQuery, given this DAO and the statement, runs as the callable.
	 */
	override suspend fun getFeedsByTab(id: String): List<FeedWithSellerAndBanners> {
		val _sql: String = "SELECT * FROM FeedDTO WHERE tab_id = ? ORDER BY id DESC"
		val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
		// The tab id fills the single placeholder as text.
		_statement.bindString(1, id)
		val _cancellationSignal: CancellationSignal? = createCancellationSignal()
		return CoroutinesRoom.execute(database, true, _cancellationSignal, FeedWithRelationsQuery(this, _statement))
	}
	
	/**
	 * Acquires the statement before the transaction and releases it in finally after
	 * endTransaction, so it goes back to its adapter even when the delete throws. deleteAllTabs,
	 * deleteAllFeedSellers and deleteAllFeeds repeat this pattern.
	 */
	override suspend fun deleteTabsInfo() {
		return CoroutinesRoom.execute(database, true, object : Callable<Unit> {
			override fun call() {
				val _stmt: SupportSQLiteStatement = tabsInfoDeleteAdapter.acquire()
				database.beginTransaction()
				try {
					_stmt.executeUpdateDelete()
					database.setTransactionSuccessful()
				} finally {
					database.endTransaction()
					tabsInfoDeleteAdapter.release(_stmt)
				}
			}
		})
	}
	
	override suspend fun deleteAllTabs() {
		return CoroutinesRoom.execute(database, true, object : Callable<Unit> {
			override fun call() {
				val _stmt: SupportSQLiteStatement = tabDeleteAdapter.acquire()
				database.beginTransaction()
				try {
					_stmt.executeUpdateDelete()
					database.setTransactionSuccessful()
				} finally {
					database.endTransaction()
					tabDeleteAdapter.release(_stmt)
				}
			}
		})
	}
	
	/**
	 * Binds the feed id, widened to Long (42 becomes 42L), to argument 1 of the
	 * DeleteFeedByIdStatement and runs it in a transaction.
	 */
	override suspend fun deleteFeed(id: Int) {
		return CoroutinesRoom.execute(database, true, object : Callable<Unit> {
			override fun call() {
				val _stmt: SupportSQLiteStatement = feedBannerDeleteAdapter.acquire()
				var _argIndex: Int = 1
				_stmt.bindLong(_argIndex, id.toLong())
				database.beginTransaction()
				try {
					_stmt.executeUpdateDelete()
					database.setTransactionSuccessful()
				} finally {
					database.endTransaction()
					feedBannerDeleteAdapter.release(_stmt)
				}
			}
		})
	}
	
	override suspend fun deleteAllFeedSellers() {
		return CoroutinesRoom.execute(database, true, object : Callable<Unit> {
			override fun call() {
				val _stmt: SupportSQLiteStatement = feedSellerDeleteAdapter.acquire()
				database.beginTransaction()
				try {
					_stmt.executeUpdateDelete()
					database.setTransactionSuccessful()
				} finally {
					database.endTransaction()
					feedSellerDeleteAdapter.release(_stmt)
				}
			}
		})
	}
	
	override suspend fun deleteAllFeeds() {
		return CoroutinesRoom.execute(database, true, object : Callable<Unit> {
			override fun call() {
				val _stmt: SupportSQLiteStatement = feedDeleteAdapter.acquire()
				database.beginTransaction()
				try {
					_stmt.executeUpdateDelete()
					database.setTransactionSuccessful()
				} finally {
					database.endTransaction()
					feedDeleteAdapter.release(_stmt)
				}
			}
		})
	}
	
	/**
	 * Binds the flag as 1 or 0 to argument 1 and the seller id to argument 2; this order must
	 * match the placeholders in the statement's SQL, where the flag comes first. A call with (15,
	 * true) binds 1, then 15.
	 */
	override suspend fun updateSellerFollowed(sellerId: Long, isFollow: Boolean) {
		return CoroutinesRoom.execute(database, true, object : Callable<Unit> {
			override fun call() {
				val _stmt: SupportSQLiteStatement = sellerFollowUpdateAdapter.acquire()
				var _argIndex: Int = 1
				val _tmp: Int = if (isFollow) 1 else 0
				_stmt.bindLong(_argIndex, _tmp.toLong())
				_argIndex = 2
				_stmt.bindLong(_argIndex, sellerId)
				database.beginTransaction()
				try {
					_stmt.executeUpdateDelete()
					database.setTransactionSuccessful()
				} finally {
					database.endTransaction()
					sellerFollowUpdateAdapter.release(_stmt)
				}
			}
		})
	}
	
	/**
	 * Adds to each list in map the FeedBannerDTO rows whose feed_id equals its key. The lists are
	 * changed in place, and a key with no banners keeps whatever its list already held. An empty
	 * map returns without running a query.
	 */
	fun loadFeedBanners(map: LongSparseArray<ArrayList<FeedBannerEntity>>) {
		if (map.isEmpty()) {
			return
		}
		// Load in chunks so each query stays within SQLite's bind-parameter limit
		if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
			// Keys are copied into a fresh inner map of at most MAX_BIND_PARAMETER_CNT entries,
			// and each full chunk and the final partial one is loaded recursively. The inner map
			// holds the same list objects as map, so filling them fills the caller's lists and
			// nothing is copied back. With a limit of L and 2L+5 keys, three queries run, with L,
			// L and 5 keys.
			var _tmpInnerMap: LongSparseArray<ArrayList<FeedBannerEntity>> = LongSparseArray<ArrayList<FeedBannerEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
			var _mapIndex: Int = 0
			var _tmpIndex: Int = 0
			val _limit: Int = map.size()
			while (_mapIndex < _limit) {
				_tmpInnerMap.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex))
				_mapIndex++
				_tmpIndex++
				if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
					loadFeedBanners(_tmpInnerMap)
					_tmpInnerMap = LongSparseArray<ArrayList<FeedBannerEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
					_tmpIndex = 0
				}
			}
			if (_tmpIndex > 0) {
				loadFeedBanners(_tmpInnerMap)
			}
			return
		}
		val _stringBuilder: StringBuilder = newStringBuilder()
		_stringBuilder.append("SELECT `feed_id`,`image`,`share_text`,`share_url`,`target`,`id` FROM `FeedBannerDTO` WHERE `feed_id` IN (")
		val _inputSize: Int = map.size()
		// Writes one placeholder per key; three keys give IN (?,?,?). The keys are then bound in
		// map order, starting at index 1.
		appendPlaceholders(_stringBuilder, _inputSize)
		_stringBuilder.append(")")
		val _sql: String = _stringBuilder.toString()
		val _argCount: Int = 0 + _inputSize
		val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
		var _argIndex: Int = 1
		for (i in 0..(map.size() - 1)) {
			val _item: Long = map.keyAt(i)
			_stmt.bindLong(_argIndex, _item)
			_argIndex++
		}
		val _cursor: Cursor = query(database, _stmt, false, null)
		try {
			val _itemKeyIndex: Int = getColumnIndex(_cursor, "feed_id")
			// If the cursor has no feed_id column, no rows are attached and the lists stay as they
			// were.
			if (_itemKeyIndex == -1) {
				return
			}
			// Fixed positions work because the SELECT names its columns in exactly this order.
			val _cursorIndexOfFeedId = 0
			val _cursorIndexOfImage = 1
			val _cursorIndexOfShareText = 2
			val _cursorIndexOfShareUrl = 3
			val _cursorIndexOfTarget = 4
			val _cursorIndexOfId = 5
			while (_cursor.moveToNext()) {
				val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
				// Rows whose feed_id is not a key are skipped; a feed with several banner rows
				// gets one entry per row.
				val _tmpRelation: MutableList<FeedBannerEntity>? = map.get(_tmpKey)
				if (_tmpRelation != null) {
					val _item_1: FeedBannerEntity
					val _tmpFeed_id: Int
					_tmpFeed_id = _cursor.getInt(_cursorIndexOfFeedId)
					val _tmpImage: String
					_tmpImage = _cursor.getString(_cursorIndexOfImage)
					val _tmpShareText: String
					_tmpShareText = _cursor.getString(_cursorIndexOfShareText)
					val _tmpShareUrl: String
					_tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl)
					val _tmpTarget: String
					_tmpTarget = _cursor.getString(_cursorIndexOfTarget)
					// The id is not a constructor argument, so it is set after construction.
					_item_1 = FeedBannerEntity(_tmpFeed_id,_tmpImage,_tmpShareText,_tmpShareUrl,_tmpTarget)
					
					_item_1.id = _cursor.getInt(_cursorIndexOfId)
					_tmpRelation.add(_item_1)
				}
			}
		} finally {
			_cursor.close()
		}
	}
	
	/**
	 * Unlike the list loaders, each key maps to a single seller. Keys are looked up in
	 * FeedSellerDTO by seller_id and their values are replaced by the matching entity, while a key
	 * with no row keeps its existing value when no chunking happens.
	 */
	fun loadFeedSellers(map: LongSparseArray<FeedSellerEntity?>) {
		if (map.isEmpty()) {
			return
		}
		// Load in chunks so each query stays within SQLite's bind-parameter limit
		if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
			var _tmpInnerMap: LongSparseArray<FeedSellerEntity?> = LongSparseArray<FeedSellerEntity?>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
			var _mapIndex: Int = 0
			var _tmpIndex: Int = 0
			val _limit: Int = map.size()
			while (_mapIndex < _limit) {
				// Every chunk starts each key at null, so after the recursive load a key with no
				// seller row is still null. putAll then copies each chunk back, overwriting the
				// caller's values; in this path a missing seller ends up null even if the caller
				// had a value.
				_tmpInnerMap.put(map.keyAt(_mapIndex), null)
				_mapIndex++
				_tmpIndex++
				if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
					loadFeedSellers(_tmpInnerMap)
					map.putAll(_tmpInnerMap)
					_tmpInnerMap = LongSparseArray<FeedSellerEntity?>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
					_tmpIndex = 0
				}
			}
			if (_tmpIndex > 0) {
				loadFeedSellers(_tmpInnerMap)
				map.putAll(_tmpInnerMap)
			}
			return
		}
		val _stringBuilder: StringBuilder = newStringBuilder()
		_stringBuilder.append("SELECT `seller_id`,`seller_name`,`seller_is_followed` FROM `FeedSellerDTO` WHERE `seller_id` IN (")
		val _inputSize: Int = map.size()
		appendPlaceholders(_stringBuilder, _inputSize)
		_stringBuilder.append(")")
		val _sql: String = _stringBuilder.toString()
		val _argCount: Int = 0 + _inputSize
		val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
		var _argIndex: Int = 1
		for (i in 0..(map.size() - 1)) {
			val _item: Long = map.keyAt(i)
			_stmt.bindLong(_argIndex, _item)
			_argIndex++
		}
		val _cursor: Cursor = query(database, _stmt, false, null)
		try {
			val _itemKeyIndex: Int = getColumnIndex(_cursor, "seller_id")
			if (_itemKeyIndex == -1) {
				return
			}
			val _cursorIndexOfSellerId = 0
			val _cursorIndexOfSellerName = 1
			val _cursorIndexOfSellerIsFollowed = 2
			while (_cursor.moveToNext()) {
				val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
				// Uses containsKey rather than get, because the values may start out null. A
				// repeated seller_id row overwrites the earlier entity for that key.
				if (map.containsKey(_tmpKey)) {
					val _item_1: FeedSellerEntity
					val _tmpSeller_id: Long
					_tmpSeller_id = _cursor.getLong(_cursorIndexOfSellerId)
					val _tmpSeller_name: String
					_tmpSeller_name = _cursor.getString(_cursorIndexOfSellerName)
					val _tmpSeller_is_followed: Boolean
					val _tmp: Int
					_tmp = _cursor.getInt(_cursorIndexOfSellerIsFollowed)
					// Stored as an integer; any non-zero value reads as followed.
					_tmpSeller_is_followed = _tmp != 0
					_item_1 = FeedSellerEntity(_tmpSeller_id,_tmpSeller_name,_tmpSeller_is_followed)
					
					map.put(_tmpKey, _item_1)
				}
			}
		} finally {
			_cursor.close()
		}
	}
	
	/**
	 * Same scheme as loadFeedBanners, for tabs: each list keyed by info_id receives the TabDTO
	 * rows with that info_id, in place. Keys are split into chunks when there are more of them
	 * than the bind limit, and getTabsInfo relies on this method to fill its lists.
	 */
	fun loadTabs(map: LongSparseArray<ArrayList<TabDTO>>) {
		if (map.isEmpty()) {
			return
		}
		// Load in chunks so each query stays within SQLite's bind-parameter limit
		if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
			var _tmpInnerMap: LongSparseArray<ArrayList<TabDTO>> = LongSparseArray<ArrayList<TabDTO>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
			var _mapIndex: Int = 0
			var _tmpIndex: Int = 0
			val _limit: Int = map.size()
			while (_mapIndex < _limit) {
				// The chunk map shares the caller's list objects, so the recursive loads fill them
				// directly.
				_tmpInnerMap.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex))
				_mapIndex++
				_tmpIndex++
				if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
					loadTabs(_tmpInnerMap)
					_tmpInnerMap = LongSparseArray<ArrayList<TabDTO>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
					_tmpIndex = 0
				}
			}
			if (_tmpIndex > 0) {
				loadTabs(_tmpInnerMap)
			}
			return
		}
		val _stringBuilder: StringBuilder = newStringBuilder()
		_stringBuilder.append("SELECT `info_id`,`tab_id`,`name`,`is_default`,`id` FROM `TabDTO` WHERE `info_id` IN (")
		val _inputSize: Int = map.size()
		appendPlaceholders(_stringBuilder, _inputSize)
		_stringBuilder.append(")")
		val _sql: String = _stringBuilder.toString()
		val _argCount: Int = 0 + _inputSize
		val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
		var _argIndex: Int = 1
		for (i in 0..(map.size() - 1)) {
			val _item: Long = map.keyAt(i)
			_stmt.bindLong(_argIndex, _item)
			_argIndex++
		}
		val _cursor: Cursor = query(database, _stmt, false, null)
		try {
			val _itemKeyIndex: Int = getColumnIndex(_cursor, "info_id")
			if (_itemKeyIndex == -1) {
				return
			}
			// The positions follow the SELECT column order: info_id, tab_id, name, is_default, id.
			val _cursorIndexOfInfoId = 0
			val _cursorIndexOfTabId = 1
			val _cursorIndexOfName = 2
			val _cursorIndexOfIsDefault = 3
			val _cursorIndexOfId = 4
			while (_cursor.moveToNext()) {
				val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
				val _tmpRelation: MutableList<TabDTO>? = map.get(_tmpKey)
				if (_tmpRelation != null) {
					val _item_1: TabDTO
					val _tmpInfo_id: Int
					_tmpInfo_id = _cursor.getInt(_cursorIndexOfInfoId)
					val _tmpTab_id: String
					_tmpTab_id = _cursor.getString(_cursorIndexOfTabId)
					val _tmpName: String
					_tmpName = _cursor.getString(_cursorIndexOfName)
					val _tmpIs_default: Boolean
					val _tmp: Int
					_tmp = _cursor.getInt(_cursorIndexOfIsDefault)
					// is_default is stored as an integer; non-zero means true.
					_tmpIs_default = _tmp != 0
					_item_1 = TabDTO(_tmpInfo_id,_tmpTab_id,_tmpName,_tmpIs_default)
					
					// The id is not a constructor argument, so it is set after construction.
					_item_1.id = _cursor.getInt(_cursorIndexOfId)
					_tmpRelation.add(_item_1)
				}
			}
		} finally {
			_cursor.close()
		}
	}
}
