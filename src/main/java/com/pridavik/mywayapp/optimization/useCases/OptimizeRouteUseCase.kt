/*
 * Sends a route optimization request and waits for its outcome. On a 401 it registers again, saves
 * the new access token and resends the request once. It then polls the status by the returned id
 * every 3000 ms. NEW and PROCESSING keep it waiting for up to 20 polls. FAILED and status-request
 * errors become Result.Error, and any other status triggers a fetch of the final result.
 */
package com.pridavik.mywayapp.optimization.useCases

import com.pridavik.mywayapp.auth.registration.RegistrationUseCase
import com.pridavik.mywayapp.models.optimizationProfile.OptimizationMainResponse
import com.pridavik.mywayapp.models.optimizationProfile.OptimizationRequest
import com.pridavik.mywayapp.optimization.repo.OptimizationRepo
import com.pridavik.mywayapp.optimization.repo.OptimizationResultRepo
import com.pridavik.mywayapp.optimization.repo.OptimizationStatusRepo
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.Result
import javax.inject.Inject
import kotlinx.coroutines.delay

class OptimizeRouteUseCase @Inject constructor(
    private val optimizationRepo: OptimizationRepo,
    private val optimizationStatusRepo: OptimizationStatusRepo,
    private val optimizationResultRepo: OptimizationResultRepo,
    private val registrationUseCase: RegistrationUseCase,
) {
    /**
     * Pause between status polls; with maxAttempts of 20, waiting on in-progress states lasts at
     * most about 20 × 3000 ms = 60 s.
     */
    private val delayMillis = 3000L

    suspend operator fun invoke(optimizationRequest: OptimizationRequest): Result<OptimizationMainResponse> {
        var result = optimizationRepo.sendRoute(optimizationRequest)
        // Unauthorized: re-register, store the new token and send the route again
        if (result is Result.Error && result.errorCode == 401) {
            val registrationResult = registrationUseCase.invoke()
            when(registrationResult) {
                is Result.Error -> return Result.Error(null, registrationResult.message, registrationResult.errorCode)
                is Result.Success -> {
                    // The !! throws if registration succeeds without data or a token. Only one
                    // retry happens: if the second sendRoute also fails, even with 401, that error
                    // goes to the when below.
                    HawkManager.saveAccessToken(registrationResult.data?.access_token!!)
                    result = optimizationRepo.sendRoute(optimizationRequest)
                }
            }
        }
        return when (result) {
            is Result.Error -> Result.Error(null, result.message, result.errorCode)
            is Result.Success -> {
                // If data or id is null, toString yields the text "null", and that string is used
                // as the id for status and result calls.
                val id = (result.data?.id).toString()
                var attempts = 0
                val maxAttempts = 20

                var optimizationResult: Result<OptimizationMainResponse>? = null

                // Poll the status until it is final or the attempts run out
                while (true) {
                    // A failed status request ends polling at once with "Optimization Cancelled";
                    // it is not retried.
                    val checkStatus = optimizationStatusRepo.getStatus(id)

                    when (checkStatus) {
                        is Result.Error -> optimizationResult =
                            Result.Error(
                                null,
                                "Optimization Cancelled"
                            )

                        is Result.Success -> {
                            // Only NEW and PROCESSING count toward attempts; any other value,
                            // including a null status, is treated as finished and the result is
                            // fetched.
                            when (checkStatus?.data?.status) {
                                "NEW",
                                "PROCESSING" -> {
                                    attempts++
                                    delay(delayMillis)
                                }

                                "FAILED" -> optimizationResult =
                                    Result.Error(
                                        message = checkStatus.data?.error
                                    )

                                else -> optimizationResult = optimizationResultRepo.getResult(id)
                            }
                        }
                    }

                    // For example, 20 PROCESSING replies in a row end the loop after the 20th
                    // delay with optimizationResult still null.
                    if (attempts >= maxAttempts || optimizationResult != null) {
                        break
                    }
                }
                // Null here means the attempts ran out, so a timeout reports the same message as a
                // status error.
                optimizationResult ?: Result.Error(
                    null,
                    "Optimization Cancelled"
                )
            }

        }
    }
}
