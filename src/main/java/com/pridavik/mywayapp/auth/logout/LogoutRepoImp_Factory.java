/*
 * Creates LogoutRepoImp objects on demand for Dagger. The factory stores only the OptimizationApi
 * provider. get() asks that provider for an API at call time and passes it to newInstance, which
 * calls the constructor, so every get() builds a new repository.
 */
package com.pridavik.mywayapp.auth.logout;

import com.pridavik.mywayapp.data.api.OptimizationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutRepoImp_Factory implements Factory<LogoutRepoImp> {
  private final Provider<OptimizationApi> optimizationApiProvider;

  public LogoutRepoImp_Factory(Provider<OptimizationApi> optimizationApiProvider) {
    this.optimizationApiProvider = optimizationApiProvider;
  }

  @Override
  public LogoutRepoImp get() {
    return newInstance(optimizationApiProvider.get());
  }

  public static LogoutRepoImp_Factory create(
      Provider<OptimizationApi> optimizationApiProvider) {
    return new LogoutRepoImp_Factory(optimizationApiProvider);
  }

  public static LogoutRepoImp newInstance(OptimizationApi optimizationApi) {
    return new LogoutRepoImp(optimizationApi);
  }
}
