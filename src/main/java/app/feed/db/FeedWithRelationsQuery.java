package app.feed.db;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import feed.data.FeedBannerEntity;
import feed.data.FeedEntity;
import feed.data.FeedSellerEntity;
import feed.data.FeedWithSellerAndBanners;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads feeds with their seller and banner list, reading the row cursor twice so the relations are
 * fetched in bulk rather than once per row.
 */
public final class FeedWithRelationsQuery implements Callable<List<FeedWithSellerAndBanners>> {
    public final FeedDaoImpl dao;
    public final RoomSQLiteQuery statement;
    
    public FeedWithRelationsQuery(final FeedDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
    
    @Override
    public final List<FeedWithSellerAndBanners> call() throws Exception {
        // The feed query and both relation loads share one transaction so they see the same data.
        this.dao.database.beginTransaction();
        ArrayList<FeedWithSellerAndBanners> list;
        try {
            final Cursor query = DBUtil.query(this.dao.database, this.statement, true, null);
            try {
                // Every column is looked up up front; a missing column throws before any row is
                // read.
                final int labelIndex = CursorUtil.getColumnIndexOrThrow(query, "label");
                final int sellerIdIndex = CursorUtil.getColumnIndexOrThrow(query, "feed_seller_id");
                final int labelBackgroundColorIndex = CursorUtil.getColumnIndexOrThrow(query, "label_background_color");
                final int messageIndex = CursorUtil.getColumnIndexOrThrow(query, "message");
                final int sellerNameIndex = CursorUtil.getColumnIndexOrThrow(query, "seller_name");
                final int targetIndex = CursorUtil.getColumnIndexOrThrow(query, "target");
                final int trackingIndex = CursorUtil.getColumnIndexOrThrow(query, "tracking");
                final int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
                final int timeStampIndex = CursorUtil.getColumnIndexOrThrow(query, "time_stamp");
                final int shareUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "share_url");
                final int shareTextIndex = CursorUtil.getColumnIndexOrThrow(query, "share_text");
                final int titleIndex = CursorUtil.getColumnIndexOrThrow(query, "title");
                final int isFollowingFeedIndex = CursorUtil.getColumnIndexOrThrow(query, "is_following_feed");
                final int tabIdIndex = CursorUtil.getColumnIndexOrThrow(query, "tab_id");
                final int screenTrackIndex = CursorUtil.getColumnIndexOrThrow(query, "screen_track");
                final int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                // Seller keys start with null values; the second pass reads whatever
                // loadFeedSellers leaves in this map.
                final LongSparseArray<FeedSellerEntity> sellers = new LongSparseArray<FeedSellerEntity>();
                final LongSparseArray<ArrayList<FeedBannerEntity>> bannerLists = new LongSparseArray<ArrayList<FeedBannerEntity>>();
                // First pass collects the seller and feed keys so the relations can be loaded in bulk.
                while (query.moveToNext()) {
                    sellers.put(query.getLong(sellerIdIndex), null);
                    final long feedId = query.getLong(idIndex);
                    // A repeated feed id keeps its first list, so duplicate rows share one banner
                    // list.
                    if (bannerLists.get(feedId) == null) {
                        bannerLists.put(feedId, new ArrayList<FeedBannerEntity>());
                    }
                }
                // Rewinds to before the first row so the second loop starts from the beginning.
                query.moveToPosition(-1);
                this.dao.loadFeedSellers(sellers);
                this.dao.loadFeedBanners(bannerLists);
                // The row count only sizes the list; an empty cursor gives an empty result.
                list = new ArrayList<FeedWithSellerAndBanners>(query.getCount());
                while (query.moveToNext()) {
                    String label;
                    if (query.isNull(labelIndex)) {
                        label = null;
                    }
                    else {
                        label = query.getString(labelIndex);
                    }
                    final long sellerId = query.getLong(sellerIdIndex);
                    String labelBackgroundColor;
                    if (query.isNull(labelBackgroundColorIndex)) {
                        labelBackgroundColor = null;
                    }
                    else {
                        labelBackgroundColor = query.getString(labelBackgroundColorIndex);
                    }
                    String message;
                    if (query.isNull(messageIndex)) {
                        message = null;
                    }
                    else {
                        message = query.getString(messageIndex);
                    }
                    String sellerName;
                    if (query.isNull(sellerNameIndex)) {
                        sellerName = null;
                    }
                    else {
                        sellerName = query.getString(sellerNameIndex);
                    }
                    String target;
                    if (query.isNull(targetIndex)) {
                        target = null;
                    }
                    else {
                        target = query.getString(targetIndex);
                    }
                    String tracking;
                    if (query.isNull(trackingIndex)) {
                        tracking = null;
                    }
                    else {
                        tracking = query.getString(trackingIndex);
                    }
                    String type;
                    if (query.isNull(typeIndex)) {
                        type = null;
                    }
                    else {
                        type = query.getString(typeIndex);
                    }
                    final long timeStamp = query.getLong(timeStampIndex);
                    String shareUrl;
                    if (query.isNull(shareUrlIndex)) {
                        shareUrl = null;
                    }
                    else {
                        shareUrl = query.getString(shareUrlIndex);
                    }
                    String shareText;
                    if (query.isNull(shareTextIndex)) {
                        shareText = null;
                    }
                    else {
                        shareText = query.getString(shareTextIndex);
                    }
                    String title;
                    if (query.isNull(titleIndex)) {
                        title = null;
                    }
                    else {
                        title = query.getString(titleIndex);
                    }
                    // Any nonzero stored value reads as true, matching the 1 or 0 written by
                    // FeedInsertAdapter.
                    boolean isFollowingFeed = true;
                    if (query.getInt(isFollowingFeedIndex) == 0) {
                        isFollowingFeed = false;
                    }
                    String tabId;
                    if (query.isNull(tabIdIndex)) {
                        tabId = null;
                    }
                    else {
                        tabId = query.getString(tabIdIndex);
                    }
                    String screenTrack;
                    if (query.isNull(screenTrackIndex)) {
                        screenTrack = null;
                    }
                    else {
                        screenTrack = query.getString(screenTrackIndex);
                    }
                    final FeedEntity feedEntity = new FeedEntity(label, sellerId, labelBackgroundColor, message, sellerName, target, tracking, type, timeStamp, shareUrl, shareText, title, isFollowingFeed, tabId, screenTrack);
                    // The id is not a constructor argument, so it is set afterwards; getInt reads
                    // the column as a 32-bit int.
                    feedEntity.id = query.getInt(idIndex);
                    // The seller is null when no entry was filled for this seller id.
                    final FeedSellerEntity feedSellerEntity = sellers.get(query.getLong(sellerIdIndex));
                    final ArrayList<FeedBannerEntity> storedBanners = bannerLists.get(query.getLong(idIndex));
                    ArrayList<FeedBannerEntity> banners;
                    // A feed with no banner list in the map gets an empty list, never null.
                    if ((banners = storedBanners) == null) {
                        banners = new ArrayList<FeedBannerEntity>();
                    }
                    list.add(new FeedWithSellerAndBanners(feedEntity, feedSellerEntity, banners));
                }
                // Marked successful only after every row is mapped; an exception while mapping
                // rolls back.
                this.dao.database.setTransactionSuccessful();
            }
            finally {
                query.close();
                // The statement is released here, so this object serves a single call.
                this.statement.release();
            }
        }
        finally {
            this.dao.database.endTransaction();
        }
        return list;
    }
}
