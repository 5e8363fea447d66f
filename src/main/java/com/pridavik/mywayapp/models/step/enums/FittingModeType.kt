/*
 * Three collection modes: all stops, two stops or one stop.
 */
package com.pridavik.mywayapp.models.step.enums

enum class FittingModeType {
    CollectAllStops,
    CollectTwoStops,
    CollectOneStop
}
