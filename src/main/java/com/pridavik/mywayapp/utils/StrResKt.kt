/*
 * Turns a StrRes into display text with Android Resources, choosing the lookup by subtype, and
 * adds extension shortcuts that wrap ids, plurals and text as StrRes.
 */
@file:JvmName("StrResKt")

package com.pridavik.mywayapp.utils

import android.content.res.Resources
import android.util.Log

import java.util.IllegalFormatConversionException

@Suppress("SpreadOperator")
fun StrRes.asString(resources: Resources): CharSequence {
    return when (this) {
        is IdStringRes -> if (args.isNotEmpty()) {
            resources.getString(id, *args)
        } else {
            resources.getString(id)
        }
        is RawStringRes -> text
        is QuantityStringRes -> {
            try {
                resources.getQuantityString(pluralId, quantity, *args)
            } catch (e: IllegalFormatConversionException) {
                Log.e("StrRes", "Format error in plural resource: ${e.message}")
                resources.getQuantityString(pluralId, quantity, quantity)
            }
        }
    }
}

@Suppress("SpreadOperator")
fun Int.asRes(args: Array<String> = emptyArray()) = StrRes.fromId(this, args)
fun Int.asPluralRes(pluralValue: Int, args: Array<String>) = StrRes.fromQuantityStrId(this, pluralValue, args)
fun CharSequence.asRes() = StrRes.fromCharSequence(this)
fun String.asRes() = StrRes.fromCharSequence(this)
