/*
 * Errors for shared-route storage; StorageError takes the wrapped error's message or falls back to
 * "Storage error: <code>".
 */
package com.pridavik.mywayapp.shareRoute

sealed class SharedRoutesRepositoryError(
    message: String
): Throwable(
    message = message
) {

    class StorageError(
        error: Throwable,
        errorCode: Int,
    ) : SharedRoutesRepositoryError(
        message = error.message ?: "Storage error: $errorCode",
    )
}
