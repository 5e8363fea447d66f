/*
 * Dagger factory for DeviceInfoProvider. create returns one shared factory held in a lazily loaded
 * holder class, and each get builds a new provider.
 */
package com.pridavik.mywayapp.utils;

import dagger.internal.Factory;

public final class DeviceInfoProvider_Factory implements Factory<DeviceInfoProvider> {
  @Override
  public DeviceInfoProvider get() {
    return newInstance();
  }

  public static DeviceInfoProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceInfoProvider newInstance() {
    return new DeviceInfoProvider();
  }

  private static final class InstanceHolder {
    static final DeviceInfoProvider_Factory INSTANCE = new DeviceInfoProvider_Factory();
  }
}
