/*
 * Declares the method through which Dagger injects dependencies into an AddressFragment.
 */
package com.pridavik.mywayapp.search.address.ui;

public interface AddressFragment_GeneratedInjector {
  void injectAddressFragment(AddressFragment addressFragment);
}
