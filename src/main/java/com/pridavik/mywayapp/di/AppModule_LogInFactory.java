/*
 * Builds a LogInRepo for Dagger. get resolves an OptimizationApi from the stored provider at call
 * time, not at construction, and passes it to AppModule.INSTANCE.logIn.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.auth.logIn.LogInRepo;
import com.pridavik.mywayapp.data.api.OptimizationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_LogInFactory implements Factory<LogInRepo> {
  private final Provider<OptimizationApi> optimizationApiProvider;

  public AppModule_LogInFactory(Provider<OptimizationApi> optimizationApiProvider) {
    this.optimizationApiProvider = optimizationApiProvider;
  }

  @Override
  public LogInRepo get() {
    return logIn(optimizationApiProvider.get());
  }

  public static AppModule_LogInFactory create(Provider<OptimizationApi> optimizationApiProvider) {
    return new AppModule_LogInFactory(optimizationApiProvider);
  }

  public static LogInRepo logIn(OptimizationApi optimizationApi) {
    // checkNotNullFromProvides throws if the module returns null, so an injected LogInRepo is
    // never null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.logIn(optimizationApi));
  }
}
