// Stand-in for the Adapty SDK's com.adapty.utils: results, callbacks, log level, time interval.
package com.adapty.utils

import com.adapty.errors.AdaptyError

sealed class AdaptyResult<out T> {
    class Success<out T>(val value: T) : AdaptyResult<T>()
    class Error(val error: AdaptyError) : AdaptyResult<Nothing>()
}

fun interface ResultCallback<T> {
    fun onResult(result: AdaptyResult<T>)
}

fun interface ErrorCallback {
    fun onResult(error: AdaptyError?)
}

enum class AdaptyLogLevel { NONE, ERROR, WARN, INFO, VERBOSE }

class TimeInterval internal constructor(val millis: Long)

val Int.seconds: TimeInterval
    get() = TimeInterval(this * 1000L)
