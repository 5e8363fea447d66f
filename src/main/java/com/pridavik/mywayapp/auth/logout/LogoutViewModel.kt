/*
 * Runs logout in the view model's scope and publishes its progress on a state flow: first Loading,
 * then the repository's Result converted to a UI event.
 */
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
class LogoutViewModel @Inject constructor(
    private val logoutRepo: LogoutRepo,
) : ViewModel() {

    private val _logoutObserver = MutableStateFlow<UiEvent>(UiEvent.Empty)
    val logoutObserver = _logoutObserver

    fun logout(accessToken: String) {
        // If the view model is cleared mid-call, the launch is cancelled and the flow stays at
        // Loading.
        viewModelScope.launch {
            _logoutObserver.value = UiEvent.Loading
            _logoutObserver.value = logoutRepo.logout(accessToken).asUiEvent()
        }
    }
}
