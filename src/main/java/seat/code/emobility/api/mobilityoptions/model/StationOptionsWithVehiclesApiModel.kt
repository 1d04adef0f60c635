/*
 * Plain data holder for a station offered as a mobility option, together with the vehicles it
 * holds: its position, capacity and occupancy, display text, image link and the full list of
 * VehicleApiModel entries. It has no JSON:API annotations or relationships, so the vehicles come
 * inline rather than through included resources.
 */
package seat.code.emobility.api.mobilityoptions.model

import seat.code.emobility.api.station.model.StationApiModel
import seat.code.emobility.api.vehicle.model.VehicleApiModel

data class StationOptionsWithVehiclesApiModel(val id: String,
                                              val stationType: StationApiModel.StationType,
                                              val latitude :Double,
                                              val longitude : Double,
                                              val capacity: Int,
                                              val occupancy : Int,
                                              val name : String,
                                              val imageUrl : String,
                                              val address : String,
                                              val additionalDetails : String?,
                                              val vehicles : List<VehicleApiModel>)
