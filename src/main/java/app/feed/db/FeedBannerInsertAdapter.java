/*
 * Maps a FeedBannerEntity onto the six placeholders of an insert-or-replace into FeedBannerDTO.
 * Room's EntityInsertionAdapter can then insert one banner or a whole list with a single compiled
 * statement.
 */
package app.feed.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mobile.jdb.MallDatabase;

import feed.data.FeedBannerEntity;

public final class FeedBannerInsertAdapter extends EntityInsertionAdapter<FeedBannerEntity> {
    public FeedBannerInsertAdapter(final MallDatabase mallDatabase) {
        super(mallDatabase);
    }
    
    @Override
    public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final FeedBannerEntity feedBannerEntity) {
        // feedId is a primitive, so it is bound straight to feed_id with no null branch.
        supportSQLiteStatement.bindLong(1, feedBannerEntity.feedId);
        final String image = feedBannerEntity.image;
        // Android's bindString rejects null, so each nullable string takes the bindNull branch
        // instead. The same pattern repeats for share text, share URL and target.
        if (image == null) {
            supportSQLiteStatement.bindNull(2);
        }
        else {
            supportSQLiteStatement.bindString(2, image);
        }
        final String shareText = feedBannerEntity.shareText;
        if (shareText == null) {
            supportSQLiteStatement.bindNull(3);
        }
        else {
            supportSQLiteStatement.bindString(3, shareText);
        }
        final String shareUrl = feedBannerEntity.shareUrl;
        if (shareUrl == null) {
            supportSQLiteStatement.bindNull(4);
        }
        else {
            supportSQLiteStatement.bindString(4, shareUrl);
        }
        final String target = feedBannerEntity.target;
        if (target == null) {
            supportSQLiteStatement.bindNull(5);
        }
        else {
            supportSQLiteStatement.bindString(5, target);
        }
        // The id fills the sixth placeholder, where nullif turns an id of 0 into NULL.
        supportSQLiteStatement.bindLong(6, feedBannerEntity.id);
    }
    
    @Override
    public final String createQuery() {
        // OR REPLACE overwrites a conflicting row instead of failing. Through nullif(?, 0), an
        // unsaved banner with id 0 is written with a NULL id, so an integer primary key gets a
        // fresh rowid.
        return "INSERT OR REPLACE INTO `FeedBannerDTO` (`feed_id`,`image`,`share_text`,`share_url`,`target`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
    }
}
