/*
 * Builds SubscriptionInfoProvider instances from a provider of the application Context. get
 * fetches the Context and passes it to newInstance, which calls the constructor. The result can
 * feed SearchHereAddressUseCase_Factory.
 */
package com.pridavik.mywayapp.search;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionInfoProvider_Factory implements Factory<SubscriptionInfoProvider> {
  private final Provider<Context> applicationContextProvider;

  public SubscriptionInfoProvider_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public SubscriptionInfoProvider get() {
    // The Context is fetched on each call and the factory caches nothing, so each get yields a new
    // SubscriptionInfoProvider.
    return newInstance(applicationContextProvider.get());
  }

  public static SubscriptionInfoProvider_Factory create(
      Provider<Context> applicationContextProvider) {
    return new SubscriptionInfoProvider_Factory(applicationContextProvider);
  }

  public static SubscriptionInfoProvider newInstance(Context applicationContext) {
    return new SubscriptionInfoProvider(applicationContext);
  }
}
