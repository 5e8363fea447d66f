/*
 * Holds display text as a string resource id with format args, a plural resource, or raw text; the
 * factories return EMPTY when given a null id or null text.
 */
package com.pridavik.mywayapp.utils

import androidx.annotation.StringRes

sealed class StrRes {

    companion object {
        val EMPTY: StrRes = RawStringRes("")

        fun fromId(@StringRes id: Int?, args: Array<String> = emptyArray()): StrRes {
            return id?.let { IdStringRes(id, args) } ?: EMPTY
        }

        fun fromCharSequence(text: CharSequence?): StrRes {
            return text?.let { RawStringRes(it) } ?: EMPTY
        }

        fun fromQuantityStrId(id: Int?, pluralValue: Int, args: Array<String>): StrRes {
            return id?.let { QuantityStringRes(it, pluralValue, args) } ?: EMPTY
        }
    }
}
