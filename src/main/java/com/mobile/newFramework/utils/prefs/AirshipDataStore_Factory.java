/*
 * Creates AirshipDataStore objects on request for an injector. Each get pulls a preferences
 * DataStore from the stored provider and passes it to newInstance, which constructs a fresh
 * AirshipDataStore. Whether instances share one DataStore depends on what that provider returns.
 */
package com.mobile.newFramework.utils.prefs;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import javax.inject.Provider;

public final class AirshipDataStore_Factory implements Provider<AirshipDataStore> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public AirshipDataStore_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AirshipDataStore get() {
    return newInstance(dataStoreProvider.get());
  }

  public static AirshipDataStore_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new AirshipDataStore_Factory(dataStoreProvider);
  }

  public static AirshipDataStore newInstance(DataStore<Preferences> dataStore) {
    return new AirshipDataStore(dataStore);
  }
}
