package com.pridavik.mywayapp.dev

/**
 * Tag for log messages from this fragment.
 */
private const val TAG = "DevelopmentFragment"
