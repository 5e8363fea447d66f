/*
 * Creates OptimizationRouteViewModel objects from four providers: a Context, the route repository,
 * the access controller and the dates formatter. The constructor and create() only store the
 * providers. get() resolves all four on every call and passes them to newInstance, so each call
 * yields a new view model. newInstance offers the same construction to code that already holds the
 * dependencies.
 */
package com.pridavik.mywayapp.optimization.view;

import android.content.Context;

import com.pridavik.mywayapp.route.IAccessController;
import com.pridavik.mywayapp.route.IRouteRepository;
import com.pridavik.mywayapp.utils.date.IDatesFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptimizationRouteViewModel_Factory implements Factory<OptimizationRouteViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<IRouteRepository> routeRepositoryProvider;

  private final Provider<IAccessController> accessControllerProvider;

  private final Provider<IDatesFormatter> dateFormatterProvider;

  public OptimizationRouteViewModel_Factory(Provider<Context> appContextProvider,
      Provider<IRouteRepository> routeRepositoryProvider,
      Provider<IAccessController> accessControllerProvider,
      Provider<IDatesFormatter> dateFormatterProvider) {
    this.appContextProvider = appContextProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.accessControllerProvider = accessControllerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public OptimizationRouteViewModel get() {
    // Providers are resolved left to right, in the view model constructor's parameter order;
    // reordering the constructor requires matching changes here and in newInstance.
    return newInstance(appContextProvider.get(), routeRepositoryProvider.get(), accessControllerProvider.get(), dateFormatterProvider.get());
  }

  public static OptimizationRouteViewModel_Factory create(
      Provider<Context> appContextProvider, Provider<IRouteRepository> routeRepositoryProvider,
      Provider<IAccessController> accessControllerProvider,
      Provider<IDatesFormatter> dateFormatterProvider) {
    return new OptimizationRouteViewModel_Factory(appContextProvider, routeRepositoryProvider, accessControllerProvider, dateFormatterProvider);
  }

  /**
   * There are no checks here; whatever the caller passes, including null, goes straight to the
   * constructor.
   */
  public static OptimizationRouteViewModel newInstance(Context appContext,
      IRouteRepository routeRepository, IAccessController accessController,
      IDatesFormatter dateFormatter) {
    return new OptimizationRouteViewModel(appContext, routeRepository, accessController, dateFormatter);
  }
}
