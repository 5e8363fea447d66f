package com.pridavik.mywayapp.utils

/**
 * Plural resource id, quantity and format arguments. Internal to the module.
 */
internal class QuantityStringRes(
    val pluralId: Int,
    val quantity: Int,
    val args: Array<String>,
) : StrRes()
