/*
 * Binds every FeedEntity field to the sixteen placeholders of an insert-or-replace into FeedDTO,
 * in exactly the column order of createQuery. This lets Room insert feeds singly or in bulk
 * through one compiled statement. Nullable strings become NULL, the follow flag becomes 0 or 1,
 * and the id is bound last so that an id of 0 becomes NULL.
 */
package app.feed.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mobile.jdb.MallDatabase;

import feed.data.FeedEntity;

public final class FeedInsertAdapter extends EntityInsertionAdapter<FeedEntity> {
    public FeedInsertAdapter(final MallDatabase mallDatabase) {
        super(mallDatabase);
    }
    
    @Override
    public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final FeedEntity feedEntity) {
        // Index 1 is label. Every index below must line up with the same position in the column
        // list of createQuery, so adding or reordering a column means changing both places
        // together.
        final String label = feedEntity.label;
        if (label == null) {
            supportSQLiteStatement.bindNull(1);
        }
        else {
            supportSQLiteStatement.bindString(1, label);
        }
        // sellerId is a primitive number, so it is bound directly into feed_seller_id with no null
        // check.
        supportSQLiteStatement.bindLong(2, feedEntity.sellerId);
        final String labelBackgroundColor = feedEntity.labelBackgroundColor;
        if (labelBackgroundColor == null) {
            supportSQLiteStatement.bindNull(3);
        }
        else {
            supportSQLiteStatement.bindString(3, labelBackgroundColor);
        }
        final String message = feedEntity.message;
        if (message == null) {
            supportSQLiteStatement.bindNull(4);
        }
        else {
            supportSQLiteStatement.bindString(4, message);
        }
        final String sellerName = feedEntity.sellerName;
        if (sellerName == null) {
            supportSQLiteStatement.bindNull(5);
        }
        else {
            supportSQLiteStatement.bindString(5, sellerName);
        }
        final String target = feedEntity.target;
        if (target == null) {
            supportSQLiteStatement.bindNull(6);
        }
        else {
            supportSQLiteStatement.bindString(6, target);
        }
        final String tracking = feedEntity.tracking;
        if (tracking == null) {
            supportSQLiteStatement.bindNull(7);
        }
        else {
            supportSQLiteStatement.bindString(7, tracking);
        }
        final String type = feedEntity.type;
        if (type == null) {
            supportSQLiteStatement.bindNull(8);
        }
        else {
            supportSQLiteStatement.bindString(8, type);
        }
        // timeStamp is also primitive and goes to time_stamp at index 9 without a null branch.
        supportSQLiteStatement.bindLong(9, feedEntity.timeStamp);
        final String shareUrl = feedEntity.shareUrl;
        if (shareUrl == null) {
            supportSQLiteStatement.bindNull(10);
        }
        else {
            supportSQLiteStatement.bindString(10, shareUrl);
        }
        final String shareText = feedEntity.shareText;
        if (shareText == null) {
            supportSQLiteStatement.bindNull(11);
        }
        else {
            supportSQLiteStatement.bindString(11, shareText);
        }
        final String title = feedEntity.title;
        if (title == null) {
            supportSQLiteStatement.bindNull(12);
        }
        else {
            supportSQLiteStatement.bindString(12, title);
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        // FeedWithRelationsQuery reads any non-zero value back as true.
        int n;
        if (feedEntity.isFollowingFeed) {
            n = 1;
        }
        else {
            n = 0;
        }
        supportSQLiteStatement.bindLong(13, (long)n);
        final String tabId = feedEntity.tabId;
        if (tabId == null) {
            supportSQLiteStatement.bindNull(14);
        }
        else {
            supportSQLiteStatement.bindString(14, tabId);
        }
        final String screenTrack = feedEntity.screenTrack;
        if (screenTrack == null) {
            supportSQLiteStatement.bindNull(15);
        }
        else {
            supportSQLiteStatement.bindString(15, screenTrack);
        }
        // id fills the sixteenth placeholder, and a value of 0 reaches the table as NULL through
        // nullif.
        supportSQLiteStatement.bindLong(16, feedEntity.id);
    }
    
    @Override
    public final String createQuery() {
        // INSERT OR REPLACE deletes a conflicting row and writes the new one. Reinserting a feed
        // with an existing id therefore overwrites all its columns rather than failing.
        return "INSERT OR REPLACE INTO `FeedDTO` (`label`,`feed_seller_id`,`label_background_color`,`message`,`seller_name`,`target`,`tracking`,`type`,`time_stamp`,`share_url`,`share_text`,`title`,`is_following_feed`,`tab_id`,`screen_track`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
    }
}
