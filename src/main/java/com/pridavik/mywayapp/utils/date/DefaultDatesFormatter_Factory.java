/*
 * Supplies DefaultDatesFormatter objects to Dagger: get() resolves an Android Context through the
 * stored provider, and newInstance passes it to the constructor.
 */
package com.pridavik.mywayapp.utils.date;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultDatesFormatter_Factory implements Factory<DefaultDatesFormatter> {
  private final Provider<Context> contextProvider;

  public DefaultDatesFormatter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultDatesFormatter get() {
    return newInstance(contextProvider.get());
  }

  public static DefaultDatesFormatter_Factory create(Provider<Context> contextProvider) {
    return new DefaultDatesFormatter_Factory(contextProvider);
  }

  /**
   * This static path serves callers that already hold a Context and need no provider.
   */
  public static DefaultDatesFormatter newInstance(Context context) {
    return new DefaultDatesFormatter(context);
  }
}
