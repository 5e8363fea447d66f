package com.pridavik.mywayapp.utils

/**
 * Wraps a color resource id. Internal, so the sealed base can see it.
 */
internal class IdColorRes(val id: Int) : ColorResource()
