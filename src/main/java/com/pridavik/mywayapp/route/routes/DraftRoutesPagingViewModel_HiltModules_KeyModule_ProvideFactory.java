package com.pridavik.mywayapp.route.routes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless, so create() always returns the one holder instance.
 */
public final class DraftRoutesPagingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DraftRoutesPagingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide() throws here instead of becoming a set element.
    return Preconditions.checkNotNullFromProvides(DraftRoutesPagingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DraftRoutesPagingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DraftRoutesPagingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
