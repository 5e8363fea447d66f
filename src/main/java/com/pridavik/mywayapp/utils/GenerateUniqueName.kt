package com.pridavik.mywayapp.utils

import com.pridavik.mywayapp.models.route.SavedRoute

class GenerateUniqueName {
    companion object{
        fun generateUniqueRouteName(existingRoutes: List<SavedRoute>, proposedName: String): String {
            var newName = proposedName
            // A set keeps the repeated membership checks below cheap.
            val existingNames = existingRoutes.map { it.name }.toSet()

            // If the name doesn't already exist, return it
            if (!existingNames.contains(newName)) return newName

            // If it exists, increment the number in parentheses
            val regex = "(.*) \\((\\d+)\\)$".toRegex()
            // A name ending in " (n)" continues from n, so an existing "Route (2)" becomes "Route
            // (3)", while a plain "Route" becomes "Route (1)".
            val matchResult = regex.matchEntire(newName)

            var counter = 1
            val baseName: String

            if (matchResult != null) {
                baseName = matchResult.groupValues[1]
                // A suffix too large for Int makes toInt throw.
                counter = matchResult.groupValues[2].toInt() + 1
            } else {
                baseName = newName
            }

            newName = "$baseName ($counter)"

            // If the incremented name also exists, keep incrementing until a unique name is found
            while (existingNames.contains(newName)) {
                counter++
                newName = "$baseName ($counter)"
            }

            return newName
        }
    }
}
