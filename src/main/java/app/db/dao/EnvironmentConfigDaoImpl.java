/*
 * Stores and reads one environment configuration record in a Room database, turning each column of
 * the EnvironmentConfigEntity table into an argument of the EnvironmentConfigEntity constructor.
 * Writes go through helpers built once in the constructor: an insertion adapter for inserts, and
 * two prepared statements that are acquired, run inside a transaction and then released to their
 * holders. Reads run the same first-row query in three forms: a Flow that re-runs when the table
 * changes, a suspend call run through CoroutinesRoom, and a blocking call. Each form maps the row
 * with its own copy of the same column-by-column code and yields null when the table is empty. The
 * only state the methods share is the database and the statement holders.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.entity.EnvironmentConfigEntity;


import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements EnvironmentConfigDao over the RoomDatabase it is given. It keeps no copy of any row,
 * so every read goes back to the database and always sees the latest committed write.
 */
public final class EnvironmentConfigDaoImpl implements EnvironmentConfigDao {
   /**
    * The one database used for every transaction and query here. The anonymous Callables inside
    * the readers reach it as EnvironmentConfigDaoImpl.this.db or simply db, so it must stay
    * assigned for the DAO's whole life.
    */
   public final RoomDatabase db;
   /**
    * Binds an entity into its insert statement. Only insertEnvironmentConfig uses it, and that
    * method supplies the transaction around it.
    */
   public final EnvironmentConfigInsertion insertionAdapter;
   /**
    * A prepared statement with one bind parameter. Only updateNewsFeedDefault uses it, whatever
    * the field name suggests. It is acquired on each call and handed back after the transaction
    * ends, so the holder can reuse the compiled statement.
    */
   public final NewsFeedDefaultStatement deleteByIdStatement;
   /**
    * A statement with no bind parameters, run only by deleteEnvironmentConfig. Like the statement
    * above, it is reused across calls through acquire and release rather than compiled each time.
    */
   public final DeleteEnvironmentConfigStatement deleteAllStatement;

   /**
    * Every helper receives the same database instance. Writes made through them therefore reach
    * the tables that observeEnvironmentConfig watches through that database's invalidation
    * tracking.
    */
   public EnvironmentConfigDaoImpl(RoomDatabase __db) {
      super();
      this.db = __db;
      this.insertionAdapter = new EnvironmentConfigInsertion(__db);
      this.deleteByIdStatement = new NewsFeedDefaultStatement(__db);
      this.deleteAllStatement = new DeleteEnvironmentConfigStatement(__db);
      new UpdateInboxMessagesStatement(__db);
   }

   /**
    * A blocking insert. The assert throws if the calling thread is inside a suspending Room
    * transaction, which keeps blocking and coroutine transactions off the same thread. What
    * happens when the new row clashes with an existing key depends on the adapter's SQL, not on
    * this method.
    */
   @Override
   public void insertEnvironmentConfig(EnvironmentConfigEntity entity) {
      this.db.assertNotSuspendingTransaction();
      // The insert runs in an explicit transaction so that a failure leaves nothing half-written:
      // if insert throws, the success mark below is skipped and endTransaction rolls the work
      // back.
      this.db.beginTransaction();
      try {
         this.insertionAdapter.insert(entity);
         // The success mark comes only after insert returns. That is what makes endTransaction
         // commit rather than roll back.
         this.db.setTransactionSuccessful();
      } finally {
         // Runs on every path, including an exception from insert, so a transaction never stays
         // open on this thread.
         this.db.endTransaction();
      }
   }

   /**
    * Returns a cold Flow whose Callable runs once for each collection and again after each change
    * Room reports for the EnvironmentConfigEntity table. The false flag means each run is not
    * wrapped in a transaction. The Flow emits null while the table is empty and the mapped entity
    * once a row exists; deleting the row makes it emit null again.
    */
   @Override
   public Flow<EnvironmentConfigEntity> observeEnvironmentConfig() {
      // The query has no ORDER BY, so if the table ever holds several rows, the one returned is
      // whichever SQLite yields first. Callers get a single configuration, never a list.
      final String _sql = "SELECT * FROM EnvironmentConfigEntity Limit 1";
      // Acquired once per Flow rather than once per emission, because the same statement object is
      // queried again on every re-run. The 0 is the number of bind arguments, which matches the
      // parameterless SQL.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // Only changes to the tables named in this array wake the Flow. A query that also read
      // another table would need that table listed here, or its changes would go unnoticed.
      return CoroutinesRoom.createFlow(this.db, false, new String[] {"EnvironmentConfigEntity"}, new Callable<EnvironmentConfigEntity>() {
         @Override
         public EnvironmentConfigEntity call() throws Exception {
            // No cancellation signal is passed. A query already under way runs to completion even
            // if the collector cancels, and the result is simply dropped.
            final Cursor _cursor = DBUtil.query(EnvironmentConfigDaoImpl.this.db, _statement, false, null);
            try {
               // Column indices are resolved by name before checking for a row. A schema missing
               // any of these columns therefore throws even when the table is empty. Looking
               // columns up by name keeps the mapping correct whatever order SELECT * returns them
               // in.
               final int _cursorIndexOfRecommendationsHash = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendations_hash");
               final int _cursorIndexOfWalletOverlay = CursorUtil.getColumnIndexOrThrow(_cursor, "wallet_overlay");
               final int _cursorIndexOfEnableNoResultsPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enable_no_results_page");
               final int _cursorIndexOfEnableAccModule = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enable_account_module");
               final int _cursorIndexOfEnableHomePage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enable_home_page");
               final int _cursorIndexOfIsEnablePdp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enable_pdp");
               final int _cursorIndexOfIsEnablePdpBoughTogether = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enable_pdp_bought_together");
               final int _cursorIndexOfIsEnableNewsFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enable_newsFeed");
               final int _cursorIndexOfNewsFeedDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "newsFeed_default");
               final int _cursorIndexOfTimeStampForNewsFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp_for_news_feed");
               final int _cursorIndexOfTimeStampForExploreNewsFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp_for_explore_news_feed");
               final int _cursorIndexOfEnableLiveChat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enable_chat");
               final int _cursorIndexOfLiveChatButtonId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_chat_button_id");
               final int _cursorIndexOfIsAddQuantityEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_add_quantity_enabled");
               final int _cursorIndexOfChatOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_organization_id");
               final int _cursorIndexOfChatDeploymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_deployment_id");
               final int _cursorIndexOfIsChatEnablePdv = CursorUtil.getColumnIndexOrThrow(_cursor, "is_chat_enable_pdv");
               // Column names are used exactly as they stand in the schema, and this column is
               // read as text, not as a flag. Renaming a column means changing its string here and
               // in both other readers, because each keeps its own copy.
               final int _cursorIndexOfPrime = CursorUtil.getColumnIndexOrThrow(_cursor, "galtetia_prime");
               final int _cursorIndexOfInboxMessagesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "inbox_messages_enabled");
               final int _cursorIndexOfRiskProfilingOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "risk_profiling_org_id");
               final int _cursorIndexOfRiskProfilingDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "risk_profiling_domain");
               final int _cursorIndexOfAccountEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "galtetia_account_enabled");
               final int _cursorIndexOfAdsTrackingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_tracking_url");
               final int _cursorIndexOfIsCasSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "cas_supported");
               final int _cursorIndexOfIsPayWallet = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_wallet");
               // The id column is looked up with the others but is not a constructor argument. It
               // is written into the entity's field after construction.
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "environmentConfigId");
               final EnvironmentConfigEntity _result;
               // moveToFirst returns false on an empty cursor, which leads to the null result
               // instead of an exception. With LIMIT 1 there is at most one row to look at.
               if (_cursor.moveToFirst()) {
                  final String _tmpRecommendationsHash;
                  // Nullable text columns are tested with isNull before getString, so SQL NULL
                  // arrives as Java null and never as some substitute string.
                  if (_cursor.isNull(_cursorIndexOfRecommendationsHash)) {
                     _tmpRecommendationsHash = null;
                  } else {
                     _tmpRecommendationsHash = _cursor.getString(_cursorIndexOfRecommendationsHash);
                  }
                  final String _tmpWalletOverlay;
                  if (_cursor.isNull(_cursorIndexOfWalletOverlay)) {
                     _tmpWalletOverlay = null;
                  } else {
                     _tmpWalletOverlay = _cursor.getString(_cursorIndexOfWalletOverlay);
                  }
                  // Nullable flags pass through an Integer so that three states survive. SQL NULL
                  // gives null, 0 gives false and any other integer gives true; for example, a
                  // stored 2 becomes true and a stored -1 also becomes true.
                  final Boolean _tmpIsEnableNoResultsPage;
                  final Integer _tmp;
                  // isNull is tested before getInt because these flags must keep NULL apart from
                  // 0. Reading getInt first would lose that difference.
                  if (_cursor.isNull(_cursorIndexOfEnableNoResultsPage)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getInt(_cursorIndexOfEnableNoResultsPage);
                  }
                  if (_tmp == null) {
                     _tmpIsEnableNoResultsPage = null;
                  } else {
                     _tmpIsEnableNoResultsPage = _tmp != 0;
                  }
                  final Boolean _tmpIsEnableAccModule;
                  final Integer _tmp_1;
                  if (_cursor.isNull(_cursorIndexOfEnableAccModule)) {
                     _tmp_1 = null;
                  } else {
                     _tmp_1 = _cursor.getInt(_cursorIndexOfEnableAccModule);
                  }
                  if (_tmp_1 == null) {
                     _tmpIsEnableAccModule = null;
                  } else {
                     _tmpIsEnableAccModule = _tmp_1 != 0;
                  }
                  final Boolean _tmpIsEnableHomePage;
                  final Integer _tmp_2;
                  if (_cursor.isNull(_cursorIndexOfEnableHomePage)) {
                     _tmp_2 = null;
                  } else {
                     _tmp_2 = _cursor.getInt(_cursorIndexOfEnableHomePage);
                  }
                  if (_tmp_2 == null) {
                     _tmpIsEnableHomePage = null;
                  } else {
                     _tmpIsEnableHomePage = _tmp_2 != 0;
                  }
                  final Boolean _tmpIsPDPEnabled;
                  final Integer _tmp_3;
                  if (_cursor.isNull(_cursorIndexOfIsEnablePdp)) {
                     _tmp_3 = null;
                  } else {
                     _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnablePdp);
                  }
                  if (_tmp_3 == null) {
                     _tmpIsPDPEnabled = null;
                  } else {
                     _tmpIsPDPEnabled = _tmp_3 != 0;
                  }
                  final Boolean _tmpPdpBoughtTogether;
                  final Integer _tmp_4;
                  if (_cursor.isNull(_cursorIndexOfIsEnablePdpBoughTogether)) {
                     _tmp_4 = null;
                  } else {
                     _tmp_4 = _cursor.getInt(_cursorIndexOfIsEnablePdpBoughTogether);
                  }
                  if (_tmp_4 == null) {
                     _tmpPdpBoughtTogether = null;
                  } else {
                     _tmpPdpBoughtTogether = _tmp_4 != 0;
                  }
                  final Boolean _tmpIsNewsFeedEnabled;
                  final Integer _tmp_5;
                  if (_cursor.isNull(_cursorIndexOfIsEnableNewsFeed)) {
                     _tmp_5 = null;
                  } else {
                     _tmp_5 = _cursor.getInt(_cursorIndexOfIsEnableNewsFeed);
                  }
                  if (_tmp_5 == null) {
                     _tmpIsNewsFeedEnabled = null;
                  } else {
                     _tmpIsNewsFeedEnabled = _tmp_5 != 0;
                  }
                  // Read as nullable text like the other string columns. This is one of the values
                  // the entity takes as a String rather than a flag.
                  final String _tmpNewsFeedDefault;
                  if (_cursor.isNull(_cursorIndexOfNewsFeedDefault)) {
                     _tmpNewsFeedDefault = null;
                  } else {
                     _tmpNewsFeedDefault = _cursor.getString(_cursorIndexOfNewsFeedDefault);
                  }
                  // Timestamps become boxed Longs for the same reason as the flags. A NULL column
                  // gives null rather than 0, so callers can tell a missing timestamp from a
                  // stored zero.
                  final Long _tmpTimeStampForNewsFeed;
                  if (_cursor.isNull(_cursorIndexOfTimeStampForNewsFeed)) {
                     _tmpTimeStampForNewsFeed = null;
                  } else {
                     _tmpTimeStampForNewsFeed = _cursor.getLong(_cursorIndexOfTimeStampForNewsFeed);
                  }
                  final Long _tmpTimeStampForExploreNewsFeed;
                  if (_cursor.isNull(_cursorIndexOfTimeStampForExploreNewsFeed)) {
                     _tmpTimeStampForExploreNewsFeed = null;
                  } else {
                     _tmpTimeStampForExploreNewsFeed = _cursor.getLong(_cursorIndexOfTimeStampForExploreNewsFeed);
                  }
                  final Boolean _tmpEnableLiveChat;
                  final Integer _tmp_6;
                  if (_cursor.isNull(_cursorIndexOfEnableLiveChat)) {
                     _tmp_6 = null;
                  } else {
                     _tmp_6 = _cursor.getInt(_cursorIndexOfEnableLiveChat);
                  }
                  if (_tmp_6 == null) {
                     _tmpEnableLiveChat = null;
                  } else {
                     _tmpEnableLiveChat = _tmp_6 != 0;
                  }
                  final String _tmpLiveChatButtonId;
                  if (_cursor.isNull(_cursorIndexOfLiveChatButtonId)) {
                     _tmpLiveChatButtonId = null;
                  } else {
                     _tmpLiveChatButtonId = _cursor.getString(_cursorIndexOfLiveChatButtonId);
                  }
                  final Boolean _tmpIsAddQuantityEnabled;
                  final Integer _tmp_7;
                  if (_cursor.isNull(_cursorIndexOfIsAddQuantityEnabled)) {
                     _tmp_7 = null;
                  } else {
                     _tmp_7 = _cursor.getInt(_cursorIndexOfIsAddQuantityEnabled);
                  }
                  if (_tmp_7 == null) {
                     _tmpIsAddQuantityEnabled = null;
                  } else {
                     _tmpIsAddQuantityEnabled = _tmp_7 != 0;
                  }
                  final String _tmpChatOrganizationId;
                  if (_cursor.isNull(_cursorIndexOfChatOrganizationId)) {
                     _tmpChatOrganizationId = null;
                  } else {
                     _tmpChatOrganizationId = _cursor.getString(_cursorIndexOfChatOrganizationId);
                  }
                  final String _tmpChatDeploymentId;
                  if (_cursor.isNull(_cursorIndexOfChatDeploymentId)) {
                     _tmpChatDeploymentId = null;
                  } else {
                     _tmpChatDeploymentId = _cursor.getString(_cursorIndexOfChatDeploymentId);
                  }
                  // This flag follows the same three-state rule. Its Integer temporary has its own
                  // number only so that each flag gets a separate local variable within one block.
                  final Boolean _tmpIsChatEnablePdv;
                  final Integer _tmp_8;
                  if (_cursor.isNull(_cursorIndexOfIsChatEnablePdv)) {
                     _tmp_8 = null;
                  } else {
                     _tmp_8 = _cursor.getInt(_cursorIndexOfIsChatEnablePdv);
                  }
                  if (_tmp_8 == null) {
                     _tmpIsChatEnablePdv = null;
                  } else {
                     _tmpIsChatEnablePdv = _tmp_8 != 0;
                  }
                  final String _tmpPrime;
                  if (_cursor.isNull(_cursorIndexOfPrime)) {
                     _tmpPrime = null;
                  } else {
                     _tmpPrime = _cursor.getString(_cursorIndexOfPrime);
                  }
                  final Boolean _tmpInboxMessagesEnabled;
                  final Integer _tmp_9;
                  if (_cursor.isNull(_cursorIndexOfInboxMessagesEnabled)) {
                     _tmp_9 = null;
                  } else {
                     _tmp_9 = _cursor.getInt(_cursorIndexOfInboxMessagesEnabled);
                  }
                  if (_tmp_9 == null) {
                     _tmpInboxMessagesEnabled = null;
                  } else {
                     _tmpInboxMessagesEnabled = _tmp_9 != 0;
                  }
                  final String _tmpRiskProfilingOrgId;
                  if (_cursor.isNull(_cursorIndexOfRiskProfilingOrg)) {
                     _tmpRiskProfilingOrgId = null;
                  } else {
                     _tmpRiskProfilingOrgId = _cursor.getString(_cursorIndexOfRiskProfilingOrg);
                  }
                  final String _tmpRiskProfilingDomain;
                  if (_cursor.isNull(_cursorIndexOfRiskProfilingDomain)) {
                     _tmpRiskProfilingDomain = null;
                  } else {
                     _tmpRiskProfilingDomain = _cursor.getString(_cursorIndexOfRiskProfilingDomain);
                  }
                  // Unlike the flags above, this column is read with getInt and no isNull test,
                  // and it produces a primitive boolean. A stored 0 gives false and anything else
                  // gives true; the code has no null branch here.
                  final boolean _tmpIsAccountEnabled;
                  _tmpIsAccountEnabled = _cursor.getInt(_cursorIndexOfAccountEnabled) != 0;
                  final String _tmpAdsTrackingUrl;
                  if (_cursor.isNull(_cursorIndexOfAdsTrackingUrl)) {
                     _tmpAdsTrackingUrl = null;
                  } else {
                     _tmpAdsTrackingUrl = _cursor.getString(_cursorIndexOfAdsTrackingUrl);
                  }
                  final boolean _tmpIsCasSupported;
                  // The remaining two flags use the same primitive rule as the account flag. They
                  // become the last two constructor arguments.
                  _tmpIsCasSupported = _cursor.getInt(_cursorIndexOfIsCasSupported) != 0;
                  final boolean _tmpIsPayWallet;
                  _tmpIsPayWallet = _cursor.getInt(_cursorIndexOfIsPayWallet) != 0;
                  // Arguments are positional and must follow the constructor's parameter order
                  // exactly. Many neighbours share a type, so swapping two Booleans or two Strings
                  // would still compile but quietly mix up the values.
                  _result = new EnvironmentConfigEntity(_tmpRecommendationsHash, _tmpWalletOverlay, _tmpIsEnableNoResultsPage, _tmpIsEnableAccModule, _tmpIsEnableHomePage, _tmpIsPDPEnabled, _tmpPdpBoughtTogether, _tmpIsNewsFeedEnabled, _tmpNewsFeedDefault, _tmpTimeStampForNewsFeed, _tmpTimeStampForExploreNewsFeed, _tmpEnableLiveChat, _tmpLiveChatButtonId, _tmpIsAddQuantityEnabled, _tmpChatOrganizationId, _tmpChatDeploymentId, _tmpIsChatEnablePdv, _tmpPrime, _tmpInboxMessagesEnabled, _tmpRiskProfilingOrgId, _tmpRiskProfilingDomain, _tmpIsAccountEnabled, _tmpAdsTrackingUrl, _tmpIsCasSupported, _tmpIsPayWallet);
                  // Read with getLong and no null test. The entity is fully built before this
                  // assignment, so the id field must stay writable for the mapping to work.
                  _result.id = _cursor.getLong(_cursorIndexOfId);
               } else {
                  _result = null;
               }
               // This value, the mapped entity or null, becomes the Flow's next emission for this
               // run.
               return _result;
            } finally {
               // The cursor is closed after every run so repeated emissions do not pile up open
               // cursors. The statement is kept for the next run.
               _cursor.close();
            }
         }

         // The statement is released only when this Callable is finalized. Until then the Flow may
         // re-run the query at any time, so releasing it after one run would leave later runs with
         // a statement already handed back.
         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * A suspend read. CoroutinesRoom.execute runs the Callable away from the caller and resumes the
    * continuation with the entity or null. Following Kotlin's calling convention, the returned
    * Object is either that result or the marker for suspension.
    */
   @Override
   public Object getEnvironmentConfigSuspend(
      Continuation<? super EnvironmentConfigEntity> continuation) {
      // The same query text as the other two readers. Changing one without the others would let
      // the Flow, suspend and blocking forms disagree about which row they return.
      final String _sql = "SELECT * FROM EnvironmentConfigEntity Limit 1";
      // Acquired for this call alone, because this read runs exactly once.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // Cancelling the calling coroutine signals this object. Because the object is passed to
      // DBUtil.query below, SQLite can abandon the running query rather than finishing it.
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      // false means the read is not wrapped in a transaction. The query is a single statement, so
      // it already sees one consistent state of the table.
      return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<EnvironmentConfigEntity>() {
         @Override
         public EnvironmentConfigEntity call() throws Exception {
            final Cursor _cursor = DBUtil.query(EnvironmentConfigDaoImpl.this.db, _statement, false, _cancellationSignal);
            try {
               // Same name-based column resolution as in observeEnvironmentConfig. All three
               // copies must be updated together when a column is added or removed, because each
               // method maps the row independently.
               final int _cursorIndexOfRecommendationsHash = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendations_hash");
               final int _cursorIndexOfWalletOverlay = CursorUtil.getColumnIndexOrThrow(_cursor, "wallet_overlay");
               final int _cursorIndexOfEnableNoResultsPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enable_no_results_page");
               final int _cursorIndexOfEnableAccModule = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enable_account_module");
               final int _cursorIndexOfEnableHomePage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enable_home_page");
               final int _cursorIndexOfIsEnablePdp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enable_pdp");
               final int _cursorIndexOfIsEnablePdpBoughTogether = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enable_pdp_bought_together");
               final int _cursorIndexOfIsEnableNewsFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enable_newsFeed");
               final int _cursorIndexOfNewsFeedDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "newsFeed_default");
               final int _cursorIndexOfTimeStampForNewsFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp_for_news_feed");
               final int _cursorIndexOfTimeStampForExploreNewsFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp_for_explore_news_feed");
               final int _cursorIndexOfEnableLiveChat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enable_chat");
               final int _cursorIndexOfLiveChatButtonId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_chat_button_id");
               final int _cursorIndexOfIsAddQuantityEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_add_quantity_enabled");
               final int _cursorIndexOfChatOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_organization_id");
               final int _cursorIndexOfChatDeploymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_deployment_id");
               final int _cursorIndexOfIsChatEnablePdv = CursorUtil.getColumnIndexOrThrow(_cursor, "is_chat_enable_pdv");
               final int _cursorIndexOfPrime = CursorUtil.getColumnIndexOrThrow(_cursor, "galtetia_prime");
               final int _cursorIndexOfInboxMessagesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "inbox_messages_enabled");
               final int _cursorIndexOfRiskProfilingOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "risk_profiling_org_id");
               final int _cursorIndexOfRiskProfilingDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "risk_profiling_domain");
               final int _cursorIndexOfAccountEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "galtetia_account_enabled");
               final int _cursorIndexOfAdsTrackingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_tracking_url");
               final int _cursorIndexOfIsCasSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "cas_supported");
               final int _cursorIndexOfIsPayWallet = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_wallet");
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "environmentConfigId");
               final EnvironmentConfigEntity _result;
               // An empty table resumes the caller with null rather than throwing, so callers of
               // the suspend form must handle null.
               if (_cursor.moveToFirst()) {
                  final String _tmpRecommendationsHash;
                  if (_cursor.isNull(_cursorIndexOfRecommendationsHash)) {
                     _tmpRecommendationsHash = null;
                  } else {
                     _tmpRecommendationsHash = _cursor.getString(_cursorIndexOfRecommendationsHash);
                  }
                  final String _tmpWalletOverlay;
                  if (_cursor.isNull(_cursorIndexOfWalletOverlay)) {
                     _tmpWalletOverlay = null;
                  } else {
                     _tmpWalletOverlay = _cursor.getString(_cursorIndexOfWalletOverlay);
                  }
                  // The flags here keep the same three states as in the Flow reader: null, false
                  // for 0, and true for any nonzero value.
                  final Boolean _tmpIsEnableNoResultsPage;
                  final Integer _tmp;
                  if (_cursor.isNull(_cursorIndexOfEnableNoResultsPage)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getInt(_cursorIndexOfEnableNoResultsPage);
                  }
                  if (_tmp == null) {
                     _tmpIsEnableNoResultsPage = null;
                  } else {
                     _tmpIsEnableNoResultsPage = _tmp != 0;
                  }
                  final Boolean _tmpIsEnableAccModule;
                  final Integer _tmp_1;
                  if (_cursor.isNull(_cursorIndexOfEnableAccModule)) {
                     _tmp_1 = null;
                  } else {
                     _tmp_1 = _cursor.getInt(_cursorIndexOfEnableAccModule);
                  }
                  if (_tmp_1 == null) {
                     _tmpIsEnableAccModule = null;
                  } else {
                     _tmpIsEnableAccModule = _tmp_1 != 0;
                  }
                  final Boolean _tmpIsEnableHomePage;
                  final Integer _tmp_2;
                  if (_cursor.isNull(_cursorIndexOfEnableHomePage)) {
                     _tmp_2 = null;
                  } else {
                     _tmp_2 = _cursor.getInt(_cursorIndexOfEnableHomePage);
                  }
                  if (_tmp_2 == null) {
                     _tmpIsEnableHomePage = null;
                  } else {
                     _tmpIsEnableHomePage = _tmp_2 != 0;
                  }
                  final Boolean _tmpIsPDPEnabled;
                  final Integer _tmp_3;
                  if (_cursor.isNull(_cursorIndexOfIsEnablePdp)) {
                     _tmp_3 = null;
                  } else {
                     _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnablePdp);
                  }
                  if (_tmp_3 == null) {
                     _tmpIsPDPEnabled = null;
                  } else {
                     _tmpIsPDPEnabled = _tmp_3 != 0;
                  }
                  final Boolean _tmpPdpBoughtTogether;
                  final Integer _tmp_4;
                  if (_cursor.isNull(_cursorIndexOfIsEnablePdpBoughTogether)) {
                     _tmp_4 = null;
                  } else {
                     _tmp_4 = _cursor.getInt(_cursorIndexOfIsEnablePdpBoughTogether);
                  }
                  if (_tmp_4 == null) {
                     _tmpPdpBoughtTogether = null;
                  } else {
                     _tmpPdpBoughtTogether = _tmp_4 != 0;
                  }
                  final Boolean _tmpIsNewsFeedEnabled;
                  final Integer _tmp_5;
                  if (_cursor.isNull(_cursorIndexOfIsEnableNewsFeed)) {
                     _tmp_5 = null;
                  } else {
                     _tmp_5 = _cursor.getInt(_cursorIndexOfIsEnableNewsFeed);
                  }
                  if (_tmp_5 == null) {
                     _tmpIsNewsFeedEnabled = null;
                  } else {
                     _tmpIsNewsFeedEnabled = _tmp_5 != 0;
                  }
                  final String _tmpNewsFeedDefault;
                  if (_cursor.isNull(_cursorIndexOfNewsFeedDefault)) {
                     _tmpNewsFeedDefault = null;
                  } else {
                     _tmpNewsFeedDefault = _cursor.getString(_cursorIndexOfNewsFeedDefault);
                  }
                  // The nullable Long handling matches the Flow reader, so a missing timestamp
                  // stays null here too.
                  final Long _tmpTimeStampForNewsFeed;
                  if (_cursor.isNull(_cursorIndexOfTimeStampForNewsFeed)) {
                     _tmpTimeStampForNewsFeed = null;
                  } else {
                     _tmpTimeStampForNewsFeed = _cursor.getLong(_cursorIndexOfTimeStampForNewsFeed);
                  }
                  final Long _tmpTimeStampForExploreNewsFeed;
                  if (_cursor.isNull(_cursorIndexOfTimeStampForExploreNewsFeed)) {
                     _tmpTimeStampForExploreNewsFeed = null;
                  } else {
                     _tmpTimeStampForExploreNewsFeed = _cursor.getLong(_cursorIndexOfTimeStampForExploreNewsFeed);
                  }
                  final Boolean _tmpEnableLiveChat;
                  final Integer _tmp_6;
                  if (_cursor.isNull(_cursorIndexOfEnableLiveChat)) {
                     _tmp_6 = null;
                  } else {
                     _tmp_6 = _cursor.getInt(_cursorIndexOfEnableLiveChat);
                  }
                  if (_tmp_6 == null) {
                     _tmpEnableLiveChat = null;
                  } else {
                     _tmpEnableLiveChat = _tmp_6 != 0;
                  }
                  final String _tmpLiveChatButtonId;
                  if (_cursor.isNull(_cursorIndexOfLiveChatButtonId)) {
                     _tmpLiveChatButtonId = null;
                  } else {
                     _tmpLiveChatButtonId = _cursor.getString(_cursorIndexOfLiveChatButtonId);
                  }
                  final Boolean _tmpIsAddQuantityEnabled;
                  final Integer _tmp_7;
                  if (_cursor.isNull(_cursorIndexOfIsAddQuantityEnabled)) {
                     _tmp_7 = null;
                  } else {
                     _tmp_7 = _cursor.getInt(_cursorIndexOfIsAddQuantityEnabled);
                  }
                  if (_tmp_7 == null) {
                     _tmpIsAddQuantityEnabled = null;
                  } else {
                     _tmpIsAddQuantityEnabled = _tmp_7 != 0;
                  }
                  final String _tmpChatOrganizationId;
                  if (_cursor.isNull(_cursorIndexOfChatOrganizationId)) {
                     _tmpChatOrganizationId = null;
                  } else {
                     _tmpChatOrganizationId = _cursor.getString(_cursorIndexOfChatOrganizationId);
                  }
                  final String _tmpChatDeploymentId;
                  if (_cursor.isNull(_cursorIndexOfChatDeploymentId)) {
                     _tmpChatDeploymentId = null;
                  } else {
                     _tmpChatDeploymentId = _cursor.getString(_cursorIndexOfChatDeploymentId);
                  }
                  final Boolean _tmpIsChatEnablePdv;
                  final Integer _tmp_8;
                  if (_cursor.isNull(_cursorIndexOfIsChatEnablePdv)) {
                     _tmp_8 = null;
                  } else {
                     _tmp_8 = _cursor.getInt(_cursorIndexOfIsChatEnablePdv);
                  }
                  if (_tmp_8 == null) {
                     _tmpIsChatEnablePdv = null;
                  } else {
                     _tmpIsChatEnablePdv = _tmp_8 != 0;
                  }
                  final String _tmpPrime;
                  if (_cursor.isNull(_cursorIndexOfPrime)) {
                     _tmpPrime = null;
                  } else {
                     _tmpPrime = _cursor.getString(_cursorIndexOfPrime);
                  }
                  final Boolean _tmpInboxMessagesEnabled;
                  final Integer _tmp_9;
                  if (_cursor.isNull(_cursorIndexOfInboxMessagesEnabled)) {
                     _tmp_9 = null;
                  } else {
                     _tmp_9 = _cursor.getInt(_cursorIndexOfInboxMessagesEnabled);
                  }
                  if (_tmp_9 == null) {
                     _tmpInboxMessagesEnabled = null;
                  } else {
                     _tmpInboxMessagesEnabled = _tmp_9 != 0;
                  }
                  final String _tmpRiskProfilingOrgId;
                  if (_cursor.isNull(_cursorIndexOfRiskProfilingOrg)) {
                     _tmpRiskProfilingOrgId = null;
                  } else {
                     _tmpRiskProfilingOrgId = _cursor.getString(_cursorIndexOfRiskProfilingOrg);
                  }
                  final String _tmpRiskProfilingDomain;
                  if (_cursor.isNull(_cursorIndexOfRiskProfilingDomain)) {
                     _tmpRiskProfilingDomain = null;
                  } else {
                     _tmpRiskProfilingDomain = _cursor.getString(_cursorIndexOfRiskProfilingDomain);
                  }
                  // Read as a primitive with no isNull test, just as in the Flow reader, so this
                  // method never produces null for it.
                  final boolean _tmpIsAccountEnabled;
                  _tmpIsAccountEnabled = _cursor.getInt(_cursorIndexOfAccountEnabled) != 0;
                  final String _tmpAdsTrackingUrl;
                  if (_cursor.isNull(_cursorIndexOfAdsTrackingUrl)) {
                     _tmpAdsTrackingUrl = null;
                  } else {
                     _tmpAdsTrackingUrl = _cursor.getString(_cursorIndexOfAdsTrackingUrl);
                  }
                  final boolean _tmpIsCasSupported;
                  _tmpIsCasSupported = _cursor.getInt(_cursorIndexOfIsCasSupported) != 0;
                  final boolean _tmpIsPayWallet;
                  _tmpIsPayWallet = _cursor.getInt(_cursorIndexOfIsPayWallet) != 0;
                  // The argument order mirrors the Flow reader's constructor call. Any reordering
                  // of the constructor's parameters must be repeated in all three readers.
                  _result = new EnvironmentConfigEntity(_tmpRecommendationsHash, _tmpWalletOverlay, _tmpIsEnableNoResultsPage, _tmpIsEnableAccModule, _tmpIsEnableHomePage, _tmpIsPDPEnabled, _tmpPdpBoughtTogether, _tmpIsNewsFeedEnabled, _tmpNewsFeedDefault, _tmpTimeStampForNewsFeed, _tmpTimeStampForExploreNewsFeed, _tmpEnableLiveChat, _tmpLiveChatButtonId, _tmpIsAddQuantityEnabled, _tmpChatOrganizationId, _tmpChatDeploymentId, _tmpIsChatEnablePdv, _tmpPrime, _tmpInboxMessagesEnabled, _tmpRiskProfilingOrgId, _tmpRiskProfilingDomain, _tmpIsAccountEnabled, _tmpAdsTrackingUrl, _tmpIsCasSupported, _tmpIsPayWallet);
                  _result.id = _cursor.getLong(_cursorIndexOfId);
               } else {
                  _result = null;
               }
               // Handed back to CoroutinesRoom, which resumes the waiting coroutine with this
               // value.
               return _result;
            } finally {
               // Closing the cursor and then releasing the statement in the finally block covers
               // the normal return and any exception thrown while mapping.
               _cursor.close();
               // Unlike the Flow reader, the statement is released right after its single run,
               // since nothing runs it again.
               _statement.release();
            }
         }
      }, continuation);
   }

   /**
    * The blocking read, with the same mapping and null-on-empty result as the other two. It runs
    * on the caller's thread. Room rejects it on the main thread unless the database was built to
    * allow main-thread queries.
    */
   @Override
   public EnvironmentConfigEntity getEnvironmentConfig() {
      final String _sql = "SELECT * FROM EnvironmentConfigEntity Limit 1";
      // Acquired here and given back in the finally block below, once the cursor has been closed.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // Throws if the current thread is inside a suspending Room transaction. This blocking read
      // must not run on such a thread.
      this.db.assertNotSuspendingTransaction();
      // No cancellation signal is passed, so once started the query runs to the end on the calling
      // thread.
      final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
      try {
         // These lookups match the other readers. If a column is missing, the exception reaches
         // the caller directly, and the finally block still closes the cursor and releases the
         // statement.
         final int _cursorIndexOfRecommendationsHash = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendations_hash");
         final int _cursorIndexOfWalletOverlay = CursorUtil.getColumnIndexOrThrow(_cursor, "wallet_overlay");
         final int _cursorIndexOfEnableNoResultsPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enable_no_results_page");
         final int _cursorIndexOfEnableAccModule = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enable_account_module");
         final int _cursorIndexOfEnableHomePage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enable_home_page");
         final int _cursorIndexOfIsEnablePdp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enable_pdp");
         final int _cursorIndexOfIsEnablePdpBoughTogether = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enable_pdp_bought_together");
         final int _cursorIndexOfIsEnableNewsFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enable_newsFeed");
         final int _cursorIndexOfNewsFeedDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "newsFeed_default");
         final int _cursorIndexOfTimeStampForNewsFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp_for_news_feed");
         final int _cursorIndexOfTimeStampForExploreNewsFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp_for_explore_news_feed");
         final int _cursorIndexOfEnableLiveChat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enable_chat");
         final int _cursorIndexOfLiveChatButtonId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_chat_button_id");
         final int _cursorIndexOfIsAddQuantityEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_add_quantity_enabled");
         final int _cursorIndexOfChatOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_organization_id");
         final int _cursorIndexOfChatDeploymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_deployment_id");
         final int _cursorIndexOfIsChatEnablePdv = CursorUtil.getColumnIndexOrThrow(_cursor, "is_chat_enable_pdv");
         final int _cursorIndexOfPrime = CursorUtil.getColumnIndexOrThrow(_cursor, "galtetia_prime");
         final int _cursorIndexOfInboxMessagesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "inbox_messages_enabled");
         final int _cursorIndexOfRiskProfilingOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "risk_profiling_org_id");
         final int _cursorIndexOfRiskProfilingDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "risk_profiling_domain");
         final int _cursorIndexOfAccountEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "galtetia_account_enabled");
         final int _cursorIndexOfAdsTrackingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_tracking_url");
         final int _cursorIndexOfIsCasSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "cas_supported");
         final int _cursorIndexOfIsPayWallet = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_wallet");
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "environmentConfigId");
         final EnvironmentConfigEntity _result;
         // A missing row gives null here just as in the other forms, so blocking callers must
         // check for null before using the result.
         if (_cursor.moveToFirst()) {
            final String _tmpRecommendationsHash;
            if (_cursor.isNull(_cursorIndexOfRecommendationsHash)) {
              _tmpRecommendationsHash = null;
            } else {
              _tmpRecommendationsHash = _cursor.getString(_cursorIndexOfRecommendationsHash);
            }
            final String _tmpWalletOverlay;
            if (_cursor.isNull(_cursorIndexOfWalletOverlay)) {
              _tmpWalletOverlay = null;
            } else {
              _tmpWalletOverlay = _cursor.getString(_cursorIndexOfWalletOverlay);
            }
            // The flag conversion is identical to the other readers: NULL stays null, 0 becomes
            // false and any other integer becomes true.
            final Boolean _tmpIsEnableNoResultsPage;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfEnableNoResultsPage)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfEnableNoResultsPage);
            }
            if (_tmp == null) {
              _tmpIsEnableNoResultsPage = null;
            } else {
              _tmpIsEnableNoResultsPage = _tmp != 0;
            }
            final Boolean _tmpIsEnableAccModule;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEnableAccModule)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfEnableAccModule);
            }
            if (_tmp_1 == null) {
              _tmpIsEnableAccModule = null;
            } else {
              _tmpIsEnableAccModule = _tmp_1 != 0;
            }
            final Boolean _tmpIsEnableHomePage;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEnableHomePage)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfEnableHomePage);
            }
            if (_tmp_2 == null) {
              _tmpIsEnableHomePage = null;
            } else {
              _tmpIsEnableHomePage = _tmp_2 != 0;
            }
            final Boolean _tmpIsPDPEnabled;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsEnablePdp)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnablePdp);
            }
            if (_tmp_3 == null) {
              _tmpIsPDPEnabled = null;
            } else {
              _tmpIsPDPEnabled = _tmp_3 != 0;
            }
            final Boolean _tmpPdpBoughtTogether;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsEnablePdpBoughTogether)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsEnablePdpBoughTogether);
            }
            if (_tmp_4 == null) {
              _tmpPdpBoughtTogether = null;
            } else {
              _tmpPdpBoughtTogether = _tmp_4 != 0;
            }
            final Boolean _tmpIsNewsFeedEnabled;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsEnableNewsFeed)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsEnableNewsFeed);
            }
            if (_tmp_5 == null) {
              _tmpIsNewsFeedEnabled = null;
            } else {
              _tmpIsNewsFeedEnabled = _tmp_5 != 0;
            }
            final String _tmpNewsFeedDefault;
            if (_cursor.isNull(_cursorIndexOfNewsFeedDefault)) {
              _tmpNewsFeedDefault = null;
            } else {
              _tmpNewsFeedDefault = _cursor.getString(_cursorIndexOfNewsFeedDefault);
            }
            // Timestamps again keep NULL as null instead of falling back to 0.
            final Long _tmpTimeStampForNewsFeed;
            if (_cursor.isNull(_cursorIndexOfTimeStampForNewsFeed)) {
              _tmpTimeStampForNewsFeed = null;
            } else {
              _tmpTimeStampForNewsFeed = _cursor.getLong(_cursorIndexOfTimeStampForNewsFeed);
            }
            final Long _tmpTimeStampForExploreNewsFeed;
            if (_cursor.isNull(_cursorIndexOfTimeStampForExploreNewsFeed)) {
              _tmpTimeStampForExploreNewsFeed = null;
            } else {
              _tmpTimeStampForExploreNewsFeed = _cursor.getLong(_cursorIndexOfTimeStampForExploreNewsFeed);
            }
            final Boolean _tmpEnableLiveChat;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfEnableLiveChat)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfEnableLiveChat);
            }
            if (_tmp_6 == null) {
              _tmpEnableLiveChat = null;
            } else {
              _tmpEnableLiveChat = _tmp_6 != 0;
            }
            final String _tmpLiveChatButtonId;
            if (_cursor.isNull(_cursorIndexOfLiveChatButtonId)) {
              _tmpLiveChatButtonId = null;
            } else {
              _tmpLiveChatButtonId = _cursor.getString(_cursorIndexOfLiveChatButtonId);
            }
            final Boolean _tmpIsAddQuantityEnabled;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsAddQuantityEnabled)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsAddQuantityEnabled);
            }
            if (_tmp_7 == null) {
              _tmpIsAddQuantityEnabled = null;
            } else {
              _tmpIsAddQuantityEnabled = _tmp_7 != 0;
            }
            final String _tmpChatOrganizationId;
            if (_cursor.isNull(_cursorIndexOfChatOrganizationId)) {
              _tmpChatOrganizationId = null;
            } else {
              _tmpChatOrganizationId = _cursor.getString(_cursorIndexOfChatOrganizationId);
            }
            final String _tmpChatDeploymentId;
            if (_cursor.isNull(_cursorIndexOfChatDeploymentId)) {
              _tmpChatDeploymentId = null;
            } else {
              _tmpChatDeploymentId = _cursor.getString(_cursorIndexOfChatDeploymentId);
            }
            final Boolean _tmpIsChatEnablePdv;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsChatEnablePdv)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsChatEnablePdv);
            }
            if (_tmp_8 == null) {
              _tmpIsChatEnablePdv = null;
            } else {
              _tmpIsChatEnablePdv = _tmp_8 != 0;
            }
            final String _tmpPrime;
            if (_cursor.isNull(_cursorIndexOfPrime)) {
              _tmpPrime = null;
            } else {
              _tmpPrime = _cursor.getString(_cursorIndexOfPrime);
            }
            final Boolean _tmpInboxMessagesEnabled;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfInboxMessagesEnabled)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfInboxMessagesEnabled);
            }
            if (_tmp_9 == null) {
              _tmpInboxMessagesEnabled = null;
            } else {
              _tmpInboxMessagesEnabled = _tmp_9 != 0;
            }
            final String _tmpRiskProfilingOrgId;
            if (_cursor.isNull(_cursorIndexOfRiskProfilingOrg)) {
              _tmpRiskProfilingOrgId = null;
            } else {
              _tmpRiskProfilingOrgId = _cursor.getString(_cursorIndexOfRiskProfilingOrg);
            }
            final String _tmpRiskProfilingDomain;
            if (_cursor.isNull(_cursorIndexOfRiskProfilingDomain)) {
              _tmpRiskProfilingDomain = null;
            } else {
              _tmpRiskProfilingDomain = _cursor.getString(_cursorIndexOfRiskProfilingDomain);
            }
            // The primitive flags here are read without a null test, as in the other readers.
            final boolean _tmpIsAccountEnabled;
            _tmpIsAccountEnabled = _cursor.getInt(_cursorIndexOfAccountEnabled) != 0;
            final String _tmpAdsTrackingUrl;
            if (_cursor.isNull(_cursorIndexOfAdsTrackingUrl)) {
              _tmpAdsTrackingUrl = null;
            } else {
              _tmpAdsTrackingUrl = _cursor.getString(_cursorIndexOfAdsTrackingUrl);
            }
            final boolean _tmpIsCasSupported;
            _tmpIsCasSupported = _cursor.getInt(_cursorIndexOfIsCasSupported) != 0;
            final boolean _tmpIsPayWallet;
            _tmpIsPayWallet = _cursor.getInt(_cursorIndexOfIsPayWallet) != 0;
            // The entity is built before its id is set, so the id field must remain writable from
            // this class for the blocking reader to compile and work.
            _result = new EnvironmentConfigEntity(_tmpRecommendationsHash, _tmpWalletOverlay, _tmpIsEnableNoResultsPage, _tmpIsEnableAccModule, _tmpIsEnableHomePage, _tmpIsPDPEnabled, _tmpPdpBoughtTogether, _tmpIsNewsFeedEnabled, _tmpNewsFeedDefault, _tmpTimeStampForNewsFeed, _tmpTimeStampForExploreNewsFeed, _tmpEnableLiveChat, _tmpLiveChatButtonId, _tmpIsAddQuantityEnabled, _tmpChatOrganizationId, _tmpChatDeploymentId, _tmpIsChatEnablePdv, _tmpPrime, _tmpInboxMessagesEnabled, _tmpRiskProfilingOrgId, _tmpRiskProfilingDomain, _tmpIsAccountEnabled, _tmpAdsTrackingUrl, _tmpIsCasSupported, _tmpIsPayWallet);
            _result.id = _cursor.getLong(_cursorIndexOfId);
         } else {
            _result = null;
         }
         return _result;
      } finally {
         // The cursor is closed before the statement is released. Both steps run even when a
         // column lookup or the mapping throws.
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * A blocking delete run through the statement in deleteAllStatement. The statement is acquired
    * before the transaction opens and given back only after it ends, so the holder can pass the
    * same compiled statement to the next caller. Once the delete commits, Room's change tracking
    * can wake observeEnvironmentConfig, which then emits null if no row remains.
    */
   @Override
   public void deleteEnvironmentConfig() {
      // The same rule as the insert: this blocking write throws if the thread is inside a
      // suspending transaction.
      this.db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
      this.db.beginTransaction();
      try {
         // executeUpdateDelete returns the number of rows changed, and this method discards it.
         // Deleting from an empty table changes zero rows and is not an error.
         _stmt.executeUpdateDelete();
         // Marked successful only after the delete returns, so a failing delete is rolled back by
         // endTransaction.
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
         // Placed in the same finally block after endTransaction, so the statement returns to its
         // holder even when the delete throws.
         this.deleteAllStatement.release(_stmt);
      }
   }

   /**
    * A suspend write. The true flag makes CoroutinesRoom run the Callable on Room's transaction
    * executor rather than its query executor. The one argument is bound into the statement held in
    * deleteByIdStatement, and the continuation is resumed with Unit once the transaction has
    * ended.
    */
   @Override
   public Object updateNewsFeedDefault(final String newsFeedDefault,
      Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // The statement is acquired inside the Callable, on the thread that performs the
            // write, so each call gets it only for the time the write takes.
            final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
            // A null argument is bound with bindNull because bindString does not accept null. The
            // statement's single parameter then receives SQL NULL.
            if (newsFeedDefault == null) {
              _stmt.bindNull(1);
            } else {
              _stmt.bindString(1, newsFeedDefault);
            }
            // The transaction is opened only after binding, so a failure while binding happens
            // before any transaction exists.
            db.beginTransaction();
            try {
              _stmt.executeUpdateDelete();
              db.setTransactionSuccessful();
              // Unit is returned from inside the try block, but the finally block still ends the
              // transaction and releases the statement before CoroutinesRoom resumes the caller.
              return Unit.INSTANCE;
            } finally {
              db.endTransaction();
              // Released after endTransaction on every path, including an exception from
              // executeUpdateDelete, so the holder always gets its statement back.
              deleteByIdStatement.release(_stmt);
            }
         }
      }, continuation);
   }
}
