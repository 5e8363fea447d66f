/*
 * Supplies the IDatesFormatter that AppModule builds from a Context. The Context is read from its
 * provider at each get, so a new formatter is requested each time unless the binding is scoped.
 */
package com.pridavik.mywayapp.di;

import android.content.Context;

import com.pridavik.mywayapp.utils.date.IDatesFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFormatterFactory implements Factory<IDatesFormatter> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideFormatterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IDatesFormatter get() {
    return provideFormatter(contextProvider.get());
  }

  public static AppModule_ProvideFormatterFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideFormatterFactory(contextProvider);
  }

  public static IDatesFormatter provideFormatter(Context context) {
    // A null formatter throws at this point.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFormatter(context));
  }
}
