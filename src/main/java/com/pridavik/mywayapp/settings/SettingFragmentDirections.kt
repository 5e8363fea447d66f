/*
 * Supplies NavDirections for the six actions that leave the settings screen: preferences,
 * subscription, chat, route, development and saved places. Each call wraps a single action id in
 * ActionOnlyNavDirections, so none of them carries arguments.
 */
package com.pridavik.mywayapp.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pridavik.mywayapp.R

class SettingFragmentDirections private constructor() {
  companion object {
    /**
     * Pass the result to NavController.navigate. The action must start at the current destination
     * in the nav graph, or navigate throws.
     */
    fun actionSettingFragmentToPreferencesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_preferencesFragment)

    fun actionSettingFragmentToSubscriptionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_subscriptionFragment)

    fun actionSettingFragmentToChatFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_chatFragment)

    fun actionSettingFragmentToRouteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_routeFragment)

    fun actionSettingFragmentToDevelopmentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_developmentFragment)

    fun actionSettingFragmentToSavedPlaceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_savedPlaceFragment)
  }
}
