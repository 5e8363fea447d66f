/*
 * Wraps one SettingDTO in a data class whose field can be reassigned.
 */
package com.pridavik.mywayapp.models.step

import com.pridavik.mywayapp.route.routeSetting.SettingDTO

data class SettingItem(
    var settingDto: SettingDTO,
)
