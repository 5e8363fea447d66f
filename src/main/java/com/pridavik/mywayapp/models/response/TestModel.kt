/*
 * Mutable entry pairing a name and an integer icon with a selection flag that defaults to false.
 */
package com.pridavik.mywayapp.models.response

data class TestModel(
    var name:String,
    var icon:Int,
    var isSelected:Boolean = false
)
