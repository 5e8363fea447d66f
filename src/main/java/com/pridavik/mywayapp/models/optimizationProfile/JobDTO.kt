/*
 * Transfer form of a job, with companion functions that convert between Job and JobDTO field by
 * field; time windows do not carry through either conversion.
 */
package com.pridavik.mywayapp.models.optimizationProfile

data class JobDTO(
    val id: String,
    val location: String,
    val service_time: Long? = null,
    val priority: Int? = null,
    val time_window: TimeWindowDto? = null,
) {
    companion object{
        /**
         * Copies id, location, service time and priority unchanged; the returned time_window is
         * always null, whatever the Job held.
         */
        fun toJobDto(job: Job): JobDTO {
            return JobDTO(
                id = job.id,
                location = job.location,
                service_time = job.service_time,
                priority = job.priority,
                time_window = null,
            )
        }

        /**
         * Reverse mapping under the same rule: the returned Job always has a null time_window.
         */
        fun fromJobDto(jobDto: JobDTO): Job {
            return Job(
                id = jobDto.id,
                location = jobDto.location,
                service_time = jobDto.service_time,
                priority = jobDto.priority,
                time_window = null,
            )
        }
    }
}
