package seat.code.emobility.api.di

import app.projectselector.data.AnonymousTokenApiModel
import jsonapi.Resource
import seat.code.emobility.api.auth.model.RefreshTokenApiModel
import seat.code.emobility.api.booking.model.BookingApiModel
import seat.code.emobility.api.booking.model.CancelBookingApiModel
import seat.code.emobility.api.booking.model.FieldsApiModel
import seat.code.emobility.api.booking.model.FinishBookingApiModel
import seat.code.emobility.api.booking.model.PauseBookingApiModel
import seat.code.emobility.api.itineraryaction.model.ItineraryActionApiModel
import seat.code.emobility.api.mobilityoptions.model.StationOptionsApiModel
import seat.code.emobility.api.mobilityoptions.model.StopOptionsApiModel
import seat.code.emobility.api.mobilityoptions.model.VehicleOptionsApiModel
import seat.code.emobility.api.notifications.model.NotificationApiModel
import seat.code.emobility.api.pois.model.PoiApiModel
import seat.code.emobility.api.projectconfiguration.model.ProjectConfigurationApiModel
import seat.code.emobility.api.projectconfiguration.model.SSOMobileConfigurationsApiModel
import seat.code.emobility.api.projectconfiguration.model.ServiceConfigurationApiModel
import seat.code.emobility.api.station.model.StationApiModel
import seat.code.emobility.api.station.model.StopStationApiModel
import seat.code.emobility.api.tariff.model.TariffsApiModel
import seat.code.emobility.api.vehicle.model.VehicleApiModel
import seat.code.emobility.api.vehicle.motorcycle.model.MotorcycleApiModel

/**
 * The class each JSON:API type is read into, one per type. "bookings" reads as BookingApiModel;
 * the create-booking bodies of the same type are only written.
 */
val jsonApiTypes: List<Class<out Resource>> = listOf(
    RefreshTokenApiModel::class.java,
    AnonymousTokenApiModel::class.java,
    BookingApiModel::class.java,
    CancelBookingApiModel::class.java,
    FieldsApiModel::class.java,
    FinishBookingApiModel::class.java,
    PauseBookingApiModel::class.java,
    ItineraryActionApiModel::class.java,
    VehicleOptionsApiModel::class.java,
    StopOptionsApiModel::class.java,
    StationOptionsApiModel::class.java,
    ProjectConfigurationApiModel::class.java,
    SSOMobileConfigurationsApiModel::class.java,
    ServiceConfigurationApiModel::class.java,
    StationApiModel::class.java,
    StopStationApiModel::class.java,
    TariffsApiModel::class.java,
    VehicleApiModel::class.java,
    MotorcycleApiModel::class.java,
    NotificationApiModel::class.java,
    PoiApiModel::class.java,
)
