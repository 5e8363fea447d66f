/*
 * Converts a Result into the matching UiEvent: a success keeps its data, and an error keeps its
 * data, message and error code.
 */
package com.pridavik.mywayapp.common.view.extensions

import com.pridavik.mywayapp.utils.Result
import com.pridavik.mywayapp.utils.UiEvent

fun Result<*>.asUiEvent(): UiEvent {
    return when (this) {
        is Result.Success -> UiEvent.Success(data)
        is Result.Error -> UiEvent.Error(data, message, errorCode)
    }
}
