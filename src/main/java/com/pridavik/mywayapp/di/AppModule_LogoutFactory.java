/*
 * Produces a LogoutRepo from the OptimizationApi. create and the constructor only store the
 * provider, and the API is fetched on each get. It then goes through the static logout, which a
 * caller can also use directly with an API it already holds.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.auth.logout.LogoutRepo;
import com.pridavik.mywayapp.data.api.OptimizationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_LogoutFactory implements Factory<LogoutRepo> {
  private final Provider<OptimizationApi> optimizationApiProvider;

  public AppModule_LogoutFactory(Provider<OptimizationApi> optimizationApiProvider) {
    this.optimizationApiProvider = optimizationApiProvider;
  }

  @Override
  public LogoutRepo get() {
    return logout(optimizationApiProvider.get());
  }

  public static AppModule_LogoutFactory create(Provider<OptimizationApi> optimizationApiProvider) {
    return new AppModule_LogoutFactory(optimizationApiProvider);
  }

  public static LogoutRepo logout(OptimizationApi optimizationApi) {
    // A null repository from the module is rejected here with an exception.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.logout(optimizationApi));
  }
}
