/*
 * Two-level ranking; High is declared first, so it compares below Normal by ordinal.
 */
package com.pridavik.mywayapp.models

enum class Priority {
    High,
    Normal
}
