/*
 * Builds OptimizationStateViewModel for Dagger from a repository that repositoryProvider resolves
 * on each get call. create wraps a provider in a new factory, and newInstance builds the ViewModel
 * straight from a repository the caller already has.
 */
package com.pridavik.mywayapp.db.saveState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptimizationStateViewModel_Factory implements Factory<OptimizationStateViewModel> {
  private final Provider<OptimizationStateRepository> repositoryProvider;

  public OptimizationStateViewModel_Factory(
      Provider<OptimizationStateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OptimizationStateViewModel get() {
    // Each call yields a new ViewModel; whether the repository is reused depends on the provider's
    // binding.
    return newInstance(repositoryProvider.get());
  }

  public static OptimizationStateViewModel_Factory create(
      Provider<OptimizationStateRepository> repositoryProvider) {
    return new OptimizationStateViewModel_Factory(repositoryProvider);
  }

  public static OptimizationStateViewModel newInstance(OptimizationStateRepository repository) {
    return new OptimizationStateViewModel(repository);
  }
}
