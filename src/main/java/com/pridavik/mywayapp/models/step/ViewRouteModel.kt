/*
 * Mutable record of an id, type, untyped model, focus flag and start date.
 */
package com.pridavik.mywayapp.models.step

import java.util.Date

data class ViewRouteModel(
    var id:Int,
    var type:Int,
    var modelType:Any?,
    var isFocused:Boolean=false,
    var startedAt: Date
)
