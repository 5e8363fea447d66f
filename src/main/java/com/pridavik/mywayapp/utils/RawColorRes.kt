package com.pridavik.mywayapp.utils

/**
 * Holds a raw color value rather than an id. File-private.
 */
private class RawColorRes(val color: Int) : ColorResource()
