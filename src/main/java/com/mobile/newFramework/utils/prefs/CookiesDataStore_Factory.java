/*
 * Produces CookiesDataStore instances for dependency injection by combining a stored preferences
 * DataStore provider with a constructor call. get resolves the provider anew every time and
 * delegates to newInstance, so every call yields a separate CookiesDataStore.
 */
package com.mobile.newFramework.utils.prefs;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import javax.inject.Provider;

public final class CookiesDataStore_Factory implements Provider<CookiesDataStore> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public CookiesDataStore_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public CookiesDataStore get() {
    return newInstance(dataStoreProvider.get());
  }

  public static CookiesDataStore_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new CookiesDataStore_Factory(dataStoreProvider);
  }

  public static CookiesDataStore newInstance(DataStore<Preferences> dataStore) {
    return new CookiesDataStore(dataStore);
  }
}
