/*
 * Supplies OptimizeRouteUseCase objects to Dagger. The factory holds one provider for each of the
 * four dependencies: the optimization, status and result repositories and the registration use
 * case. The constructor and create() only store these providers, so nothing is resolved until
 * get() runs. get() resolves all four in that order and passes them to newInstance, which calls
 * the use-case constructor with the same parameter order.
 */
package com.pridavik.mywayapp.optimization.useCases;

import com.pridavik.mywayapp.auth.registration.RegistrationUseCase;
import com.pridavik.mywayapp.optimization.repo.OptimizationRepo;
import com.pridavik.mywayapp.optimization.repo.OptimizationResultRepo;
import com.pridavik.mywayapp.optimization.repo.OptimizationStatusRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptimizeRouteUseCase_Factory implements Factory<OptimizeRouteUseCase> {
  /**
   * Providers are stored instead of values, so each get() call obtains its dependencies when the
   * use case is requested.
   */
  private final Provider<OptimizationRepo> optimizationRepoProvider;

  private final Provider<OptimizationStatusRepo> optimizationStatusRepoProvider;

  private final Provider<OptimizationResultRepo> optimizationResultRepoProvider;

  private final Provider<RegistrationUseCase> registrationUseCaseProvider;

  public OptimizeRouteUseCase_Factory(Provider<OptimizationRepo> optimizationRepoProvider,
      Provider<OptimizationStatusRepo> optimizationStatusRepoProvider,
      Provider<OptimizationResultRepo> optimizationResultRepoProvider,
      Provider<RegistrationUseCase> registrationUseCaseProvider) {
    this.optimizationRepoProvider = optimizationRepoProvider;
    this.optimizationStatusRepoProvider = optimizationStatusRepoProvider;
    this.optimizationResultRepoProvider = optimizationResultRepoProvider;
    this.registrationUseCaseProvider = registrationUseCaseProvider;
  }

  @Override
  public OptimizeRouteUseCase get() {
    // Each call builds a new use case. The argument order must match the OptimizeRouteUseCase
    // constructor, so a change to that constructor's parameters means this call and newInstance
    // must change together.
    return newInstance(optimizationRepoProvider.get(), optimizationStatusRepoProvider.get(), optimizationResultRepoProvider.get(), registrationUseCaseProvider.get());
  }

  public static OptimizeRouteUseCase_Factory create(
      Provider<OptimizationRepo> optimizationRepoProvider,
      Provider<OptimizationStatusRepo> optimizationStatusRepoProvider,
      Provider<OptimizationResultRepo> optimizationResultRepoProvider,
      Provider<RegistrationUseCase> registrationUseCaseProvider) {
    return new OptimizeRouteUseCase_Factory(optimizationRepoProvider, optimizationStatusRepoProvider, optimizationResultRepoProvider, registrationUseCaseProvider);
  }

  /**
   * This static path is for callers that already hold all four dependencies and need no provider
   * lookups; the arguments go unchanged to the constructor.
   */
  public static OptimizeRouteUseCase newInstance(OptimizationRepo optimizationRepo,
      OptimizationStatusRepo optimizationStatusRepo,
      OptimizationResultRepo optimizationResultRepo,
      RegistrationUseCase registrationUseCase) {
    return new OptimizeRouteUseCase(optimizationRepo, optimizationStatusRepo, optimizationResultRepo, registrationUseCase);
  }
}
