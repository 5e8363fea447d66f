package com.pridavik.mywayapp.utils

/**
 * Holds a string resource id and its format arguments. Internal to the module.
 */
internal class IdStringRes(val id: Int, val args: Array<String>) : StrRes()
