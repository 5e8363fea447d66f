/*
 * Holds a single header text, which may be null.
 */
package com.pridavik.mywayapp.models.step

data class HeaderItem(
    var header: String?
)
