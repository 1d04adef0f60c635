package seat.code.emobility.api.extensions

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import seat.code.emobility.api.auth.model.SSOTypeApiModel
import seat.code.emobility.api.booking.model.FieldNameApiModel
import seat.code.emobility.api.itineraryaction.model.ItineraryActionApiModel
import seat.code.emobility.api.mobilityoptions.model.VehicleOptionsEngineTypeApiModel
import seat.code.emobility.api.notifications.model.NotificationTypeApiModel
import seat.code.emobility.api.station.model.StationApiModel

/**
 * Reads the API's enums by their @Json names; a value the app doesn't know reads as the enum's
 * fallback (UNKNOWN, or NO_ENGINE for engine types) instead of failing the whole response.
 */
fun Moshi.Builder.addEnumJsonAdapters(): Moshi.Builder = this
    .addEnum(FieldNameApiModel::class.java, FieldNameApiModel.UNKNOWN)
    .addEnum(VehicleOptionsEngineTypeApiModel::class.java, VehicleOptionsEngineTypeApiModel.NO_ENGINE)
    .addEnum(ItineraryActionApiModel.Type::class.java, ItineraryActionApiModel.Type.UNKNOWN)
    .addEnum(SSOTypeApiModel::class.java, SSOTypeApiModel.UNKNOWN)
    .addEnum(NotificationTypeApiModel::class.java, NotificationTypeApiModel.UNKNOWN)
    .addEnum(StationApiModel.StationType::class.java, StationApiModel.StationType.UNKNOWN)

private fun <T : Enum<T>> Moshi.Builder.addEnum(type: Class<T>, fallback: T): Moshi.Builder =
    add(type, EnumJsonAdapter.create(type).withUnknownFallback(fallback).nullSafe())
