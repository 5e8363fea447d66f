package com.pridavik.mywayapp.optimization.view

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan
import androidx.core.content.res.ResourcesCompat
import com.pridavik.mywayapp.route.MainFragment

/**
 * Nullable, because simpleName may be null.
 */
val TAG = MainFragment::class.simpleName

fun Context.font(fontRes: Int): Typeface? {
    return ResourcesCompat.getFont(this, fontRes)
}

// Span that draws and measures text with the given typeface; null when no typeface is given
fun span(customFont: Typeface?) = when (customFont) {
    null -> null
    else -> object : TypefaceSpan("") {
        override fun updateDrawState(ds: TextPaint) {
            applyCustomTypeFace(ds, customFont)
        }

        override fun updateMeasureState(paint: TextPaint) {
            applyCustomTypeFace(paint, customFont)
        }

        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            paint.typeface = tf
        }
    }
}
