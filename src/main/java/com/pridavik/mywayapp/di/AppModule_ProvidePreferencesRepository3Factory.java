/*
 * Produces an IUserPreferences from the Application. get reads the Application from its provider
 * each time and forwards it to AppModule.INSTANCE.providePreferencesRepository3. IUserPreferences
 * is also the first input the route repository factory asks for.
 */
package com.pridavik.mywayapp.di;

import android.app.Application;

import com.pridavik.mywayapp.route.IUserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesRepository3Factory implements Factory<IUserPreferences> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvidePreferencesRepository3Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IUserPreferences get() {
    return providePreferencesRepository3(applicationProvider.get());
  }

  public static AppModule_ProvidePreferencesRepository3Factory create(Provider<Application> applicationProvider) {
    return new AppModule_ProvidePreferencesRepository3Factory(applicationProvider);
  }

  public static IUserPreferences providePreferencesRepository3(Application application) {
    // A null result throws here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePreferencesRepository3(application));
  }
}
