/*
 * Mirrors Options field for field and converts both ways through companion functions that copy
 * each value unchanged.
 */
package com.pridavik.mywayapp.optimization

data class OptionsDto(
    val debug: Boolean,
    val traffic_enabled: Boolean,
    val optimization_profiles: List<String>
) {
    companion object {
        fun toOptionsDto(options: Options): OptionsDto {
            // with brings the fields into scope, so arguments are passed by position and must
            // follow the constructor's field order.
            with(options) {
                return OptionsDto(
                    debug,
                    traffic_enabled,
                    optimization_profiles
                )
            }
        }

        fun fromOptionsDto(optionsDto: OptionsDto): Options {
            with(optionsDto) {
                return Options(debug,
                    traffic_enabled,
                    optimization_profiles
                )
            }
        }
    }
}
