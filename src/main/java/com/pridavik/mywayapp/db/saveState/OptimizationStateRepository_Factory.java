/*
 * Builds OptimizationStateRepository for Dagger: each get call takes a DAO from daoProvider and
 * passes it to newInstance. create wraps a provider in a new factory, and newInstance builds a
 * repository directly from a DAO the caller already holds.
 */
package com.pridavik.mywayapp.db.saveState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptimizationStateRepository_Factory implements Factory<OptimizationStateRepository> {
  private final Provider<OptimizationStateDao> daoProvider;

  public OptimizationStateRepository_Factory(Provider<OptimizationStateDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public OptimizationStateRepository get() {
    // Builds a new repository on every call; whether the DAO inside is shared depends on the
    // binding behind daoProvider.
    return newInstance(daoProvider.get());
  }

  public static OptimizationStateRepository_Factory create(
      Provider<OptimizationStateDao> daoProvider) {
    return new OptimizationStateRepository_Factory(daoProvider);
  }

  public static OptimizationStateRepository newInstance(OptimizationStateDao dao) {
    return new OptimizationStateRepository(dao);
  }
}
