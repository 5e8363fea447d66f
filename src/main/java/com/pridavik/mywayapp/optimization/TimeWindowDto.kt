/*
 * Pairs optional earliest and latest Date bounds; either may be null.
 */
package com.pridavik.mywayapp.optimization

import java.util.Date

data class TimeWindowDto(
    val earliest: Date?,
    val latest: Date?,
)
