/*
 * Builds AigDataStore objects for dependency injection. The factory keeps a Provider of the
 * preferences DataStore, and each get asks that provider for a DataStore and wraps it in a new
 * AigDataStore. newInstance is the static path for callers that already hold a resolved DataStore.
 */
package com.mobile.newFramework.utils.prefs;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import javax.inject.Provider;

public final class AigDataStore_Factory implements Provider<AigDataStore> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public AigDataStore_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AigDataStore get() {
    return newInstance(dataStoreProvider.get());
  }

  public static AigDataStore_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new AigDataStore_Factory(dataStoreProvider);
  }

  public static AigDataStore newInstance(DataStore<Preferences> dataStore) {
    return new AigDataStore(dataStore);
  }
}
