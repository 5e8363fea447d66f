/*
 * Bundles a StrRes text and a ColorResource color into one value.
 */
package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.utils.ColorResource
import com.pridavik.mywayapp.utils.StrRes

data class TextModel(
    val text: StrRes,
    val color: ColorResource
)
