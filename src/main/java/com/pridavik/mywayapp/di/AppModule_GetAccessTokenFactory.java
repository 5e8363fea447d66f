/*
 * Supplies a RegistrationRepo through the module method getAccessToken, feeding it an
 * OptimizationApi taken from the provider. Each get call resolves the API and builds the repo
 * through the static getAccessToken helper, which throws instead of returning null.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.auth.registration.RegistrationRepo;
import com.pridavik.mywayapp.data.api.OptimizationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetAccessTokenFactory implements Factory<RegistrationRepo> {
  private final Provider<OptimizationApi> optimizationApiProvider;

  public AppModule_GetAccessTokenFactory(Provider<OptimizationApi> optimizationApiProvider) {
    this.optimizationApiProvider = optimizationApiProvider;
  }

  @Override
  public RegistrationRepo get() {
    return getAccessToken(optimizationApiProvider.get());
  }

  public static AppModule_GetAccessTokenFactory create(
      Provider<OptimizationApi> optimizationApiProvider) {
    return new AppModule_GetAccessTokenFactory(optimizationApiProvider);
  }

  public static RegistrationRepo getAccessToken(OptimizationApi optimizationApi) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getAccessToken(optimizationApi));
  }
}
