/*
 * Builds OptimizationVM instances for dependency injection from the optimization, status and
 * result repositories. get resolves each provider in constructor order and passes the values to
 * newInstance, which calls the constructor. create only wraps the providers, so no repository is
 * created until get runs.
 */
package com.pridavik.mywayapp.optimization;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptimizationVM_Factory implements Factory<OptimizationVM> {
  private final Provider<OptimizationRepo> optimizationRepoProvider;

  private final Provider<OptimizationStatusRepo> optimizationStatusRepoProvider;

  private final Provider<OptimizationResultRepo> optimizationResultRepoProvider;

  public OptimizationVM_Factory(Provider<OptimizationRepo> optimizationRepoProvider,
      Provider<OptimizationStatusRepo> optimizationStatusRepoProvider,
      Provider<OptimizationResultRepo> optimizationResultRepoProvider) {
    this.optimizationRepoProvider = optimizationRepoProvider;
    this.optimizationStatusRepoProvider = optimizationStatusRepoProvider;
    this.optimizationResultRepoProvider = optimizationResultRepoProvider;
  }

  @Override
  public OptimizationVM get() {
    // The providers are queried on every call, so each view model receives whatever instances
    // their scoping yields.
    return newInstance(optimizationRepoProvider.get(), optimizationStatusRepoProvider.get(), optimizationResultRepoProvider.get());
  }

  public static OptimizationVM_Factory create(Provider<OptimizationRepo> optimizationRepoProvider,
      Provider<OptimizationStatusRepo> optimizationStatusRepoProvider,
      Provider<OptimizationResultRepo> optimizationResultRepoProvider) {
    return new OptimizationVM_Factory(optimizationRepoProvider, optimizationStatusRepoProvider, optimizationResultRepoProvider);
  }

  /**
   * Direct construction path for callers that already hold the repositories; the parameter order
   * must match the OptimizationVM constructor.
   */
  public static OptimizationVM newInstance(OptimizationRepo optimizationRepo,
      OptimizationStatusRepo optimizationStatusRepo, OptimizationResultRepo optimizationResultRepo) {
    return new OptimizationVM(optimizationRepo, optimizationStatusRepo, optimizationResultRepo);
  }
}
