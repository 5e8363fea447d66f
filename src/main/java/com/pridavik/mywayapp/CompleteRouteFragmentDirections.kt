/*
 * Supplies argument-free navigation directions from one screen, each wrapping a single fixed
 * action id for the navigation controller.
 */
package com.pridavik.mywayapp

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class CompleteRouteFragmentDirections private constructor() {
  companion object {
    /**
     * Targets the chat destination.
     */
    fun actionCompleteRouteFragmentToChatFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_completeRouteFragment_to_chatFragment)

    fun actionCompleteRouteFragmentToTalkToUsSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_completeRouteFragment_to_talkToUsSheet)
  }
}
