/*
 * Mirrors Options field for field, and its companion converts in each direction. A field added to
 * one class must also be added to the other class and to both functions.
 */
package com.pridavik.mywayapp.models.optimizationProfile

data class OptionsDto(
    val debug: Boolean,
    val traffic_enabled: Boolean,
    val optimization_profiles: List<String>
)
{
    companion object {

        /**
         * Builds the DTO from Options, passing along the same profile list reference rather than a
         * copy.
         */
        fun toOptionsDto(options: Options): OptionsDto = OptionsDto(
            debug = options.debug,
            traffic_enabled = options.traffic_enabled,
            optimization_profiles = options.optimization_profiles
        )

        /**
         * Reverses toOptionsDto, so a round trip gives an Options equal to the input.
         */
        fun fromOptionsDto(optionsDto: OptionsDto): Options = Options(
            debug = optionsDto.debug,
            traffic_enabled = optionsDto.traffic_enabled,
            optimization_profiles = optionsDto.optimization_profiles
        )

    }
}
