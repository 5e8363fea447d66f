/*
 * One suggestion entry: display text, a magicKey string and a collection flag.
 */
package com.pridavik.mywayapp.geocoding.ArcGis.suggest

data class Suggestions(
    val text: String,
    val magicKey: String,
    val isCollection: Boolean,
)
