package com.pridavik.mywayapp.utils.bitmap

import android.graphics.Bitmap

/** Scales down to fit maxWidth x maxHeight, keeping the aspect ratio; a bitmap that fits is returned as is. */
fun Bitmap.resizeImage(maxWidth: Int, maxHeight: Int): Bitmap {
    val scale = minOf(maxWidth.toFloat() / width, maxHeight.toFloat() / height)
    if (scale >= 1f) return this
    return Bitmap.createScaledBitmap(this, (width * scale).toInt().coerceAtLeast(1), (height * scale).toInt().coerceAtLeast(1), true)
}

@JvmName("resizeImageOf")
fun resizeImage(bitmap: Bitmap, maxWidth: Int, maxHeight: Int) = bitmap.resizeImage(maxWidth, maxHeight)
