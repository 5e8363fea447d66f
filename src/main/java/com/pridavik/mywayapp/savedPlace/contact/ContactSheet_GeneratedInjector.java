/*
 * Declares the method a component uses to inject a ContactSheet.
 */
package com.pridavik.mywayapp.savedPlace.contact;

public interface ContactSheet_GeneratedInjector {
  void injectContactSheet(ContactSheet contactSheet);
}
