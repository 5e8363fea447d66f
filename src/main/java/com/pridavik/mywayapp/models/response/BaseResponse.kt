/*
 * Generic response wrapper carrying a list of items alongside the query terms.
 */
package com.pridavik.mywayapp.models.response

data class BaseResponse<T>(
    val items: List<T>,
    val queryTerms: List<Any>
)
