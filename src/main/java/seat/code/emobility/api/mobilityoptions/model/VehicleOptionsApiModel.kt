/*
 * Models a vehicle-options JSON:API resource and works out values from it for callers. Moshi fills
 * the raw fields, each with a default. Derived properties turn missing cost or engine data into
 * fallbacks. The vehicle id and type accessors throw when the vehicle relationship is absent. The
 * tariff and assistance-level getters read the inherited document's included resources, so they
 * need that document to be present. When the resource they look for is missing, they record the
 * ParseException and then throw it.
 */
package seat.code.emobility.api.mobilityoptions.model

import app.crash.CrashlyticsReporter

import jsonapi.Relationship
import jsonapi.Type

import com.squareup.moshi.Json

import java.text.ParseException
import java.util.Locale

import seat.code.emobility.api.tariff.model.BaseTariffApiModel
import seat.code.emobility.api.tariff.model.TariffsApiModel
import seat.code.emobility.api.vehicle.model.EngineAssistantLevelsApiModel
import seat.code.emobility.api.vehicle.model.VehicleApiModel
import seat.code.emobility.api.vehicle.model.VehicleSegmentApiModel
import seat.code.emobility.api.vehicle.model.VehicleTypeApiModel

@Type(type = "vehicle-options")
data class VehicleOptionsApiModel (
        @field:Json(name = "cost") val cost: MobilityOptionsCostApiModel? = null,
        @field:Json(name = "vehicle") val vehicleResource: Relationship<VehicleApiModel>? = null,
        @field:Json(name = "energyGauge") val energyGauge: Int? = 0,
        @field:Json(name = "engineType") val _engineType: VehicleOptionsEngineTypeApiModel? = engineTypeDefault,
        @field:Json(name = "segment") val segment: VehicleSegmentApiModel? = null,
        @field:Json(name = "tariff") val tariff: Relationship<TariffsApiModel>? = null): MobilityOptionsApiModel() {

        /**
         * The fallback to NO_ENGINE also covers an explicit null in the payload, which the
         * constructor default alone does not.
         */
        val engineType : VehicleOptionsEngineTypeApiModel
                get() = _engineType ?: engineTypeDefault

        val activePrice : Double?
                get() = cost?.active

        val pausePrice : Double?
                get() = cost?.pause

        /**
         * Gives an empty string, not null, when cost is missing, unlike the two price properties
         * above, which stay null.
         */
        val currency: String
                get() = cost?.currency ?: ""

        /**
         * A null gauge reads as 0, so callers cannot tell a missing value from an empty gauge.
         */
        fun getEnergyGauge() : Int {
                return energyGauge ?: 0
        }

        /**
         * Throws IllegalArgumentException when either the relationship or its data is missing, so
         * this getter never returns null.
         */
        fun getVehicleId(): String =
                vehicleResource?.data?.id ?: throw IllegalArgumentException("vehicleId should not be null")

        /**
         * The relationship's type string is uppercased with Locale.ROOT so that locale casing
         * rules cannot change it, and the result must then equal a constant name exactly. For
         * example, a lowercase type matches its uppercase constant, while an unknown type makes
         * valueOf throw IllegalArgumentException.
         */
        fun getVehicleType() : VehicleTypeApiModel =
                vehicleResource?.data?.type?.uppercase(Locale.ROOT)?.let{ VehicleTypeApiModel.valueOf(it)} ?: throw IllegalArgumentException("vehicleType should not be null")

        // Included resources are looked up in the document; a missing one is reported and fails parsing.
        fun getTariffName() : String? {
                // With no tariff relationship there is no lookup and the result is null. When the
                // relationship is present, the first included TariffsApiModel is used, without
                // comparing its id to the relationship's.
                if (tariff == null) return null
                val tariffModel = document.included.firstOrNull { it is TariffsApiModel } as TariffsApiModel?
                        ?: throw ParseException("Resource: ${TariffsApiModel::class.simpleName} not found or not included", 0)
                                .also { CrashlyticsReporter().recordException(it) }
                return tariffModel.name
        }

        fun getEngineAssistantLevel() : EngineAssistantLevelsApiModel? {
                // Unlike the tariff getters, this one matches the included vehicle by id against
                // the relationship's data.
                if (vehicleResource == null) return null
                // The included VehicleApiModel that this option's vehicle relationship names.
                val vehicle = document.included.firstOrNull { it is VehicleApiModel && it.id == vehicleResource.data?.id } as VehicleApiModel?
                        ?: throw ParseException("Resource: ${VehicleApiModel::class.simpleName} not found or not included", 0)
                                .also { CrashlyticsReporter().recordException(it) }
                return vehicle.engineAssistanceLevel
        }

        /**
         * Uses the same lookup as getTariffName. Each tariff getter rescans the included list and,
         * on a miss, records and throws on every call.
         */
        fun getTariffFees() : List<BaseTariffApiModel.FeeApiModel>? {
                if (tariff == null) return null
                val tariffModel = document.included.firstOrNull { it is TariffsApiModel } as TariffsApiModel?
                        ?: throw ParseException("Resource: ${TariffsApiModel::class.simpleName} not found or not included", 0)
                                .also { CrashlyticsReporter().recordException(it) }
                return tariffModel.fees
        }

        fun getTariffRates() : List<BaseTariffApiModel.RateApiModel>? {
                if (tariff == null) return null
                val tariffModel = document.included.firstOrNull { it is TariffsApiModel } as TariffsApiModel?
                        ?: throw ParseException("Resource: ${TariffsApiModel::class.simpleName} not found or not included", 0)
                                .also { CrashlyticsReporter().recordException(it) }
                return tariffModel.rates
        }

        fun getTariffCurrency() : String? {
                if (tariff == null) return null
                val tariffModel = document.included.firstOrNull { it is TariffsApiModel } as TariffsApiModel?
                        ?: throw ParseException("Resource: ${TariffsApiModel::class.simpleName} not found or not included", 0)
                                .also { CrashlyticsReporter().recordException(it) }
                return tariffModel.currency
        }

        /**
         * The constructor default and the engineType getter both use this value, so the two
         * fallbacks agree.
         */
        companion object{
                val engineTypeDefault = VehicleOptionsEngineTypeApiModel.NO_ENGINE
        }
}
