/*
 * Reads and writes rows of the richpush table in a Room database, mapping each full row into a
 * Message and turning lists of message ids into IN-clause updates and deletes. Every write and
 * every multi-row read runs between beginTransaction and endTransaction, reaching
 * setTransactionSuccessful only when its work completes, so an exception rolls the work back;
 * hasMessage alone runs without a transaction. The unread and unread_orig columns work as a pair.
 * markRead clears unread, getReadUnsyncedMessages returns rows where unread is 0 but unread_orig
 * still differs, and clearUnreadOrig zeroes unread_orig so those rows leave that query.
 * markDeleted sets the flag that getDeletedMessages selects on.
 */
package messagecenter.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.urbanairship.messagecenter.MessageDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the BaseMessageDao operations against the database passed to the constructor.
 * deleteMessages keeps the base class logic and only wraps it in a transaction.
 */
public final class MessageDao extends BaseMessageDao {
   /**
    * Database that every method compiles statements on and opens transactions on. It is set once
    * by the constructor.
    */
   public final RoomDatabase __db;
   /**
    * Writes Message lists for insertMessages. It is built on the same database, so its inserts
    * join the transaction that insertMessages opens.
    */
   public final MessageInsertionAdapter __insertAdapterOfRichPushMessage;
   /**
    * Holder for the reusable delete-all statement. deleteAll acquires it for each call and hands
    * it back with release so later calls can reuse it.
    */
   public final DeleteAllStatement __preparedStmtOfDeleteAll;

   /**
    * Takes a MessageDatabase, stores it as the RoomDatabase field, and builds both helpers on that
    * same instance.
    */
   public MessageDao(MessageDatabase __db) {
      this.__db = __db;
      this.__insertAdapterOfRichPushMessage = new MessageInsertionAdapter(__db);
      this.__preparedStmtOfDeleteAll = new DeleteAllStatement(__db);
   }

   @Override
   public final void deleteAll() {
      // Room's check that this blocking call is not made from inside a suspending transaction; it
      // runs before any statement is acquired.
      this.__db.assertNotSuspendingTransaction();
      // Acquired before the transaction opens and released in the finally block after
      // endTransaction, so the shared statement is returned even when the delete throws.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         // Reached only if executeUpdateDelete did not throw. Otherwise endTransaction ends the
         // transaction uncommitted and the delete is rolled back.
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteAll.release(_stmt);
      }

   }

   @Override
   public final void deleteByMessageIds(List<String> messageIds) {
      this.__db.assertNotSuspendingTransaction();
      // The SQL is built on each call because the placeholder count follows the list size. Three
      // ids give DELETE FROM richpush WHERE message_id IN (?,?,?), while an empty list gives IN
      // (), which SQLite accepts and which matches no row.
      StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("DELETE FROM richpush WHERE message_id IN (");
      StringUtil.appendPlaceholders(_stringBuilder, messageIds.size());
      _stringBuilder.append(")");
      String _sql = _stringBuilder.toString();
      SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
      // SQLite parameters are numbered from 1, so the first id binds to index 1 and each later id
      // binds to the next index in list order.
      int _argIndex = 1;

      for (String _item : messageIds) {
         // A null id is bound as NULL. Because message_id IN (NULL) is never true in SQL, that
         // entry removes nothing, while the other ids in the list still apply.
         if (_item == null) {
            _stmt.bindNull(_argIndex);
         } else {
            _stmt.bindString(_argIndex, _item);
         }

         ++_argIndex;
      }

      // The statement is compiled and bound before the transaction opens, so a failure while
      // binding leaves no transaction to close.
      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   // Runs the base implementation inside a single transaction.
   @Override
   public final void deleteMessages(List<String> messages) {
      // If the base call throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // whatever the base call had already changed.
      this.__db.beginTransaction();

      try {
         super.deleteMessages(messages);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public final ArrayList getDeletedMessages() {
      // Acquires a pooled query with no bind arguments. It is released in the inner finally once
      // the cursor is closed.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM richpush WHERE deleted = 1", 0);
      this.__db.assertNotSuspendingTransaction();
      // The read runs inside a transaction, so the whole result is gathered under one transaction.
      // The cursor is closed and the query released before endTransaction runs.
      this.__db.beginTransaction();
      ArrayList<Message> _result;
      try {
         // Passing false asks DBUtil not to copy the cursor, and null passes no cancellation
         // signal, so rows are read from the live cursor while the transaction is open.
         Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

         try {
            // Column indexes are looked up by name once, before the loop. A missing column throws
            // here, before any row is mapped.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
            int _cursorIndexOfMessageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "message_url");
            int _cursorIndexOfMessageBodyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "message_body_url");
            int _cursorIndexOfMessageReadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "message_read_url");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
            int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
            int _cursorIndexOfUnreadOrig = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_orig");
            int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            int _cursorIndexOfRawMessageObject = CursorUtil.getColumnIndexOrThrow(_cursor, "raw_message_object");
            int _cursorIndexOfExpirationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_timestamp");
            // Sized to the row count so the list does not have to grow while it is filled.
            _result = new ArrayList<>(_cursor.getCount());

            while(_cursor.moveToNext()) {
               // Each text column maps to null when the stored value is NULL and to the stored
               // string otherwise.
               String _tmpMessageId = _cursor.isNull(_cursorIndexOfMessageId) ? null : _cursor.getString(_cursorIndexOfMessageId);
               String _tmpMessageUrl;
               if (_cursor.isNull(_cursorIndexOfMessageUrl)) {
                  _tmpMessageUrl = null;
               } else {
                  _tmpMessageUrl = _cursor.getString(_cursorIndexOfMessageUrl);
               }

               String _tmpMessageBodyUrl;
               if (_cursor.isNull(_cursorIndexOfMessageBodyUrl)) {
                  _tmpMessageBodyUrl = null;
               } else {
                  _tmpMessageBodyUrl = _cursor.getString(_cursorIndexOfMessageBodyUrl);
               }

               String _tmpMessageReadUrl;
               if (_cursor.isNull(_cursorIndexOfMessageReadUrl)) {
                  _tmpMessageReadUrl = null;
               } else {
                  _tmpMessageReadUrl = _cursor.getString(_cursorIndexOfMessageReadUrl);
               }

               String _tmpTitle;
               if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
               } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
               }

               String _tmpExtra;
               if (_cursor.isNull(_cursorIndexOfExtra)) {
                  _tmpExtra = null;
               } else {
                  _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
               }

               // Flags are stored as integers, and any nonzero value counts as true: 1 or 2 gives
               // true, 0 gives false.
               int _tmp = _cursor.getInt(_cursorIndexOfUnread);
               boolean _tmpUnread;
               if (_tmp != 0) {
                  _tmpUnread = true;
               } else {
                  _tmpUnread = false;
               }

               _tmp = _cursor.getInt(_cursorIndexOfUnreadOrig);
               boolean _tmpUnreadOrig;
               if (_tmp != 0) {
                  _tmpUnreadOrig = true;
               } else {
                  _tmpUnreadOrig = false;
               }

               _tmp = _cursor.getInt(_cursorIndexOfDeleted);
               boolean _tmpDeleted;
               if (_tmp != 0) {
                  _tmpDeleted = true;
               } else {
                  _tmpDeleted = false;
               }

               String _tmpTimestamp;
               if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                  _tmpTimestamp = null;
               } else {
                  _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
               }

               String _tmpRawMessageObject;
               if (_cursor.isNull(_cursorIndexOfRawMessageObject)) {
                  _tmpRawMessageObject = null;
               } else {
                  _tmpRawMessageObject = _cursor.getString(_cursorIndexOfRawMessageObject);
               }

               String _tmpExpirationTimestamp;
               if (_cursor.isNull(_cursorIndexOfExpirationTimestamp)) {
                  _tmpExpirationTimestamp = null;
               } else {
                  _tmpExpirationTimestamp = _cursor.getString(_cursorIndexOfExpirationTimestamp);
               }

               // The constructor takes the twelve mapped columns but not _id, so the row id is
               // assigned to the field after construction.
               Message _item = new Message(_tmpMessageId, _tmpMessageUrl, _tmpMessageBodyUrl, _tmpMessageReadUrl, _tmpTitle, _tmpExtra, _tmpUnread, _tmpUnreadOrig, _tmpDeleted, _tmpTimestamp, _tmpRawMessageObject, _tmpExpirationTimestamp);
               _item.id = _cursor.getInt(_cursorIndexOfId);
               _result.add(_item);
            }

            // Marked successful only after every row has been mapped. An exception inside the loop
            // skips this line, and the transaction ends without commit.
            this.__db.setTransactionSuccessful();
         } finally {
            _cursor.close();
            _statement.release();
         }
      } finally {
         this.__db.endTransaction();
      }
      return _result;
   }

   @Override
   public final ArrayList getReadUnsyncedMessages() {
      // Selects rows now marked read whose original flag differs. For example, unread 0 with
      // unread_orig 1 is returned; unread 0 with unread_orig 0 is not; any row with unread 1 is
      // not.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM richpush WHERE unread = 0 AND unread <> unread_orig", 0);
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      ArrayList<Message> _result;
      try {
         Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

         try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
            int _cursorIndexOfMessageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "message_url");
            int _cursorIndexOfMessageBodyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "message_body_url");
            int _cursorIndexOfMessageReadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "message_read_url");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
            int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
            int _cursorIndexOfUnreadOrig = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_orig");
            int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            int _cursorIndexOfRawMessageObject = CursorUtil.getColumnIndexOrThrow(_cursor, "raw_message_object");
            int _cursorIndexOfExpirationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_timestamp");
            _result = new ArrayList<>(_cursor.getCount());

            // Row mapping is the same as in getDeletedMessages. Only the WHERE clause of the query
            // differs.
            while(_cursor.moveToNext()) {
               String _tmpMessageId = _cursor.isNull(_cursorIndexOfMessageId) ? null : _cursor.getString(_cursorIndexOfMessageId);
               String _tmpMessageUrl;
               if (_cursor.isNull(_cursorIndexOfMessageUrl)) {
                  _tmpMessageUrl = null;
               } else {
                  _tmpMessageUrl = _cursor.getString(_cursorIndexOfMessageUrl);
               }

               String _tmpMessageBodyUrl;
               if (_cursor.isNull(_cursorIndexOfMessageBodyUrl)) {
                  _tmpMessageBodyUrl = null;
               } else {
                  _tmpMessageBodyUrl = _cursor.getString(_cursorIndexOfMessageBodyUrl);
               }

               String _tmpMessageReadUrl;
               if (_cursor.isNull(_cursorIndexOfMessageReadUrl)) {
                  _tmpMessageReadUrl = null;
               } else {
                  _tmpMessageReadUrl = _cursor.getString(_cursorIndexOfMessageReadUrl);
               }

               String _tmpTitle;
               if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
               } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
               }

               String _tmpExtra;
               if (_cursor.isNull(_cursorIndexOfExtra)) {
                  _tmpExtra = null;
               } else {
                  _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
               }

               // Each flag starts false and becomes true only for a nonzero stored integer.
               boolean _tmpUnread = false;
               if (_cursor.getInt(_cursorIndexOfUnread) != 0) {
                  _tmpUnread = true;
               }

               boolean _tmpUnreadOrig = false;
               if (_cursor.getInt(_cursorIndexOfUnreadOrig) != 0) {
                  _tmpUnreadOrig = true;
               }

               boolean _tmpDeleted = false;
               if (_cursor.getInt(_cursorIndexOfDeleted) != 0) {
                  _tmpDeleted = true;
               }

               String _tmpTimestamp;
               if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                  _tmpTimestamp = null;
               } else {
                  _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
               }

               String _tmpRawMessageObject;
               if (_cursor.isNull(_cursorIndexOfRawMessageObject)) {
                  _tmpRawMessageObject = null;
               } else {
                  _tmpRawMessageObject = _cursor.getString(_cursorIndexOfRawMessageObject);
               }

               String _tmpExpirationTimestamp;
               if (_cursor.isNull(_cursorIndexOfExpirationTimestamp)) {
                  _tmpExpirationTimestamp = null;
               } else {
                  _tmpExpirationTimestamp = _cursor.getString(_cursorIndexOfExpirationTimestamp);
               }

               Message _item = new Message(_tmpMessageId, _tmpMessageUrl, _tmpMessageBodyUrl, _tmpMessageReadUrl, _tmpTitle, _tmpExtra, _tmpUnread, _tmpUnreadOrig, _tmpDeleted, _tmpTimestamp, _tmpRawMessageObject, _tmpExpirationTimestamp);
               _item.id = _cursor.getInt(_cursorIndexOfId);
               _result.add(_item);
            }

            this.__db.setTransactionSuccessful();
         } finally {
            _cursor.close();
            _statement.release();
         }
      } finally {
         this.__db.endTransaction();
      }
      return _result;
   }

   @Override
   public final ArrayList getAllMessageIds() {
      // Only message_id is selected, so each row's value is read from column 0.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT message_id FROM richpush", 0);
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      ArrayList<String> _result;
      try {
         Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

         try {
            _result = new ArrayList<>(_cursor.getCount());

            while(_cursor.moveToNext()) {
               String _tmp;
               // A NULL message_id is added as null. The list therefore holds one entry per row,
               // in cursor order, with any repeated ids kept.
               _tmp = _cursor.isNull(0) ? null : _cursor.getString(0);
               _result.add(_tmp);
            }

            this.__db.setTransactionSuccessful();
         } finally {
            _cursor.close();
            _statement.release();
         }
      } finally {
         this.__db.endTransaction();
      }
      return _result;
   }

   @Override
   public final ArrayList getAllMessages() {
      // With no WHERE clause, rows flagged deleted are returned along with all other rows.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM richpush", 0);
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      ArrayList<Message> _result;
      try {
         Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

         try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
            int _cursorIndexOfMessageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "message_url");
            int _cursorIndexOfMessageBodyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "message_body_url");
            int _cursorIndexOfMessageReadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "message_read_url");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
            int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
            int _cursorIndexOfUnreadOrig = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_orig");
            int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            int _cursorIndexOfRawMessageObject = CursorUtil.getColumnIndexOrThrow(_cursor, "raw_message_object");
            int _cursorIndexOfExpirationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_timestamp");
            _result = new ArrayList<>(_cursor.getCount());

            while(_cursor.moveToNext()) {
               // Same per-row mapping as the two filtered reads above.
               String _tmpMessageId = _cursor.isNull(_cursorIndexOfMessageId) ? null : _cursor.getString(_cursorIndexOfMessageId);
               String _tmpMessageUrl;
               if (_cursor.isNull(_cursorIndexOfMessageUrl)) {
                  _tmpMessageUrl = null;
               } else {
                  _tmpMessageUrl = _cursor.getString(_cursorIndexOfMessageUrl);
               }

               String _tmpMessageBodyUrl;
               if (_cursor.isNull(_cursorIndexOfMessageBodyUrl)) {
                  _tmpMessageBodyUrl = null;
               } else {
                  _tmpMessageBodyUrl = _cursor.getString(_cursorIndexOfMessageBodyUrl);
               }

               String _tmpMessageReadUrl;
               if (_cursor.isNull(_cursorIndexOfMessageReadUrl)) {
                  _tmpMessageReadUrl = null;
               } else {
                  _tmpMessageReadUrl = _cursor.getString(_cursorIndexOfMessageReadUrl);
               }

               String _tmpTitle;
               if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
               } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
               }

               String _tmpExtra;
               if (_cursor.isNull(_cursorIndexOfExtra)) {
                  _tmpExtra = null;
               } else {
                  _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
               }

               boolean _tmpUnread = false;
               if (_cursor.getInt(_cursorIndexOfUnread) != 0) {
                  _tmpUnread = true;
               }

               boolean _tmpUnreadOrig = false;
               if (_cursor.getInt(_cursorIndexOfUnreadOrig) != 0) {
                  _tmpUnreadOrig = true;
               }

               boolean _tmpDeleted = false;
               if (_cursor.getInt(_cursorIndexOfDeleted) != 0) {
                  _tmpDeleted = true;
               }

               String _tmpTimestamp;
               if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                  _tmpTimestamp = null;
               } else {
                  _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
               }

               String _tmpRawMessageObject;
               if (_cursor.isNull(_cursorIndexOfRawMessageObject)) {
                  _tmpRawMessageObject = null;
               } else {
                  _tmpRawMessageObject = _cursor.getString(_cursorIndexOfRawMessageObject);
               }

               String _tmpExpirationTimestamp;
               if (_cursor.isNull(_cursorIndexOfExpirationTimestamp)) {
                  _tmpExpirationTimestamp = null;
               } else {
                  _tmpExpirationTimestamp = _cursor.getString(_cursorIndexOfExpirationTimestamp);
               }

               Message _item = new Message(_tmpMessageId, _tmpMessageUrl, _tmpMessageBodyUrl, _tmpMessageReadUrl, _tmpTitle, _tmpExtra, _tmpUnread, _tmpUnreadOrig, _tmpDeleted, _tmpTimestamp, _tmpRawMessageObject, _tmpExpirationTimestamp);
               _item.id = _cursor.getInt(_cursorIndexOfId);
               _result.add(_item);
            }

            this.__db.setTransactionSuccessful();
         } finally {
            _cursor.close();
            _statement.release();
         }
      } finally {
         this.__db.endTransaction();
      }
      return _result;
   }

   @Override
   public final void insertMessages(ArrayList messages) {
      this.__db.assertNotSuspendingTransaction();
      // The adapter's inserts all run inside this one transaction, so if it throws partway
      // through, none of the list is committed.
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfRichPushMessage.insert(messages);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public final void markDeleted(ArrayList message_ids) {
      this.__db.assertNotSuspendingTransaction();
      StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // Sets the flag that getDeletedMessages selects on. The rows stay in the table, and the
      // placeholder list is built as in deleteByMessageIds.
      _stringBuilder.append("UPDATE richpush SET deleted = 1 WHERE message_id IN (");
      StringUtil.appendPlaceholders(_stringBuilder, message_ids.size());
      _stringBuilder.append(")");
      String _sql = _stringBuilder.toString();
      SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
      int _argIndex = 1;

      // The raw list is cast to a String list, and each element is bound in order. Null elements
      // are bound as NULL and match no row.
      for (String _item : (ArrayList<String>) message_ids) {
         if (_item == null) {
            _stmt.bindNull(_argIndex);
         } else {
            _stmt.bindString(_argIndex, _item);
         }

         ++_argIndex;
      }

      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public final void markRead(ArrayList message_ids) {
      this.__db.assertNotSuspendingTransaction();
      StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // Clears unread but leaves unread_orig unchanged. A row with unread_orig 1 then satisfies
      // the getReadUnsyncedMessages query until clearUnreadOrig runs for it.
      _stringBuilder.append("UPDATE richpush SET unread = 0 WHERE message_id IN (");
      StringUtil.appendPlaceholders(_stringBuilder, message_ids.size());
      _stringBuilder.append(")");
      String _sql = _stringBuilder.toString();
      SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
      int _argIndex = 1;

      // Binding follows the same 1-based, in-order rule as the other id-list updates.
      for (String _item : (ArrayList<String>) message_ids) {
         if (_item == null) {
            _stmt.bindNull(_argIndex);
         } else {
            _stmt.bindString(_argIndex, _item);
         }

         ++_argIndex;
      }

      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public final void clearUnreadOrig(ArrayList message_ids) {
      this.__db.assertNotSuspendingTransaction();
      StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // When unread is already 0, setting unread_orig to 0 makes unread <> unread_orig false and
      // drops the row from getReadUnsyncedMessages. When unread is 1, the two values now differ,
      // but the unread = 0 test still excludes the row.
      _stringBuilder.append("UPDATE richpush SET unread_orig = 0 WHERE message_id IN (");
      StringUtil.appendPlaceholders(_stringBuilder, message_ids.size());
      _stringBuilder.append(")");
      String _sql = _stringBuilder.toString();
      SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
      int _argIndex = 1;

      for (String _item : (ArrayList<String>) message_ids) {
         if (_item == null) {
            _stmt.bindNull(_argIndex);
         } else {
            _stmt.bindString(_argIndex, _item);
         }

         ++_argIndex;
      }

      // The transaction opens only after all ids are bound. An empty list compiles to IN () and
      // updates nothing.
      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public final boolean hasMessage(String messageId) {
      // EXISTS yields exactly one row holding 0 or 1, so the answer comes from that single value.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM richpush WHERE message_id = ?)", 1);
      // A null id is bound as NULL. Since message_id = NULL is never true, EXISTS yields 0 and the
      // method returns false.
      if (messageId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, messageId);
      }

      // Unlike the list reads, this single-value query runs without a transaction of its own.
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      try {
         boolean _result;
         // If the cursor has no row, the false branch returns false rather than reading column 0.
         if (_cursor.moveToFirst()) {
            int _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
         } else {
            _result = false;
         }

         return _result;
      } finally {
         // The cursor is closed and the pooled query released whether reading succeeds or throws,
         // and this happens after the return value has been computed.
         _cursor.close();
         _statement.release();
      }
   }
}
