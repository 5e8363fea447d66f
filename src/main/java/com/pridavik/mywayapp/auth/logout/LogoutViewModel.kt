package com.pridavik.mywayapp.auth.logout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pridavik.mywayapp.common.view.extensions.asUiEvent
import com.pridavik.mywayapp.utils.UiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LogoutViewModel @Inject constructor(private val logoutRepo: LogoutRepo) : ViewModel() {
    val logoutObserver = MutableStateFlow<UiEvent>(UiEvent.Empty)

    fun logout(accessToken: String) {
        viewModelScope.launch {
            logoutObserver.value = UiEvent.Loading
            logoutObserver.value = logoutRepo.logout(accessToken).asUiEvent()
        }
    }
}
