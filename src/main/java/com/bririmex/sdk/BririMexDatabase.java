/*
 * Room database with wallet, auth and config tables, exposed as a single lazily built instance per
 * process. Callers get it through getDatabase, then reach each table through its abstract DAO
 * accessor, which Room implements.
 */
package com.bririmex.sdk;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bririmex.sdk.auth.AuthModel;
import com.bririmex.sdk.auth.IAuthDao;
import com.bririmex.sdk.config.ConfigModel;
import com.bririmex.sdk.config.IConfigDao;
import com.bririmex.sdk.wallet.IWalletDao;
import com.bririmex.sdk.wallet.WalletModel;

@Database(entities = {WalletModel.class, AuthModel.class, ConfigModel.class}, version = 2, exportSchema = false)
public abstract class BririMexDatabase extends RoomDatabase {

    // Volatile, so a thread that skips the lock still sees a fully built instance.
    private static volatile BririMexDatabase sINSTANCE;

    public static BririMexDatabase getDatabase(Context context) {
        if (sINSTANCE == null) {
            synchronized (BririMexDatabase.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a database.
                if (sINSTANCE == null) {
                    // The application context keeps the singleton from holding an Activity; a
                    // version change with no migration drops and recreates the tables, losing
                    // stored rows.
                    sINSTANCE = Room.databaseBuilder(context.getApplicationContext(), BririMexDatabase.class, "pay_database")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return sINSTANCE;
    }

    public abstract IWalletDao walletDao();

    public abstract IAuthDao authDao();

    public abstract IConfigDao configDao();


}
