/*
 * Stores a route as a Room row whose data column holds the RouteDTO JSON, alongside status, name
 * and two forms of the creation time.
 */
package com.pridavik.mywayapp.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.RouteDTO

@Entity(tableName = "routes_table")
data class SavedRoute(
    @PrimaryKey @ColumnInfo(name = "giveId") val id: String,
    var data: String,
    @ColumnInfo(name = "status") var state: String,
    val createdAt: String?,
    val name: String? = null,
    val createdDate: Long?
) {

    companion object {
        /**
         * createdAt keeps the toString text of route.createdAt and createdDate its .time value.
         */
        fun from(route: Route) = SavedRoute(
            id = route.id,
            data = RouteDTO.from(route).jsonString(),
            state = route.state,
            createdAt = route.createdAt.toString(),
            name = route.name,
            createdDate = route.createdAt.time
        )
    }

    /**
     * Rebuilds the route from data alone; the other columns are not read back.
     */
    fun toRoute() = Route.fromDto(RouteDTO.fromJson(data))
}
