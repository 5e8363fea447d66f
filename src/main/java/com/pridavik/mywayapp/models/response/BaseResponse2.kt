/*
 * Generic response wrapper carrying only a list of items.
 */
package com.pridavik.mywayapp.models.response

data class BaseResponse2<T>(
    val items: List<T>
)
