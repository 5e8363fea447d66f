/*
 * Produces an OptimizationRepo from an OptimizationApi taken from the stored provider, through
 * AppModule.INSTANCE.sendRoute.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.data.api.OptimizationApi;
import com.pridavik.mywayapp.optimization.repo.OptimizationRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_SendRouteFactory implements Factory<OptimizationRepo> {
  private final Provider<OptimizationApi> optimizationApiProvider;

  public AppModule_SendRouteFactory(Provider<OptimizationApi> optimizationApiProvider) {
    this.optimizationApiProvider = optimizationApiProvider;
  }

  @Override
  public OptimizationRepo get() {
    // The API is fetched only when a repo is requested, not when the factory is built.
    return sendRoute(optimizationApiProvider.get());
  }

  public static AppModule_SendRouteFactory create(Provider<OptimizationApi> optimizationApiProvider) {
    return new AppModule_SendRouteFactory(optimizationApiProvider);
  }

  public static OptimizationRepo sendRoute(OptimizationApi optimizationApi) {
    // checkNotNullFromProvides fails fast on a null repo, so the error surfaces here rather than
    // at the injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.sendRoute(optimizationApi));
  }
}
