/*
 * Serializable sealed hierarchy of trip events: two field-less singletons plus three classes
 * carrying booking or mobility-option data. TripActivated and TripPaused take identical
 * constructor parameters, keep them private and expose them only through equals, hashCode and
 * toString, so callers can compare or log these events but cannot read their fields.
 * MobilityOptionsDetail instead holds mutable properties assigned after construction. Each equals
 * checks its own type first, so events of different kinds never compare equal even when their
 * fields match.
 */
package app.auth.request

import java.io.Serializable

sealed class TripEvent : Serializable {

    object Unspecified : TripEvent()

    /**
     * All six values are private vals fixed at construction, so an instance never changes and its
     * hash stays stable while it sits in a hash set or map.
     */
    class TripActivated(
        private val bookingId: String,
        private val vehicleId: String,
        private val vehicleType: VehicleType?,
        private val bookingActivationTime: Long,
        private val bookingReferenceId: String,
        private val expectedPickUpArrivalTime: Long?
    ) : TripEvent() {
        /**
         * The Long fields compare by value; the nullable expectedPickUpArrivalTime matches only
         * when both are null or both hold the same number.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TripActivated) return false

            if (bookingId != other.bookingId) return false
            if (vehicleId != other.vehicleId) return false
            if (vehicleType != other.vehicleType) return false
            if (bookingActivationTime != other.bookingActivationTime) return false
            if (bookingReferenceId != other.bookingReferenceId) return false
            if (expectedPickUpArrivalTime != other.expectedPickUpArrivalTime) return false

            return true
        }

        override fun hashCode(): Int {
            var result = bookingId.hashCode()
            result = 31 * result + vehicleId.hashCode()
            // A null vehicleType contributes 0; an enum's hashCode is identity-based, so hashes of
            // equal events can differ between JVM runs and should not be stored.
            result = 31 * result + (vehicleType?.hashCode() ?: 0)
            result = 31 * result + bookingActivationTime.hashCode()
            result = 31 * result + bookingReferenceId.hashCode()
            result = 31 * result + (expectedPickUpArrivalTime?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TripActivated(bookingId=$bookingId, vehicleId=$vehicleId, vehicleType=$vehicleType, bookingActivationTime=$bookingActivationTime, bookingReferenceId=$bookingReferenceId, expectedPickUpArrivalTime=$expectedPickUpArrivalTime)"
        }
    }

    /**
     * Same shape and equality rules as TripActivated, but the is-check on TripPaused keeps a
     * paused event from ever equalling an activated one with identical fields.
     */
    class TripPaused(
        private val bookingId: String,
        private val vehicleId: String,
        private val vehicleType: VehicleType?,
        private val bookingActivationTime: Long,
        private val bookingReferenceId: String,
        private val expectedPickUpArrivalTime: Long?
    ) : TripEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TripPaused) return false

            if (bookingId != other.bookingId) return false
            if (vehicleId != other.vehicleId) return false
            if (vehicleType != other.vehicleType) return false
            if (bookingActivationTime != other.bookingActivationTime) return false
            if (bookingReferenceId != other.bookingReferenceId) return false
            if (expectedPickUpArrivalTime != other.expectedPickUpArrivalTime) return false

            return true
        }

        override fun hashCode(): Int {
            var result = bookingId.hashCode()
            result = 31 * result + vehicleId.hashCode()
            result = 31 * result + (vehicleType?.hashCode() ?: 0)
            result = 31 * result + bookingActivationTime.hashCode()
            result = 31 * result + bookingReferenceId.hashCode()
            result = 31 * result + (expectedPickUpArrivalTime?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TripPaused(bookingId=$bookingId, vehicleId=$vehicleId, vehicleType=$vehicleType, bookingActivationTime=$bookingActivationTime, bookingReferenceId=$bookingReferenceId, expectedPickUpArrivalTime=$expectedPickUpArrivalTime)"
        }
    }

    object Ended : TripEvent()

    class MobilityOptionsDetail protected constructor() : TripEvent() {
        /**
         * Reading any of the four lateinit properties before assignment throws
         * UninitializedPropertyAccessException, and equals, hashCode and toString read all of
         * them, so each must be set before the object is compared, hashed or logged.
         */
        lateinit var mobilityOptionsId: String
        lateinit var mobilityOptionsType: MobilityOptionsType
        lateinit var vehicleId: String
        lateinit var vehicleType: VehicleType
        /**
         * Coordinates default to 0.0, so an instance whose position was never set reports 0.0, 0.0
         * instead of failing.
         */
        var latitude: Double = 0.0
        var longitude: Double = 0.0

        /**
         * Every compared field is a var, so changing one after the object is placed in a hash set
         * or map changes its hashCode and lookups stop finding it.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MobilityOptionsDetail) return false

            if (mobilityOptionsId != other.mobilityOptionsId) return false
            if (mobilityOptionsType != other.mobilityOptionsType) return false
            if (vehicleId != other.vehicleId) return false
            if (vehicleType != other.vehicleType) return false
            // compareTo, like Double.hashCode below, treats NaN as equal to itself and 0.0 as
            // distinct from -0.0.
            if (latitude.compareTo(other.latitude) != 0) return false
            if (longitude.compareTo(other.longitude) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            var result = mobilityOptionsId.hashCode()
            result = 31 * result + mobilityOptionsType.hashCode()
            result = 31 * result + vehicleId.hashCode()
            result = 31 * result + vehicleType.hashCode()
            result = 31 * result + latitude.hashCode()
            result = 31 * result + longitude.hashCode()
            return result
        }

        override fun toString(): String {
            return "MobilityOptionsDetail(mobilityOptionsId=$mobilityOptionsId, mobilityOptionsType=$mobilityOptionsType, vehicleId=$vehicleId, vehicleType=$vehicleType, latitude=$latitude, longitude=$longitude)"
        }
    }
}
