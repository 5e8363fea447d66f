/*
 * Builds IMetrics from two inputs, a Context and an IAccessController, both resolved from their
 * providers only when get runs.
 */
package com.pridavik.mywayapp.di;

import android.content.Context;

import com.pridavik.mywayapp.route.IAccessController;
import com.pridavik.mywayapp.route.IMetrics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMetricsFactory implements Factory<IMetrics> {
  private final Provider<Context> appContextProvider;

  private final Provider<IAccessController> accessControllerProvider;

  public AppModule_ProvideMetricsFactory(Provider<Context> appContextProvider, Provider<IAccessController> accessControllerProvider) {
    this.appContextProvider = appContextProvider;
    this.accessControllerProvider = accessControllerProvider;
  }

  @Override
  public IMetrics get() {
    // Java evaluates the arguments left to right, so the Context is fetched before the access
    // controller. If either provider throws, no IMetrics is built.
    return provideMetrics(appContextProvider.get(), accessControllerProvider.get());
  }

  public static AppModule_ProvideMetricsFactory create(Provider<Context> appContextProvider, Provider<IAccessController> accessControllerProvider) {
    return new AppModule_ProvideMetricsFactory(appContextProvider, accessControllerProvider);
  }

  public static IMetrics provideMetrics(Context appContext, IAccessController accessController) {
    // checkNotNullFromProvides throws on a null IMetrics, so a caller of this static helper gets
    // either a value or an exception.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMetrics(appContext, accessController));
  }
}
