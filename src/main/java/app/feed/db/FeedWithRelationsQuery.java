/*
 * Runs a prepared feed query and assembles each FeedDTO row with its seller and its banners, all
 * inside one transaction. The cursor is read twice. The first pass gathers every seller id and
 * feed id into LongSparseArray maps, which go to the DAO's loadFeedSellers and loadFeedBanners.
 * The second pass builds a FeedEntity per row and pairs it with the seller and banner list looked
 * up by those ids. The cursor is closed and the query released in finally whether or not reading
 * succeeds.
 */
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

public final class FeedWithRelationsQuery implements Callable<List<FeedWithSellerAndBanners>> {
    public final FeedDaoImpl dao;
    /**
     * Query prepared and bound by the caller. call releases it back to Room when done, so one
     * instance serves a single call.
     */
    public final RoomSQLiteQuery statement;
    
    public FeedWithRelationsQuery(final FeedDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
    
    @Override
    public final List<FeedWithSellerAndBanners> call() throws Exception {
        this.dao.database.beginTransaction();
        ArrayList<FeedWithSellerAndBanners> list;
        try {
            // The true flag lets DBUtil copy a large result into memory, and null passes no
            // cancellation signal.
            final Cursor cursor = DBUtil.query(this.dao.database, this.statement, true, null);
            try {
                // Column positions are resolved once by name and throw if a column is absent. The
                // query must therefore select every FeedDTO column read below.
                final int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
                final int sellerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "feed_seller_id");
                final int labelBackgroundColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label_background_color");
                final int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                final int sellerNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seller_name");
                final int targetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "target");
                final int trackingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tracking");
                final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                final int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_stamp");
                final int shareUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "share_url");
                final int shareTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "share_text");
                final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                final int isFollowingFeedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_following_feed");
                final int tabIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tab_id");
                final int screenTrackIndex = CursorUtil.getColumnIndexOrThrow(cursor, "screen_track");
                final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                // Keyed by seller id with null values. After loadFeedSellers has been given the
                // map, each row looks up its seller here, and a key whose value is still null
                // gives that row a null seller.
                final LongSparseArray<FeedSellerEntity> sellers = new LongSparseArray<FeedSellerEntity>();
                // Keyed by feed id, each with its own empty list. loadFeedBanners receives this
                // map, and the second pass reads each list back as that feed's banners.
                final LongSparseArray<ArrayList<FeedBannerEntity>> bannerLists = new LongSparseArray<ArrayList<FeedBannerEntity>>();
                // First pass collects the seller and feed keys so the relations can be loaded in bulk.
                while (cursor.moveToNext()) {
                    // Duplicate seller ids collapse into one key, so each seller appears once in
                    // the map even when many feeds share it.
                    sellers.put(cursor.getLong(sellerIdIndex), null);
                    final long feedId = cursor.getLong(idIndex);
                    // The check keeps a single list per feed id. If the same id appears in several
                    // rows, those rows share that one list.
                    if (bannerLists.get(feedId) == null) {
                        bannerLists.put(feedId, new ArrayList<FeedBannerEntity>());
                    }
                }
                // Rewinds to before the first row so the second loop's moveToNext starts again at
                // row 0. Without it the second pass would see no rows.
                cursor.moveToPosition(-1);
                this.dao.loadFeedSellers(sellers);
                this.dao.loadFeedBanners(bannerLists);
                // Sized to the row count because exactly one result is added per row.
                list = new ArrayList<FeedWithSellerAndBanners>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String label;
                    if (cursor.isNull(labelIndex)) {
                        label = null;
                    }
                    else {
                        label = cursor.getString(labelIndex);
                    }
                    final long sellerId = cursor.getLong(sellerIdIndex);
                    String labelBackgroundColor;
                    if (cursor.isNull(labelBackgroundColorIndex)) {
                        labelBackgroundColor = null;
                    }
                    else {
                        labelBackgroundColor = cursor.getString(labelBackgroundColorIndex);
                    }
                    String message;
                    if (cursor.isNull(messageIndex)) {
                        message = null;
                    }
                    else {
                        message = cursor.getString(messageIndex);
                    }
                    String sellerName;
                    if (cursor.isNull(sellerNameIndex)) {
                        sellerName = null;
                    }
                    else {
                        sellerName = cursor.getString(sellerNameIndex);
                    }
                    String target;
                    if (cursor.isNull(targetIndex)) {
                        target = null;
                    }
                    else {
                        target = cursor.getString(targetIndex);
                    }
                    String tracking;
                    if (cursor.isNull(trackingIndex)) {
                        tracking = null;
                    }
                    else {
                        tracking = cursor.getString(trackingIndex);
                    }
                    String type;
                    if (cursor.isNull(typeIndex)) {
                        type = null;
                    }
                    else {
                        type = cursor.getString(typeIndex);
                    }
                    final long timeStamp = cursor.getLong(timeStampIndex);
                    String shareUrl;
                    if (cursor.isNull(shareUrlIndex)) {
                        shareUrl = null;
                    }
                    else {
                        shareUrl = cursor.getString(shareUrlIndex);
                    }
                    String shareText;
                    if (cursor.isNull(shareTextIndex)) {
                        shareText = null;
                    }
                    else {
                        shareText = cursor.getString(shareTextIndex);
                    }
                    String title;
                    if (cursor.isNull(titleIndex)) {
                        title = null;
                    }
                    else {
                        title = cursor.getString(titleIndex);
                    }
                    // Any non-zero stored value reads as true and only 0 as false, matching the 1
                    // or 0 that FeedInsertAdapter writes.
                    boolean isFollowingFeed = true;
                    if (cursor.getInt(isFollowingFeedIndex) == 0) {
                        isFollowingFeed = false;
                    }
                    String tabId;
                    if (cursor.isNull(tabIdIndex)) {
                        tabId = null;
                    }
                    else {
                        tabId = cursor.getString(tabIdIndex);
                    }
                    String screenTrack;
                    if (cursor.isNull(screenTrackIndex)) {
                        screenTrack = null;
                    }
                    else {
                        screenTrack = cursor.getString(screenTrackIndex);
                    }
                    // The constructor takes every column except id, which is assigned right after
                    // from the cursor.
                    final FeedEntity feedEntity = new FeedEntity(label, sellerId, labelBackgroundColor, message, sellerName, target, tracking, type, timeStamp, shareUrl, shareText, title, isFollowingFeed, tabId, screenTrack);
                    feedEntity.id = cursor.getInt(idIndex);
                    // Looks up by the same seller id collected in the first pass, so the key is
                    // always present. The value is whatever the loader left there.
                    final FeedSellerEntity feedSellerEntity = sellers.get(cursor.getLong(sellerIdIndex));
                    final ArrayList<FeedBannerEntity> storedBanners = bannerLists.get(cursor.getLong(idIndex));
                    ArrayList<FeedBannerEntity> banners;
                    // A feed whose id has no list in the map still gets an empty list, so the
                    // banner list handed on is never null.
                    if ((banners = storedBanners) == null) {
                        banners = new ArrayList<FeedBannerEntity>();
                    }
                    list.add(new FeedWithSellerAndBanners(feedEntity, feedSellerEntity, banners));
                }
                // Marked successful only after every row has been built. If an exception comes
                // before this point, endTransaction rolls back instead.
                this.dao.database.setTransactionSuccessful();
            }
            finally {
                // The cursor is closed and the query released inside the outer try, so both happen
                // before endTransaction runs in the outer finally.
                cursor.close();
                this.statement.release();
            }
        }
        finally {
            this.dao.database.endTransaction();
        }
        // Reached only when no exception was thrown; otherwise the exception propagates after the
        // transaction has ended.
        return list;
    }
}
