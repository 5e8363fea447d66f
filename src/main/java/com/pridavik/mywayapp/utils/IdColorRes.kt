package com.pridavik.mywayapp.utils

/**
 * Wraps a color resource id. Being private, it is visible only in this file.
 */
private class IdColorRes(val id: Int) : ColorResource()
