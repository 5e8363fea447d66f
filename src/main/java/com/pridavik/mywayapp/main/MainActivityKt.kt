/*
 * Holds MainActivity's simple class name in a top-level TAG value.
 */
@file:JvmName("MainActivityKt")

package com.pridavik.mywayapp.main

val TAG = MainActivity::class.simpleName
