/*
 * Drives login and profile loading for the UI, publishing each call's progress and outcome through
 * a state flow that starts Empty, moves to Loading, then to the Result converted by asUiEvent.
 */
package com.pridavik.mywayapp.auth.logIn

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.orhanobut.hawk.Hawk
import com.pridavik.mywayapp.common.view.extensions.asUiEvent
import com.pridavik.mywayapp.models.optimizationProfile.LogInRequest
import com.pridavik.mywayapp.models.optimizationProfile.Profile2
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.Result
import com.pridavik.mywayapp.utils.UiEvent

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LogInViewModel @Inject constructor(
    private val logInRepo: LogInRepo,
) : ViewModel() {


    private val _loginObserver = MutableStateFlow<UiEvent>(UiEvent.Empty)
    val loginObserver = _loginObserver

    private val _getUserObserver = MutableStateFlow<UiEvent>(UiEvent.Empty)
    val getUserObserver = _getUserObserver

    /**
     * Skips the profile request when no token is stored, leaving getUserObserver at Empty.
     */
    fun checkAccess() {
        if (HawkManager.accessToken.isNotEmpty()) {
            getMe()
        }
    }

    fun login(logInRequest: LogInRequest) {
        viewModelScope.launch {
            // Set before the request so collectors can show progress while it suspends.
            _loginObserver.value = UiEvent.Loading
            val response = logInRepo.login(logInRequest)
            _loginObserver.value = response.asUiEvent()
        }
    }

    private fun getMe() {
        viewModelScope.launch {
            _getUserObserver.value = UiEvent.Loading
            val response = logInRepo.getUser()
            (response as? Result.Success)?.data?.let { saveUserData(it) }
            _getUserObserver.value = response.asUiEvent()
        }
    }

    private fun saveUserData(response: Profile2) {
        Hawk.put("userId", response.id)
        Hawk.put("userName", response.name)
        Hawk.put("email", response.email)
    }


}
