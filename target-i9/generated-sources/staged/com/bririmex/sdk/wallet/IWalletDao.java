package com.bririmex.sdk.wallet;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

/**
 * Room DAO for the wallet table; deleteWallet clears every row, not a single wallet.
 */
@Dao
public interface IWalletDao {

    @Query("SELECT * FROM wallet")
    LiveData<WalletModel> loadWallet();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(WalletModel wallet);

    @Query("DELETE FROM wallet")
    void deleteWallet();
}
