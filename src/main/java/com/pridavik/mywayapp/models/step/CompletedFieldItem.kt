/*
 * Wraps one CompletedData. Its field is named completedDate, though it holds the whole summary.
 */
package com.pridavik.mywayapp.models.step

data class CompletedFieldItem(
    var completedDate: CompletedData
)
