/*
 * Supplies ShoppingCartCache objects through the javax.inject Provider interface. create always
 * hands back one shared factory, while get and newInstance build a new cache on every call.
 */
package com.mobile.newFramework.utils.cache;

import javax.inject.Provider;

public final class ShoppingCartCache_Factory implements Provider<ShoppingCartCache> {

  @Override
  public ShoppingCartCache get() {
    return newInstance();
  }

  public static ShoppingCartCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShoppingCartCache newInstance() {
    return new ShoppingCartCache();
  }

  /**
   * INSTANCE is built when create first touches this holder, and class initialization makes sure
   * only one is ever made.
   */
  public static final class InstanceHolder {
    private static final ShoppingCartCache_Factory INSTANCE = new ShoppingCartCache_Factory();

    private InstanceHolder() {}
  }
}
