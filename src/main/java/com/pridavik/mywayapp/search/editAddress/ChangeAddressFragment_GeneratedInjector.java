/*
 * Declares the method through which Dagger injects dependencies into ChangeAddressFragment.
 */
package com.pridavik.mywayapp.search.editAddress;

public interface ChangeAddressFragment_GeneratedInjector {
  void injectChangeAddressFragment(ChangeAddressFragment changeAddressFragment);
}
