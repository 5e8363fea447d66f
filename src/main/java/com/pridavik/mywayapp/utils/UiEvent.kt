/*
 * UI states: a typed result, an error with optional data, message and code, empty, and loading.
 */
package com.pridavik.mywayapp.utils

sealed class UiEvent {
    data class Success<out T>(val data: T) : UiEvent()
    data class Error<out T>(val data: T? = null, val message: String?, val code: Int?) :
        UiEvent()
    object Empty : UiEvent()
    object Loading : UiEvent()
}
