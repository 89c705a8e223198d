/*
 * Makes CustomerSessionDataStoreFactory objects available through the Provider interface. create
 * wraps a preferences DataStore provider in a new factory. Each get then asks that provider for a
 * DataStore and hands it to newInstance, which constructs a new CustomerSessionDataStoreFactory.
 * Callers with a DataStore already in hand can call newInstance directly.
 */
package com.mobile.newFramework.utils.prefs;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import javax.inject.Provider;

public final class CustomerSessionDataStoreFactory_Factory implements Provider<CustomerSessionDataStoreFactory> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public CustomerSessionDataStoreFactory_Factory(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public CustomerSessionDataStoreFactory get() {
    return newInstance(dataStoreProvider.get());
  }

  public static CustomerSessionDataStoreFactory_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new CustomerSessionDataStoreFactory_Factory(dataStoreProvider);
  }

  public static CustomerSessionDataStoreFactory newInstance(DataStore<Preferences> dataStore) {
    return new CustomerSessionDataStoreFactory(dataStore);
  }
}
