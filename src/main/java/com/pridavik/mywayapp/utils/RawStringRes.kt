package com.pridavik.mywayapp.utils

/**
 * Holds literal text rather than a resource id. Internal to the module.
 */
internal class RawStringRes(val text: CharSequence) : StrRes()
