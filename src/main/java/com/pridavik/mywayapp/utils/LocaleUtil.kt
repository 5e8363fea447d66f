package com.pridavik.mywayapp.utils

import java.util.Locale

object LocaleUtil {
    /** BCP 47 tag of the device locale, e.g. "en-US". */
    fun getCurrentLanguageTag(): String = Locale.getDefault().toLanguageTag()

    val currentLanguageTag @JvmName("currentLanguageTag") get() = getCurrentLanguageTag()
}
