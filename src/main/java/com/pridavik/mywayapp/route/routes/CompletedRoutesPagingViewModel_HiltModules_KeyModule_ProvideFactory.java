package com.pridavik.mywayapp.route.routes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless, so create() always hands out the same instance.
 */
public final class CompletedRoutesPagingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CompletedRoutesPagingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide() throws here rather than becoming a null set element.
    return Preconditions.checkNotNullFromProvides(CompletedRoutesPagingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CompletedRoutesPagingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompletedRoutesPagingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
