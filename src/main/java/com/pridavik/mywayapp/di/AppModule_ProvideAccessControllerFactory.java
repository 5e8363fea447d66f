/*
 * Supplies the IAccessController from AppModule and takes no inputs, so one shared factory
 * instance can serve every caller.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.route.IAccessController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAccessControllerFactory implements Factory<IAccessController> {
  @Override
  public IAccessController get() {
    return provideAccessController();
  }

  public static AppModule_ProvideAccessControllerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IAccessController provideAccessController() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAccessController());
  }

  /**
   * The holder class is initialized only on first use from create, so the JVM builds the single
   * factory lazily and once, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideAccessControllerFactory INSTANCE = new AppModule_ProvideAccessControllerFactory();
  }
}
