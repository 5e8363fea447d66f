/*
 * Declares the method a component uses to inject a ContactFragment.
 */
package com.pridavik.mywayapp.savedPlace.contact;

public interface ContactFragment_GeneratedInjector {
  void injectContactFragment(ContactFragment contactFragment);
}
