/*
 * Supplies ExportRepo by passing an OptimizationApi from its provider into AppModule.export on
 * every get call. The static export method does the same for a caller that already holds an
 * OptimizationApi, and it turns a null result from the module into an exception.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.data.api.OptimizationApi;
import com.pridavik.mywayapp.exportRoute.repository.ExportRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ExportFactory implements Factory<ExportRepo> {
  private final Provider<OptimizationApi> optimizationApiProvider;

  public AppModule_ExportFactory(Provider<OptimizationApi> optimizationApiProvider) {
    this.optimizationApiProvider = optimizationApiProvider;
  }

  @Override
  public ExportRepo get() {
    return export(optimizationApiProvider.get());
  }

  public static AppModule_ExportFactory create(Provider<OptimizationApi> optimizationApiProvider) {
    return new AppModule_ExportFactory(optimizationApiProvider);
  }

  public static ExportRepo export(OptimizationApi optimizationApi) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.export(optimizationApi));
  }
}
