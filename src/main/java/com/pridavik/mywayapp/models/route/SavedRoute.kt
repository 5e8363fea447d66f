/*
 * Stores a Route in flat form: toSavedRoute serializes it to JSON through RouteDTO, and toRoute
 * parses that string back through the same DTO.
 */
package com.pridavik.mywayapp.models.route

data class SavedRoute(
    val id: String,
    var data: String,
    var state: String,
    val createdAt: String?,
    val name: String? = null,
    val createdDate: Long?
){

    fun toRoute(): Route{
        val dto = RouteDTO.fromJson(data)
        return Route.fromDto(dto)
    }

    companion object{
        /**
         * Both createdAt and createdDate come from route.createdAt, one as its string form and one
         * as its time value.
         */
        fun toSavedRoute(route: Route) = SavedRoute(
            id = route.id,
            data = RouteDTO.from(route).jsonString(),
            state = route.state,
            createdAt = route.createdAt.toString(),
            name = route.name,
            createdDate = route.createdAt.time
        )

    }


}
