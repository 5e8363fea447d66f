/*
 * Turns a geocoded placemark into one comma-separated display string using per-country templates.
 * string() gets a template from formatByCountryCode, using the address's country code and the item
 * kind. When none applies, it falls back to the address label with ", " turned into "|". It fills
 * the %TOKEN% placeholders, splits on "|", trims punctuation from each piece and drops empty
 * pieces, so missing fields vanish along with their separators. The mutable style and display
 * properties are read on every call and choose the template variant and which optional parts
 * appear.
 */
package com.pridavik.mywayapp.formatter

import com.pridavik.mywayapp.db.entities.Address
import com.pridavik.mywayapp.models.placemark.global.enums.GeocodingItemKind

class AddressFormatter {
    /**
     * Picks the template variant: every country in both template maps has an entry for each style,
     * so get(style) succeeds whenever the country is found.
     */
    enum class Style {
        SHORT,
        FULL
    }

    /**
     * Bit set of optional parts; contains is true only when every bit of part is set, e.g.
     * rawValue 5 (COUNTRY or POSTAL_CODE) with APARTMENT (2) gives 5 and 2 = 0, which is not 2, so
     * false.
     */
    data class DisplayParts(val rawValue: Int) {
        fun contains(part: Int) = rawValue and part == part
        companion object {
            const val COUNTRY = 1
            const val APARTMENT = 1 shl 1
            const val POSTAL_CODE = 1 shl 2
            /**
             * Value 7, so country, apartment and postal code are all shown unless the caller
             * narrows display.
             */
            val DEFAULT = DisplayParts(
                COUNTRY or APARTMENT or POSTAL_CODE
            )
        }
    }

    /**
     * Street-level templates keyed by the address country code; "|" separates output parts, and
     * commas, dashes or slashes inside a part are stripped only at its ends. For example, "Main St
     * 5, %APARTMENT%" with no apartment trims to "Main St 5".
     */
    val houseLevelFormats = mapOf(
        "USA" to mapOf(
            Style.SHORT to "%PLACE% | %HOUSE_NUMBER% %STREET% %APARTMENT% | %DISTRICT% | %CITY%, %STATE_CODE%",
            Style.FULL to "%PLACE% | %HOUSE_NUMBER% %STREET% %APARTMENT% | %DISTRICT% | %CITY%, %STATE_CODE% | %POSTAL_CODE% | %COUNTRY_NAME%"
        ),
        "RUS" to mapOf(
            Style.SHORT to "%PLACE% | %STREET% %HOUSE_NUMBER%, %APARTMENT% | %CITY%",
            Style.FULL to "%PLACE% | %STREET% %HOUSE_NUMBER%, %APARTMENT% | %CITY% | %COUNTRY_NAME% | %POSTAL_CODE%"
        ),
        "BLR" to mapOf(
            Style.SHORT to "%PLACE% | %STREET% %HOUSE_NUMBER%, %APARTMENT% | %CITY%",
            Style.FULL to "%PLACE% | %STREET% %HOUSE_NUMBER%, %APARTMENT% | %CITY% | %COUNTRY_NAME% | %POSTAL_CODE%"
        ),
        "UKR" to mapOf(
            Style.SHORT to "%PLACE% | %STREET%, %HOUSE_NUMBER%, %APARTMENT% | %CITY%",
            Style.FULL to "%PLACE% | %STREET%, %HOUSE_NUMBER%, %APARTMENT% | %CITY% | %COUNTRY_NAME% | %POSTAL_CODE%"
        ),
        "CAN" to mapOf(
            Style.SHORT to "%PLACE% | %APARTMENT% - %HOUSE_NUMBER% %STREET% | %CITY%, %STATE_CODE%",
            Style.FULL to "%PLACE% | %APARTMENT% - %HOUSE_NUMBER% %STREET% | %DISTRICT%, %CITY% | %STATE_CODE% %POSTAL_CODE% | %COUNTRY_NAME%"
        ),
        "BRA" to mapOf(
            Style.SHORT to "%PLACE% | %STREET%, %HOUSE_NUMBER%, %APARTMENT% | %DISTRICT% | %CITY% - %STATE_CODE%",
            Style.FULL to "%PLACE% | %STREET%, %HOUSE_NUMBER%, %APARTMENT% | %DISTRICT% | %CITY% - %STATE_CODE% | %POSTAL_CODE% | %COUNTRY_NAME%"
        ),
        "AUS" to mapOf(
            Style.SHORT to "%PLACE% | %APARTMENT% - %HOUSE_NUMBER% %STREET% | %DISTRICT% %STATE_CODE% %POSTAL_CODE%",
            Style.FULL to "%PLACE% | %APARTMENT% - %HOUSE_NUMBER% %STREET% | %DISTRICT% %STATE_CODE% %POSTAL_CODE% | %COUNTRY_NAME%"
        ),
        "NZL" to mapOf(
            Style.SHORT to "%PLACE% | %APARTMENT% / %HOUSE_NUMBER% %STREET% | %DISTRICT% | %CITY%",
            Style.FULL to "%PLACE% | %APARTMENT% / %HOUSE_NUMBER% %STREET% | %DISTRICT% | %CITY% %POSTAL_CODE% | %COUNTRY_NAME%",
        ),
        "GBR" to mapOf(
            Style.SHORT to "%PLACE% | %APARTMENT%, %HOUSE_NUMBER% %STREET% | %CITY% | %POSTAL_CODE%",
            Style.FULL to "%PLACE% | %APARTMENT%, %HOUSE_NUMBER% %STREET% | %CITY% | %COUNTY% | %POSTAL_CODE% | %COUNTRY_NAME%"
        ),
        "DEU" to mapOf(
            Style.SHORT to "%PLACE% | %STREET% %HOUSE_NUMBER%, %APARTMENT% | %CITY%",
            Style.FULL to "%PLACE% | %STREET% %HOUSE_NUMBER%, %APARTMENT% | %POSTAL_CODE% %CITY% | %COUNTRY_NAME%"
        )
    )

    /**
     * Locality templates omit place, street, house and apartment; each country uses the same
     * string for both styles, so style has no effect at this level, and GBR alone puts the postal
     * code first.
     */
    val localityLevelFormats = mapOf(
        "USA" to mapOf(
            Style.SHORT to "%DISTRICT% | %CITY% | %STATE% | %COUNTRY_NAME%",
            Style.FULL to "%DISTRICT% | %CITY% | %STATE% | %COUNTRY_NAME%",
        ),
        "RUS" to mapOf(
            Style.SHORT to "%DISTRICT% | %CITY% | %STATE% | %COUNTRY_NAME%",
            Style.FULL to "%DISTRICT% | %CITY% | %STATE% | %COUNTRY_NAME%",
        ),
        "BLR" to mapOf(
            Style.SHORT to "%DISTRICT% | %CITY% | %STATE% | %COUNTRY_NAME%",
            Style.FULL to "%DISTRICT% | %CITY% | %STATE% | %COUNTRY_NAME%",
        ),
        "UKR" to mapOf(
            Style.SHORT to "%DISTRICT% | %CITY% | %STATE% | %COUNTRY_NAME%",
            Style.FULL to "%DISTRICT% | %CITY% | %STATE% | %COUNTRY_NAME%",
        ),
        "CAN" to mapOf(
            Style.SHORT to "%DISTRICT% | %CITY% | %STATE% | %COUNTRY_NAME%",
            Style.FULL to "%DISTRICT% | %CITY% | %STATE% | %COUNTRY_NAME%",
        ),
        "BRA" to mapOf(
            Style.SHORT to "%DISTRICT% | %CITY% | %STATE% | %COUNTRY_NAME%",
            Style.FULL to "%DISTRICT% | %CITY% | %STATE% | %COUNTRY_NAME%",
        ),
        "AUS" to mapOf(
            Style.SHORT to "%DISTRICT% | %CITY% | %STATE% | %COUNTRY_NAME%",
            Style.FULL to "%DISTRICT% | %CITY% | %STATE% | %COUNTRY_NAME%",
        ),
        "NZL" to mapOf(
            Style.SHORT to "%DISTRICT% | %CITY% | %STATE% | %COUNTRY_NAME%",
            Style.FULL to "%DISTRICT% | %CITY% | %STATE% | %COUNTRY_NAME%",
        ),
        "GBR" to mapOf(
            Style.SHORT to "%POSTAL_CODE% | %DISTRICT% | %CITY% | %STATE% | %COUNTRY_NAME%",
            Style.FULL to "%POSTAL_CODE% | %DISTRICT% | %CITY% | %STATE% | %COUNTRY_NAME%",
        ),
        "DEU" to mapOf(
            Style.SHORT to "%DISTRICT% | %CITY% | %STATE% | %COUNTRY_NAME%",
            Style.FULL to "%DISTRICT% | %CITY% | %STATE% | %COUNTRY_NAME%",
        )
    )

    /**
     * A null address yields no country code and no label, so string() ends with secondLine or an
     * empty string.
     */
    data class Placemark (
        val name: String,
        val kind: GeocodingItemKind,
        val address: Address?,
        val apartment: String?,
        val isCustom: Boolean,
    )

    /**
     * Read on each string() call, so changing it affects every later call on this instance.
     */
    var style: Style = Style.FULL
    var display: DisplayParts = DisplayParts.DEFAULT

    /**
     * secondLine is returned only when no template, no label or no non-empty part is left;
     * otherwise the result is built entirely from the template parts.
     */
    fun string(
        placemark: Placemark,
        secondLine: String? = null,
        markCustom: Boolean = true
    ): String {
        // Null when the country code is null or is not a key in the template maps.
        val countryFormats = formatByCountryCode(placemark.address?.countryCode, placemark.kind)
        var toUse = countryFormats?.get(style)
        if (toUse == null) {
            // No country format: fall back to the address label
            val label = placemark.address?.label?.replace(", ",  "|")
            // Example: label "Main St 5, Springfield, USA" with apartment "12" shown becomes "12,
            // Main St 5|Springfield|USA", so the apartment stays in the first part.
            toUse =
                (if (display.contains(DisplayParts.APARTMENT) && placemark.apartment != null) {
                    "${placemark.apartment}, $label"
                }
                else label) ?: return secondLine.orEmpty()
        }

        // Format
        val placeName = if (placemark.kind == GeocodingItemKind.PLACE) placemark.name else ""
        // Parts turned off in display become null here and are replaced with empty text below.
        val apartment = if (display.contains(DisplayParts.APARTMENT)) placemark.apartment else null
        val postalCode = if (display.contains(DisplayParts.POSTAL_CODE)) placemark.address?.postalCode else null
        val countryName = if (display.contains(DisplayParts.COUNTRY)) placemark.address?.countryName else null
        // Worked example, USA SHORT with house 5, street Main St, city Springfield, state code IL
        // and nothing else gives " | 5 Main St  |  | Springfield, IL". The split, trim and filter
        // steps then produce "5 Main St, Springfield, IL". %PLACE% is filled only for PLACE items,
        // so street-level names never appear.
        val addressString = toUse
            .replace("%PLACE%", placeName)
            .replace("%APARTMENT%", apartment.orEmpty())
            .replace("%HOUSE_NUMBER%", placemark.address?.houseNumber.orEmpty())
            .replace("%STREET%", placemark.address?.street.orEmpty())
            .replace("%DISTRICT%", placemark.address?.district.orEmpty())
            .replace("%COUNTY%", placemark.address?.county.orEmpty())
            .replace("%CITY%", placemark.address?.city.orEmpty())
            .replace("%POSTAL_CODE%", postalCode.orEmpty())
            .replace("%STATE_CODE%", placemark.address?.stateCode.orEmpty())
            .replace("%STATE%", placemark.address?.state.orEmpty())
            .replace("%COUNTRY_NAME%", countryName.orEmpty())

        // Split by separator
        var parts = addressString
            .split("|")
            .map { it.trim(',', '.', '-', '/', ' ', '\n', '\r') }
            .filter { it.isNotEmpty() }
            .toMutableList()

        // Tilde prefix
        if (markCustom && placemark.isCustom) {
            // Marks custom placemarks by prefixing the first surviving part; with no parts left,
            // nothing is marked.
            parts.firstOrNull()?.let { first ->
                parts[0] = "~ $first"
            }
        }

        // Line 2 (Address Part from the remaining parts)
        val line2 = if (parts.size > 1) parts.drop(1).joinToString(", ") else secondLine

        if (parts.isEmpty()) {
            // With no parts, line2 already equals secondLine, so this returns secondLine, or
            // an empty string when it is null.
            return (line2?: return secondLine.orEmpty())
        }
        // All non-empty parts joined
        return parts.joinToString(", ")
    }

    /**
     * Returns null for a missing code, so the caller falls back to the label.
     */
    private fun formatByCountryCode(countryCode: String?, kind: GeocodingItemKind): Map<Style, String>? {
        if (countryCode == null) {
            return null
        }
        return when(kind) {
            GeocodingItemKind.PLACE, GeocodingItemKind.HOUSE, GeocodingItemKind.STREET, GeocodingItemKind.OTHER -> {
                // Street-level kinds prefer the house template and fall back to the locality one;
                // both maps currently list the same countries, so the fallback matters only if
                // they diverge.
                houseLevelFormats[countryCode.toString()] ?: localityLevelFormats[countryCode.toString()]
            }
            // Area-level kinds always use the locality template, even if a house-level one exists
            // for the country.
            GeocodingItemKind.POSTAL_CODE, GeocodingItemKind.SUBDISTRICT,GeocodingItemKind.DISTRICT, GeocodingItemKind.CITY,GeocodingItemKind.COUNTY, GeocodingItemKind.COUNTRY, GeocodingItemKind.STATE -> {
                localityLevelFormats[countryCode.toString()]
            }
        }
    }
}
