/*
 * Declares the one method that injects dependencies into a LocationResponseFragment instance.
 */
package com.pridavik.mywayapp.location;

public interface LocationResponseFragment_GeneratedInjector {
  void injectLocationResponseFragment(LocationResponseFragment locationResponseFragment);
}
