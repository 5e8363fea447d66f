/*
 * Wraps an outcome as Success with optional data, or Error with message and optional code.
 */
package com.pridavik.mywayapp.utils

sealed class Result<T>(
    data: T?,
    message: String? = null
) {
    data class Success<T>(val data: T?) : Result<T>(data)
    data class Error<T>(val data: T? = null, val message: String?, val errorCode: Int? = null) :
        Result<T>(data, message)
}
