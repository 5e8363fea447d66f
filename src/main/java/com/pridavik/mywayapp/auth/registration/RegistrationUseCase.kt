package com.pridavik.mywayapp.auth.registration

import com.pridavik.mywayapp.models.optimizationProfile.RegistrationRequest
import com.pridavik.mywayapp.models.optimizationProfile.RegistrationResponse
import com.pridavik.mywayapp.utils.DeviceInfoProvider
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.Result
import java.util.UUID
import javax.inject.Inject

/** Registers this device; the stored auth key is reused, a new one is made on first run. */
class RegistrationUseCase @Inject constructor(
    private val registrationRepo: RegistrationRepo,
    private val deviceInfoProvider: DeviceInfoProvider
) {
    suspend operator fun invoke(): Result<RegistrationResponse> {
        val authKey = HawkManager.getAuthKey().ifEmpty { UUID.randomUUID().toString() }
        return registrationRepo.getAccessToken(RegistrationRequest(authKey, deviceInfoProvider.deviceName))
    }
}
