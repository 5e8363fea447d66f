/*
 * Builds ExportRepoImp objects for Dagger from a stored Provider of OptimizationApi. Each get()
 * call takes one API object from that provider and passes it to the repository constructor through
 * newInstance.
 */
package com.pridavik.mywayapp.exportRoute;

import com.pridavik.mywayapp.data.api.OptimizationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExportRepoImp_Factory implements Factory<ExportRepoImp> {
  private final Provider<OptimizationApi> optimizationApiProvider;

  public ExportRepoImp_Factory(Provider<OptimizationApi> optimizationApiProvider) {
    this.optimizationApiProvider = optimizationApiProvider;
  }

  @Override
  public ExportRepoImp get() {
    // A new repository is built on every call; whether the API object is shared depends on how its
    // provider is scoped.
    return newInstance(optimizationApiProvider.get());
  }

  public static ExportRepoImp_Factory create(Provider<OptimizationApi> optimizationApiProvider) {
    return new ExportRepoImp_Factory(optimizationApiProvider);
  }

  public static ExportRepoImp newInstance(OptimizationApi optimizationApi) {
    return new ExportRepoImp(optimizationApi);
  }
}
