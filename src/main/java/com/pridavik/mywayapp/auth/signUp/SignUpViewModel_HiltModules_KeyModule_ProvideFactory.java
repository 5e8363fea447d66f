/*
 * Supplies the sign-up view model's key-set entry: get and provide both delegate to
 * SignUpViewModel_HiltModules.KeyModule.provide(), and create returns one instance, built the
 * first time the nested holder class is used.
 */
package com.pridavik.mywayapp.auth.signUp;

import dagger.internal.Factory;

public final class SignUpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SignUpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SignUpViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SignUpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignUpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
