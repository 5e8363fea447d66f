/*
 * Supplies the IPreferenceDataAccessObject from AppModule with no inputs. Because the factory
 * holds no state, create always returns the one instance kept in the holder class.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.preferences.IPreferenceDataAccessObject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePreferenceDataAccessObjectFactory implements Factory<IPreferenceDataAccessObject> {
  @Override
  public IPreferenceDataAccessObject get() {
    return providePreferenceDataAccessObject();
  }

  public static AppModule_ProvidePreferenceDataAccessObjectFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IPreferenceDataAccessObject providePreferenceDataAccessObject() {
    // Each call still asks the module afresh; only the factory object is shared, not the DAO it
    // returns.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePreferenceDataAccessObject());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvidePreferenceDataAccessObjectFactory INSTANCE = new AppModule_ProvidePreferenceDataAccessObjectFactory();
  }
}
