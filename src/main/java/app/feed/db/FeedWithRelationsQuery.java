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
                final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "label");
                final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "feed_seller_id");
                final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "label_background_color");
                final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "message");
                final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "seller_name");
                final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "target");
                final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "tracking");
                final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "type");
                final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "time_stamp");
                final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "share_url");
                final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "share_text");
                final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "title");
                final int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "is_following_feed");
                final int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "tab_id");
                final int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "screen_track");
                final int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "id");
                // Seller keys start with null values; the second pass reads whatever
                // loadFeedSellers leaves in this map.
                final LongSparseArray<FeedSellerEntity> longSparseArray = new LongSparseArray<FeedSellerEntity>();
                final LongSparseArray<ArrayList<FeedBannerEntity>> longSparseArray2 = new LongSparseArray<ArrayList<FeedBannerEntity>>();
                // First pass collects the seller and feed keys so the relations can be loaded in bulk.
                while (query.moveToNext()) {
                    longSparseArray.put(query.getLong(columnIndexOrThrow2), null);
                    final long long1 = query.getLong(columnIndexOrThrow16);
                    // A repeated feed id keeps its first list, so duplicate rows share one banner
                    // list.
                    if (longSparseArray2.get(long1) == null) {
                        longSparseArray2.put(long1, new ArrayList<FeedBannerEntity>());
                    }
                }
                // Rewinds to before the first row so the second loop starts from the beginning.
                query.moveToPosition(-1);
                this.dao.loadFeedSellers(longSparseArray);
                this.dao.loadFeedBanners(longSparseArray2);
                // The row count only sizes the list; an empty cursor gives an empty result.
                list = new ArrayList<FeedWithSellerAndBanners>(query.getCount());
                while (query.moveToNext()) {
                    String str;
                    if (query.isNull(columnIndexOrThrow)) {
                        str = null;
                    }
                    else {
                        str = query.getString(columnIndexOrThrow);
                    }
                    final long long2 = query.getLong(columnIndexOrThrow2);
                    String string;
                    if (query.isNull(columnIndexOrThrow3)) {
                        string = null;
                    }
                    else {
                        string = query.getString(columnIndexOrThrow3);
                    }
                    String string2;
                    if (query.isNull(columnIndexOrThrow4)) {
                        string2 = null;
                    }
                    else {
                        string2 = query.getString(columnIndexOrThrow4);
                    }
                    String string3;
                    if (query.isNull(columnIndexOrThrow5)) {
                        string3 = null;
                    }
                    else {
                        string3 = query.getString(columnIndexOrThrow5);
                    }
                    String string4;
                    if (query.isNull(columnIndexOrThrow6)) {
                        string4 = null;
                    }
                    else {
                        string4 = query.getString(columnIndexOrThrow6);
                    }
                    String string5;
                    if (query.isNull(columnIndexOrThrow7)) {
                        string5 = null;
                    }
                    else {
                        string5 = query.getString(columnIndexOrThrow7);
                    }
                    String string6;
                    if (query.isNull(columnIndexOrThrow8)) {
                        string6 = null;
                    }
                    else {
                        string6 = query.getString(columnIndexOrThrow8);
                    }
                    final long long3 = query.getLong(columnIndexOrThrow9);
                    String string7;
                    if (query.isNull(columnIndexOrThrow10)) {
                        string7 = null;
                    }
                    else {
                        string7 = query.getString(columnIndexOrThrow10);
                    }
                    String string8;
                    if (query.isNull(columnIndexOrThrow11)) {
                        string8 = null;
                    }
                    else {
                        string8 = query.getString(columnIndexOrThrow11);
                    }
                    String string9;
                    if (query.isNull(columnIndexOrThrow12)) {
                        string9 = null;
                    }
                    else {
                        string9 = query.getString(columnIndexOrThrow12);
                    }
                    // Any nonzero stored value reads as true, matching the 1 or 0 written by
                    // FeedInsertAdapter.
                    boolean isFollowingFeed = true;
                    if (query.getInt(columnIndexOrThrow13) == 0) {
                        isFollowingFeed = false;
                    }
                    String string10;
                    if (query.isNull(columnIndexOrThrow14)) {
                        string10 = null;
                    }
                    else {
                        string10 = query.getString(columnIndexOrThrow14);
                    }
                    String string11;
                    if (query.isNull(columnIndexOrThrow15)) {
                        string11 = null;
                    }
                    else {
                        string11 = query.getString(columnIndexOrThrow15);
                    }
                    final FeedEntity feedEntity = new FeedEntity(str, long2, string, string2, string3, string4, string5, string6, long3, string7, string8, string9, isFollowingFeed, string10, string11);
                    // The id is not a constructor argument, so it is set afterwards; getInt reads
                    // the column as a 32-bit int.
                    feedEntity.id = query.getInt(columnIndexOrThrow16);
                    // The seller is null when no entry was filled for this seller id.
                    final FeedSellerEntity feedSellerEntity = longSparseArray.get(query.getLong(columnIndexOrThrow2));
                    final ArrayList<FeedBannerEntity> list2 = longSparseArray2.get(query.getLong(columnIndexOrThrow16));
                    ArrayList<FeedBannerEntity> list3;
                    // A feed with no banner list in the map gets an empty list, never null.
                    if ((list3 = list2) == null) {
                        list3 = new ArrayList<FeedBannerEntity>();
                    }
                    list.add(new FeedWithSellerAndBanners(feedEntity, feedSellerEntity, list3));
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
