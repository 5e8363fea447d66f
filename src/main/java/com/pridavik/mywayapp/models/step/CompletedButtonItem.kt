/*
 * Mutable pair of flags: route mode and whether editing mode is on.
 */
package com.pridavik.mywayapp.models.step

data class CompletedButtonItem(
    var routeMode: Boolean, var isEditingMode: Boolean
)
