/*
 * Three road-side choices for optimization, with the lowercase constant names kept as written.
 */
package com.pridavik.mywayapp.models.route.enums

enum class OptimizationRoadSide {
    any,
    same,
    opposite
}
