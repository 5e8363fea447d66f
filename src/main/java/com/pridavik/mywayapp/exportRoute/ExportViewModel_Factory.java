/*
 * Builds ExportViewModel instances for dependency injection. get pulls an ExportRepo from the
 * provider on each call and passes it to newInstance, which calls the constructor directly; create
 * only wraps the provider.
 */
package com.pridavik.mywayapp.exportRoute;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExportViewModel_Factory implements Factory<ExportViewModel> {
  private final Provider<ExportRepo> exportRepoProvider;

  public ExportViewModel_Factory(Provider<ExportRepo> exportRepoProvider) {
    this.exportRepoProvider = exportRepoProvider;
  }

  @Override
  public ExportViewModel get() {
    return newInstance(exportRepoProvider.get());
  }

  public static ExportViewModel_Factory create(Provider<ExportRepo> exportRepoProvider) {
    return new ExportViewModel_Factory(exportRepoProvider);
  }

  public static ExportViewModel newInstance(ExportRepo exportRepo) {
    return new ExportViewModel(exportRepo);
  }
}
