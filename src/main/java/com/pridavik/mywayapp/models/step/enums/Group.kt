/*
 * Domain grouping of steps, with no serialization names attached.
 */
package com.pridavik.mywayapp.models.step.enums

enum class Group {
    Finished,
    Scheduled,
    Skipped;
}
