/*
 * Holds the package-level log tag string NavigateSheet.
 */
@file:JvmName("NavigateSheetKt")

package com.pridavik.mywayapp.navigation

val TAG = "NavigateSheet"
