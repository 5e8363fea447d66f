/*
 * Produces a SignUpRepo by passing an OptimizationApi from its provider to
 * AppModule.INSTANCE.signUp. It draws on the same API type as the route-sending factory.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.auth.signUp.SignUpRepo;
import com.pridavik.mywayapp.data.api.OptimizationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_SignUpFactory implements Factory<SignUpRepo> {
  private final Provider<OptimizationApi> optimizationApiProvider;

  public AppModule_SignUpFactory(Provider<OptimizationApi> optimizationApiProvider) {
    this.optimizationApiProvider = optimizationApiProvider;
  }

  @Override
  public SignUpRepo get() {
    return signUp(optimizationApiProvider.get());
  }

  public static AppModule_SignUpFactory create(
      Provider<OptimizationApi> optimizationApiProvider) {
    return new AppModule_SignUpFactory(optimizationApiProvider);
  }

  public static SignUpRepo signUp(OptimizationApi optimizationApi) {
    // A null from the module method raises an exception here. The method is static, so a caller
    // that holds an OptimizationApi can build the repo directly.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.signUp(optimizationApi));
  }
}
