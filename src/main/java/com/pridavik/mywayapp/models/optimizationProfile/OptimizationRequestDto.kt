/*
 * Transfer form of an optimization request, converted to and from OptimizationRequest by the
 * companion functions. Each direction maps every job through JobDTO, every vehicle through
 * VehicleDTO and the options through OptionsDto. The meta RouteId passes through unchanged. List
 * order is kept, and an empty list maps to an empty list.
 */
package com.pridavik.mywayapp.models.optimizationProfile

data class OptimizationRequestDto(
    val jobs: List<JobDTO>,
    val vehicles: List<VehicleDTO>,
    val options: OptionsDto,
    val meta: RouteId
) {

    companion object{

        /**
         * Job time windows are lost here because JobDTO.toJobDto sets them to null; for example,
         * three jobs in give three JobDTOs in the same order.
         */
        fun toOptimizationRequestDto(optimizationRequest: OptimizationRequest) : OptimizationRequestDto{
            return OptimizationRequestDto(
                jobs = optimizationRequest.jobs.map{
                    JobDTO.toJobDto(it)
                },
                vehicles = optimizationRequest.vehicles.map {
                    VehicleDTO.toVehicleDto(it)
                },
                options = OptionsDto.toOptionsDto(optimizationRequest.options),
                meta = optimizationRequest.meta
            )
        }

        /**
         * Inverse of toOptimizationRequestDto; a round trip does not restore job time windows,
         * since both job conversions set them to null.
         */
        fun fromOptimizationRequestDto(optimizationRequestDto: OptimizationRequestDto): OptimizationRequest
        {
            return OptimizationRequest(
                jobs = optimizationRequestDto.jobs.map {
                    JobDTO.fromJobDto(it)
                },
                vehicles = optimizationRequestDto.vehicles.map { VehicleDTO.fromVehicleDto(it) },
                options = OptionsDto.fromOptionsDto(optimizationRequestDto.options),
                meta = optimizationRequestDto.meta
            )
        }
    }
}
