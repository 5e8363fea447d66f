/*
 * Supplies the login view model's key-set entry: get and provide both return KeyModule.provide(),
 * which is always true, and create hands out one instance, built the first time the nested holder
 * class is used.
 */
package com.pridavik.mywayapp.auth.logIn;

import dagger.internal.Factory;

public final class LogInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LogInViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LogInViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LogInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LogInViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
