/*
 * Declares no members, so it holds no state and has no run-time behavior.
 */
package com.pridavik.mywayapp.di;

public final class MyApp_ComponentTreeDeps {
}
