/*
 * Lists the five kinds of map marker that CustomMarker carries as its type.
 */
package com.pridavik.mywayapp.models.mapIcons

enum class MarkerType {
    START,
    END,
    SCHEDULED,
    SKIPPED,
    FINISHED
}
