package com.pridavik.mywayapp.utils

/**
 * Holds literal text rather than a resource id. File-private.
 */
private class RawStringRes(val text: CharSequence) : StrRes()
