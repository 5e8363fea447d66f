package com.pridavik.mywayapp.utils

/**
 * Holds a raw color value rather than an id. Internal to the module.
 */
internal class RawColorRes(val color: Int) : ColorResource()
