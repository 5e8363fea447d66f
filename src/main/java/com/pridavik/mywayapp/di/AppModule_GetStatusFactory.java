/*
 * Supplies an OptimizationStatusRepo to Dagger by taking an OptimizationApi from its provider and
 * handing it to AppModule.INSTANCE.getStatus. Nothing is cached here, so each get call asks the
 * module again, and any reuse depends on how the provider is scoped.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.data.api.OptimizationApi;
import com.pridavik.mywayapp.optimization.repo.OptimizationStatusRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetStatusFactory implements Factory<OptimizationStatusRepo> {
  private final Provider<OptimizationApi> optimizationApiProvider;

  public AppModule_GetStatusFactory(Provider<OptimizationApi> optimizationApiProvider) {
    this.optimizationApiProvider = optimizationApiProvider;
  }

  @Override
  public OptimizationStatusRepo get() {
    return getStatus(optimizationApiProvider.get());
  }

  public static AppModule_GetStatusFactory create(Provider<OptimizationApi> optimizationApiProvider) {
    return new AppModule_GetStatusFactory(optimizationApiProvider);
  }

  public static OptimizationStatusRepo getStatus(OptimizationApi optimizationApi) {
    // A null from the module fails fast with an exception instead of reaching an injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getStatus(optimizationApi));
  }
}
