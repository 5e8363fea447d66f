package com.pridavik.mywayapp.main

import androidx.lifecycle.ViewModel
import javax.inject.Inject

@HiltViewModel
class MainActivityViewModel @Inject constructor() : ViewModel() {
}
