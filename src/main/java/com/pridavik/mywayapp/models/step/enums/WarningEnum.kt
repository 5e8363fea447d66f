/*
 * Three warning kinds: Unreachable, InvalidTimeWindow and Other.
 */
package com.pridavik.mywayapp.models.step.enums

enum class WarningEnum { Unreachable, InvalidTimeWindow, Other }
