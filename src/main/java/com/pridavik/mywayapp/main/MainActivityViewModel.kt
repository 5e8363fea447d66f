/*
 * A view model that Hilt can inject, with no dependencies, state or methods.
 */
package com.pridavik.mywayapp.main

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import javax.inject.Inject

@HiltViewModel
class MainActivityViewModel @Inject constructor() : ViewModel() {
}
