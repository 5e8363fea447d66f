/*
 * Walks the stops in order, accumulating a millisecond offset from departure to fill each stop's
 * arrival estimate and its lateness against its time window.
 */
package com.pridavik.mywayapp

import java.util.Date

class TimeEstimator(
    var items: List<Item>
) {
    data class Item(
        val id: String,
        val startTime: Long? = null,
        val duration: Long,
        val service: Long,
        val earliest: Date? = null,
        val latest: Date? = null,
        var lateness: Long = 0,
        var eta: Date? = null,
        var time: Long? = null
    )

    fun estimate(departureTime: Date = Date()) {
        var startTime: Long = 0.toLong()

        items.forEachIndexed { index, item ->
            item.startTime?.also { startTime = it }
            var time = startTime + item.duration * 1000
            val eta = Date(departureTime.time + time)
            item.eta = eta
            item.time = time
            item.lateness = 0
            if (null != item.earliest && item.earliest.after(item.eta)) {
                item.lateness = item.eta!!.time - item.earliest.time
            }
            if (null != item.latest && item.latest.before(item.eta)) {
                item.lateness = item.eta!!.time - item.latest.time
            }
            // Early arrival waits until earliest: duration 60 with earliest at 90 s gives lateness
            // -30000, time 90000, and service 10 makes the next start 100000.
            if (item.lateness < 0) {
                time += -item.lateness
            }
            startTime = time + item.service * 1000
            items = items.toMutableList().apply { this[index] = item }
        }
    }
}
