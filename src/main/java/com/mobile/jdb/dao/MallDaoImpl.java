/*
 * Room DAO implementation for the ad configuration tables: ads, placements and native formats. The
 * constructor binds insert adapters and reusable delete statements to one RoomDatabase. Blocking
 * methods first assert they are not inside a suspending transaction, then wrap their work in
 * beginTransaction, setTransactionSuccessful and endTransaction. resetAdData and replacePlacements
 * wrap several such calls in an outer transaction so they commit or roll back as one unit. Queries
 * acquire a pooled RoomSQLiteQuery, bind arguments, read a cursor, and close and release both in
 * finally. getAds and getAdInfo take a Kotlin Continuation and run through Room's coroutine
 * helpers.
 */
package com.mobile.jdb.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import app.config.entity.AdsEntity;
import app.config.entity.NativeFormatDTO;
import app.config.entity.PlacementDTO;

import app.db.dao.AdsDtoInsertAdapter;
import app.db.dao.AdsDtoUpdateAdapter;
import app.db.dao.DeleteAllAdsStatement;
import app.db.dao.DeleteAllNativeFormatsStatement;
import app.db.dao.DeleteAllPlacementsStatement;
import app.db.dao.DeleteApiInfoByNameCallback;
import app.db.dao.NativeFormatDtoInsertAdapter;
import app.db.dao.PlacementDtoInsertAdapter;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class MallDaoImpl implements AdPlacementDao {
    /**
     * The single database every method opens transactions and queries on.
     */
    public final RoomDatabase database;
    /**
     * Each insertion adapter owns the insert SQL for one entity type and is reused for every
     * insert.
     */
    public final AdsDtoInsertAdapter adsInsertionAdapter;
    public final PlacementDtoInsertAdapter placementInsertionAdapter;
    public final NativeFormatDtoInsertAdapter nativeFormatInsertionAdapter;
    /**
     * Each delete statement is compiled once and borrowed with acquire; every acquire below is
     * paired with a release in finally so the statement returns to the pool even on failure.
     */
    public final DeleteAllAdsStatement deleteAdsQuery;
    public final DeleteAllPlacementsStatement deletePlacementQuery;
    public final DeleteAllNativeFormatsStatement deleteNativeFormatQuery;

    public MallDaoImpl(RoomDatabase mallDatabase) {
        this.database = mallDatabase;
        this.adsInsertionAdapter = new AdsDtoInsertAdapter(mallDatabase);
        this.placementInsertionAdapter = new PlacementDtoInsertAdapter(mallDatabase);
        this.nativeFormatInsertionAdapter = new NativeFormatDtoInsertAdapter(mallDatabase);
        // the update adapter is built but never stored
        new AdsDtoUpdateAdapter(mallDatabase);
        this.deleteAdsQuery = new DeleteAllAdsStatement(mallDatabase);
        this.deletePlacementQuery = new DeleteAllPlacementsStatement(mallDatabase);
        this.deleteNativeFormatQuery = new DeleteAllNativeFormatsStatement(mallDatabase);
    }

    @Override
    public final void resetAdData() {
        // Each delete opens its own transaction nested inside this one, so nothing is committed
        // until the outer endTransaction. An exception in any delete skips
        // setTransactionSuccessful and rolls back all three.
        this.database.beginTransaction();
        try {
            deleteAllNativeFormats();
            deleteAllPlacements();
            deleteAllAds();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void replacePlacements(PlacementDTO lastPlacements, PlacementDTO times) {
        this.database.beginTransaction();
        try {
            // The helper's steps run inside this transaction, so the placement replacement is
            // applied completely or not at all.
            AdPlacementDao.AdPlacementDaoHelper.replaceAdPlacements(this, lastPlacements, times);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final PlacementDTO getPlacementById(int id) {
        PlacementDTO placementDto;
        // The second argument is the number of bind parameters; the query object comes from Room's
        // pool and must be released after use.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM PlacementDTO Where id = ?", 1);
        roomSQLiteQueryAcquire.bindLong(1, id);
        // Room throws here if this blocking call is made from inside a suspending withTransaction
        // block, where it could deadlock.
        this.database.assertNotSuspendingTransaction();
        // false asks for no cursor copy and null makes the query uncancellable.
        Cursor cursorQuery = DBUtil.query(this.database, roomSQLiteQueryAcquire, false, null);
        try {
            // Column indexes are resolved by name and throw if the result lacks the column, so a
            // schema mismatch fails loudly.
            int adUnitColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "ad_unit");
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            // Only the first row is read; when no row matches, the method returns null.
            if (cursorQuery.moveToFirst()) {
                // A NULL ad_unit stays null. The id is assigned after construction because the
                // constructor takes only the ad unit.
                placementDto = new PlacementDTO(cursorQuery.isNull(adUnitColumn) ? null : cursorQuery.getString(adUnitColumn));
                placementDto.id = cursorQuery.getInt(idColumn);
            } else {
                placementDto = null;
            }
            return placementDto;
        } finally {
            // The cursor is closed before the query goes back to the pool, and both happen on the
            // exception path too.
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    @Override
    public final Object getAdInfo(String adUnit, Continuation<? super PlacementDTO> continuation) {
        // The callback runs inside Room's suspending transaction; the return value is either its
        // result or the coroutine suspension marker, as with any Kotlin suspend function called
        // from Java.
        return RoomDatabaseKt.withTransaction(this.database, new DeleteApiInfoByNameCallback(this, adUnit), continuation);
    }

    @Override
    public final long insertPlacement(PlacementDTO placementDto) {
        long jInsertAndReturnId;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // insertAndReturnId yields the SQLite row id of the new placement, and that id is
            // passed back to the caller once the transaction ends.
            jInsertAndReturnId = this.placementInsertionAdapter.insertAndReturnId(placementDto);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return jInsertAndReturnId;
    }

    @Override
    public final long insertNativeFormat(NativeFormatDTO nativeFormatDto) {
        long jInsertAndReturnId;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Same pattern as insertPlacement, applied to the native format table.
            jInsertAndReturnId = this.nativeFormatInsertionAdapter.insertAndReturnId(nativeFormatDto);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return jInsertAndReturnId;
    }

    @Override
    public final void deleteAllPlacements() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released only after
        // endTransaction, so it is never returned to the pool while still executing.
        SupportSQLiteStatement supportSQLiteStatementAcquire = this.deletePlacementQuery.acquire();
        this.database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of deleted rows, which is discarded here.
            supportSQLiteStatementAcquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deletePlacementQuery.release(supportSQLiteStatementAcquire);
        }
    }

    @Override
    public final ArrayList getNativeFormatIds(Integer placementId) {
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT NativeFormatDTO.native_format_id From NativeFormatDTO WHERE placement_id = ?", 1);
        // A null placementId binds SQL NULL, and "placement_id = NULL" is never true in SQL, so
        // that call returns an empty list.
        if (placementId == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindLong(1, placementId.intValue());
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(this.database, roomSQLiteQueryAcquire, false, null);
        try {
            // The list is presized from the cursor's row count so filling it needs no regrowth.
            ArrayList nativeFormatIds = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                // Only column 0 is selected; NULL values are kept as null entries rather than
                // skipped.
                nativeFormatIds.add(cursorQuery.isNull(0) ? null : cursorQuery.getString(0));
            }
            return nativeFormatIds;
        } finally {
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    @Override
    public final void deleteAllNativeFormats() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement supportSQLiteStatementAcquire = this.deleteNativeFormatQuery.acquire();
        this.database.beginTransaction();
        try {
            supportSQLiteStatementAcquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteNativeFormatQuery.release(supportSQLiteStatementAcquire);
        }
    }

    /**
     * Suspend-style read of the ads table: the query has no arguments, and the cancellation signal
     * lets a cancelled coroutine abort the running query.
     */
    public final Object getAds(Continuation<? super AdsEntity> continuation) {
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM AdsDTO", 0);
        CancellationSignal cancellationSignalCreateCancellationSignal = DBUtil.createCancellationSignal();
        // false means the Callable is not wrapped in a transaction; Room runs it and resumes the
        // continuation with its result or exception.
        return CoroutinesRoom.execute(this.database, false, cancellationSignalCreateCancellationSignal, new Callable<AdsEntity>() {
            @Override
            public final AdsEntity call() throws Exception {
                Cursor cursorQuery = DBUtil.query(MallDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    // Index lookups happen inside call(), so a missing column surfaces as an
                    // exception through the continuation.
                    int pdpTopIdColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "pdp_top_id");
                    int catalogTopIdColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "catalog_top_id");
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    AdsEntity ads = null;
                    if (cursorQuery.moveToFirst()) {
                        // Only the first row becomes an AdsEntity, built from the two top ids with
                        // adsId set afterwards; an empty table resolves to null.
                        AdsEntity adsDtoEntity = new AdsEntity(cursorQuery.getInt(pdpTopIdColumn), cursorQuery.getInt(catalogTopIdColumn));
                        adsDtoEntity.adsId = cursorQuery.getInt(idColumn);
                        ads = adsDtoEntity;
                    }
                    return ads;
                } finally {
                    cursorQuery.close();
                    // The query is released inside call() rather than after execute, because the
                    // Callable still reads from it once the method has already returned.
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final void insertNativeFormatPair(AdsEntity adsEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // insert returns no row id, unlike the placement and native format inserts.
            this.adsInsertionAdapter.insert(adsEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void deleteAllAds() {
        this.database.assertNotSuspendingTransaction();
        // Same acquire, execute and release pattern as the other bulk deletes, here clearing the
        // ads table.
        SupportSQLiteStatement supportSQLiteStatementAcquire = this.deleteAdsQuery.acquire();
        this.database.beginTransaction();
        try {
            supportSQLiteStatementAcquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAdsQuery.release(supportSQLiteStatementAcquire);
        }
    }
}
