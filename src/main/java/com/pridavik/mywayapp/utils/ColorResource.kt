package com.pridavik.mywayapp.utils

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Colour twin of [StrRes]: a colour resource id or a raw colour value. */
sealed class ColorResource

fun @receiver:ColorRes Int.asColorRes(): ColorResource = IdColorRes(this)

fun ColorResource.asColor(context: Context): Int = when (this) {
    is IdColorRes -> ContextCompat.getColor(context, id)
    is RawColorRes -> color
}

fun ColorResource.asStateList(context: Context): ColorStateList = ColorStateList.valueOf(asColor(context))
