package com.pridavik.mywayapp.utils

/**
 * Plural resource id, quantity and format arguments. Visible only in this file.
 */
private class QuantityStringRes(
    val pluralId: Int,
    val quantity: Int,
    val args: Array<String>,
) : StrRes()
