package com.pridavik.mywayapp.utils

import android.content.Context

import javax.inject.Inject

/**
 * Provided by AppModule; nothing reads it yet.
 */
class SharedPref @Inject constructor(private val context: Context)
