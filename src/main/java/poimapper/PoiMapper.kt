package poimapper

import poi.model.Poi

object PoiMapper {
    /**
     * Every POI starts unselected; the selected-POI stream marks the chosen one.
     */
    fun map(pois: List<app.auth.request.Poi>): List<Poi> =
        pois.map { Poi(id = it.id, latitude = it.latitude, longitude = it.longitude) }
}
