/*
 * Carries debug and traffic flags plus a list of optimization profile names.
 */
package com.pridavik.mywayapp.optimization

data class Options(
    val debug: Boolean,
    val traffic_enabled: Boolean,
    val optimization_profiles: List<String>
)
