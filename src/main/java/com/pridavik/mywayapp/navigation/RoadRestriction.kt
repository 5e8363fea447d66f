/*
 * Road features the HERE route link can ask to avoid.
 */
package com.pridavik.mywayapp.navigation

enum class RoadRestriction { TOLLS, FERRIES, HIGHWAYS }
