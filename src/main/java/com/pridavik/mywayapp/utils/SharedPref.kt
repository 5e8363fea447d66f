/*
 * Injectable class that receives a Context through its constructor and declares no members.
 */
package com.pridavik.mywayapp.utils

import android.content.Context
import javax.inject.Inject

class SharedPref @Inject constructor(private val context: Context)
