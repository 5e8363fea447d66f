/*
 * Declares the single hook through which a MyApp instance receives its dependencies; SingletonC
 * implements it.
 */
package com.pridavik.mywayapp.di;

public interface MyApp_GeneratedInjector {
    void injectMyApp(MyApp myApp);
}
