/*
 * Turns camera-move listening back on after a map pick's animation.
 */
package com.pridavik.mywayapp.route

internal class SelectFromMapFinishHandler(private val fragment: MainFragment) {
    fun handle() {
        fragment.shouldListenForCameraMoves = true
    }
}
