package com.pridavik.mywayapp.utils

import android.os.Build
import javax.inject.Inject

/** Device facts sent at registration. */
class DeviceInfoProvider @Inject constructor() {
    val deviceName: String get() = Build.MODEL
}
