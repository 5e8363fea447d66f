/*
 * Logout contract: the caller passes the access token and gets back a Result.
 */
package com.pridavik.mywayapp.auth.logout

import com.pridavik.mywayapp.utils.Result

interface LogoutRepo {
    suspend fun logout(accessToken: String): Result<Any>
}
