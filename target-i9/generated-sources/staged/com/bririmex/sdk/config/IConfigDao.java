package com.bririmex.sdk.config;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

/**
 * Room DAO for config; no delete is exposed, so rows are only inserted or replaced.
 */
@Dao
public interface IConfigDao {

    @Query("SELECT * FROM config")
    LiveData<ConfigModel> loadConfig();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(ConfigModel config);
}
