package app.vehicle.mapping

import seat.code.emobility.api.vehicle.motorcycle.model.MotorcycleApiModel
import app.vehicle.Motorcycle

/**
 * Renames API fields (gauge to batteryLevel, image to imageUrl) and
 * flattens location into latitude and longitude.
 */
public fun MotorcycleApiModel.toVehicle(): Motorcycle = Motorcycle(
    id = id,
    batteryLevel = gauge,
    range = range,
    odometer = odometer,
    co2 = co2,
    latitude = location.latitude,
    longitude = location.longitude,
    lastConnectionTime = lastConnectionTime,
    chargingBattery = chargingBattery,
    batteryOut = batteryOut,
    imageUrl = image,
)
