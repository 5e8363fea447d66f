package com.pridavik.mywayapp.navigation

/**
 * Interface defining map navigation behavior.
 */
interface MapNavigation
{
	// Each implementation reports which NavigationApp it launches.
	fun getApp(): NavigationApp
	fun navigate(precision: NavigationPrecision)
	fun reveal()
	fun canNavigate(): Boolean
}
