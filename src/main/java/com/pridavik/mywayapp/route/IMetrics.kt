/*
 * Single-method contract for starting analytics tracking with an integer id.
 */
package com.pridavik.mywayapp.route

interface IMetrics {
    fun startTracking(id: Int)
}
