/*
 * Supplies RouteViewModel objects from eight providers: a Context, the route repository, the
 * optimize and export use cases, user preferences, the access controller, the registration use
 * case and metrics. The constructor and create() only store these providers, so building the
 * factory resolves nothing. get() resolves all eight in the order of the RouteViewModel
 * constructor and passes them to newInstance, which runs that constructor. newInstance also serves
 * callers that already hold every dependency.
 */
package com.pridavik.mywayapp.route;

import android.content.Context;

import com.pridavik.mywayapp.auth.registration.RegistrationUseCase;
import com.pridavik.mywayapp.exportRoute.useCase.ExportRouteUseCase;
import com.pridavik.mywayapp.optimization.useCases.OptimizeRouteUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteViewModel_Factory implements Factory<RouteViewModel> {
  /**
   * The Context comes from whatever this provider is bound to; the factory passes it through
   * unchanged.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<IRouteRepository> routeRepositoryProvider;

  private final Provider<OptimizeRouteUseCase> optimizeRouteUseCaseProvider;

  private final Provider<ExportRouteUseCase> exportRouteUseCaseProvider;

  private final Provider<IUserPreferences> preferencesProvider;

  private final Provider<IAccessController> accessControllerProvider;

  private final Provider<RegistrationUseCase> registrationUseCaseProvider;

  private final Provider<IMetrics> metricsProvider;

  /**
   * Each field keeps a Provider rather than a value, which delays resolution until get() runs.
   */
  public RouteViewModel_Factory(Provider<Context> appContextProvider,
      Provider<IRouteRepository> routeRepositoryProvider,
      Provider<OptimizeRouteUseCase> optimizeRouteUseCaseProvider,
      Provider<ExportRouteUseCase> exportRouteUseCaseProvider,
      Provider<IUserPreferences> preferencesProvider,
      Provider<IAccessController> accessControllerProvider,
      Provider<RegistrationUseCase> registrationUseCaseProvider,
      Provider<IMetrics> metricsProvider) {
    this.appContextProvider = appContextProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.optimizeRouteUseCaseProvider = optimizeRouteUseCaseProvider;
    this.exportRouteUseCaseProvider = exportRouteUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.accessControllerProvider = accessControllerProvider;
    this.registrationUseCaseProvider = registrationUseCaseProvider;
    this.metricsProvider = metricsProvider;
  }

  @Override
  public RouteViewModel get() {
    // Each call creates a new RouteViewModel and resolves every provider again. The eight
    // arguments must stay in constructor order; two neighbours with different types, such as
    // OptimizeRouteUseCase and ExportRouteUseCase, would fail to compile if swapped, but a
    // constructor change still needs matching edits here and in newInstance.
    return newInstance(appContextProvider.get(), routeRepositoryProvider.get(), optimizeRouteUseCaseProvider.get(), exportRouteUseCaseProvider.get(), preferencesProvider.get(), accessControllerProvider.get(), registrationUseCaseProvider.get(), metricsProvider.get());
  }

  public static RouteViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<IRouteRepository> routeRepositoryProvider,
      Provider<OptimizeRouteUseCase> optimizeRouteUseCaseProvider,
      Provider<ExportRouteUseCase> exportRouteUseCaseProvider,
      Provider<IUserPreferences> preferencesProvider,
      Provider<IAccessController> accessControllerProvider,
      Provider<RegistrationUseCase> registrationUseCaseProvider,
      Provider<IMetrics> metricsProvider) {
    return new RouteViewModel_Factory(appContextProvider, routeRepositoryProvider, optimizeRouteUseCaseProvider, exportRouteUseCaseProvider, preferencesProvider, accessControllerProvider, registrationUseCaseProvider, metricsProvider);
  }

  /**
   * This is a plain pass-through to the constructor, with no checks on the eight arguments.
   */
  public static RouteViewModel newInstance(Context appContext, IRouteRepository routeRepository,
      OptimizeRouteUseCase optimizeRouteUseCase, ExportRouteUseCase exportRouteUseCase,
      IUserPreferences preferences, IAccessController accessController,
      RegistrationUseCase registrationUseCase, IMetrics metrics) {
    return new RouteViewModel(appContext, routeRepository, optimizeRouteUseCase, exportRouteUseCase, preferences, accessController, registrationUseCase, metrics);
  }
}
