/*
 * Outcome wrapper: Success holds optional data, and Error adds a message and an optional numeric
 * code.
 */
package com.pridavik.mywayapp.utils

sealed class Resource<T>(data: T?, message: String? = null) {
    data class Success<T>(val data: T?) : Resource<T>(data)
    data class Error<T>(val data: T? = null, val message: String?, val errorCode: Int? = null) : Resource<T>(data, message)
}
