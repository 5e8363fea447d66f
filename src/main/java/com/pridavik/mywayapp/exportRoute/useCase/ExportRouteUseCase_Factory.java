/*
 * Supplies ExportRouteUseCase objects to Dagger. get() takes an ExportRepo from the stored
 * provider and hands it to newInstance, which calls the use case constructor.
 */
package com.pridavik.mywayapp.exportRoute.useCase;

import com.pridavik.mywayapp.exportRoute.repository.ExportRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExportRouteUseCase_Factory implements Factory<ExportRouteUseCase> {
  private final Provider<ExportRepo> exportRepoProvider;

  public ExportRouteUseCase_Factory(Provider<ExportRepo> exportRepoProvider) {
    this.exportRepoProvider = exportRepoProvider;
  }

  @Override
  public ExportRouteUseCase get() {
    // The provider is asked again on each call and a new use case is returned each time.
    return newInstance(exportRepoProvider.get());
  }

  public static ExportRouteUseCase_Factory create(Provider<ExportRepo> exportRepoProvider) {
    return new ExportRouteUseCase_Factory(exportRepoProvider);
  }

  /**
   * Needs no provider, so a use case can be built straight from an existing repository.
   */
  public static ExportRouteUseCase newInstance(ExportRepo exportRepo) {
    return new ExportRouteUseCase(exportRepo);
  }
}
