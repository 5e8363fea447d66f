package com.pridavik.mywayapp.utils

/**
 * Holds a string resource id and its format arguments. Visible only in this file.
 */
private class IdStringRes(val id: Int, val args: Array<String>) : StrRes()
