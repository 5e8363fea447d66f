/*
 * Names the formats a route can be exported to.
 */
package com.pridavik.mywayapp.exportRoute.useCase

enum class ExportFileType {
    CSV,
    XLSX,
    PDF,
    GPX;
}
