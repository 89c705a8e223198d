package com.bririmex.sdk.auth;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

/**
 * Room DAO for the auth table; readers receive live updates whenever it changes.
 */
@Dao
public interface IAuthDao {

    /**
     * Emits null while the table is empty and emits again after each write to auth.
     */
    @Query("SELECT * FROM auth")
    LiveData<AuthModel> loadAuth();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(AuthModel auth);

    @Query("DELETE FROM auth")
    void deleteAuth();
}
