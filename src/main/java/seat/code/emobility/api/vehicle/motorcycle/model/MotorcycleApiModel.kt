package seat.code.emobility.api.vehicle.motorcycle.model

import com.squareup.moshi.Json
import jsonapi.Type
import seat.code.emobility.api.vehicle.model.VehicleApiModel
import seat.code.emobility.api.vehicle.model.VehicleLocationApiModel
import java.util.Date

/**
 * The user's motorcycle and its last reported state.
 */
@Type(type = "motorcycles")
class MotorcycleApiModel(
    @field:Json(name = "vin") val vin: String = "",
    @field:Json(name = "gauge") val gauge: Int = 0,
    @field:Json(name = "range") val range: Int = 0,
    @field:Json(name = "odometer") val odometer: Int = 0,
    @field:Json(name = "co2") val co2: Int = 0,
    @field:Json(name = "location") val location: VehicleLocationApiModel = VehicleLocationApiModel(0.0, 0.0),
    @field:Json(name = "lastConnectionTime") val lastConnectionTime: Date? = null,
    @field:Json(name = "chargingBattery") val chargingBattery: Boolean = false,
    @field:Json(name = "batteryOut") val batteryOut: Boolean = false,
    @field:Json(name = "image") val image: String = "",
    @field:Json(name = "turnedOn") val turnedOn: Boolean = false,
    @field:Json(name = "seatOpen") val seatOpen: Boolean = false,
) : VehicleApiModel()
