/*
 * Holds resource type names as string constants, grouped by area under section comments, mostly
 * lowercase kebab-case such as "activate-booking-commands". They are plain String values, so any
 * of them can be the receiver of the hasOne and hasMany helpers in JsonTypeKt, which pair a type
 * with ids. Matching is exact and case-sensitive, so a value must be spelled the same wherever it
 * is compared.
 */
package seat.code.emobility.api

object JsonType {
    const val DEFAULT = "default"
    const val EMPTY = ""
    const val ANONYMOUS_TOKEN = "anonymous-token"
    /**
     * The name says ASSISTANT but the value says "assistance", so a search by one spelling misses
     * the other.
     */
    const val ENGINE_ASSISTANT_LEVEL = "change-engine-assistance-level-commands"
    const val REFRESH_TOKEN = "refresh-token"
    const val SIGN_IN = "sign-in"
    const val SIGN_UP_CONFIRMATION = "confirm-sign-up"
    const val SIGN_OUT = "sign-out"
    const val FORGOTTEN_PASSWORD = "forgot-password"
    const val FORGOTTEN_PASSWORD_CONFIRMATION = "confirm-forgotten-password"
    const val SIGN_UP_CONFIRMATION_CODE = "resend-sign-up-code"

    // MFA
    const val CHALLENGE_MFA_TOTP = "challenge-mfa-totp"
    const val MFA_SIGN_IN = "mfa-sign-in"

    // USERS
    const val USERS = "users"
    const val OPERATOR_PERMISSION = "operator-permission"
    const val USER_RFID_CARD = "user-rfid-card"

    // STATION
    const val STATION = "station"
    /**
     * Each vehicle kind comes as a pair: a plural collection type and a matching "-stations" type.
     */
    const val BICYCLES = "bicycles"
    const val BICYCLE_STATION = "bicycle-stations"
    const val KICKSCOOTERS = "kickscooters"
    const val KICKSCOOTER_STATION = "kickscooter-stations"
    const val CARS = "cars"
    const val CAR_STATION = "car-stations"
    const val MOTORCYCLES = "motorcycles"
    const val MOTORCYCLE_STATION = "motorcycle-stations"
    const val SERVICE_HOURS = "service-hours"

    // POI
    const val POI = "poi"
    const val STOP_STATIONS = "stop-stations"

    // ROUTES
    const val ROUTES = "routes"
    const val TARIFFS = "tariffs"
    const val TARIFF_VERSIONS = "tariff-versions"
    const val VEHICLE_OPTIONS = "vehicle-options"
    const val AVAILABILITY_CHECK = "availability-check"

    // BOOKINGS
    const val BOOKINGS = "bookings"
    const val BOOKINGS_ACTIVATE = "activate-booking-commands"
    const val BOOKINGS_PAUSE = "pause-booking-commands"
    const val BOOKINGS_RESUME = "resume-booking-commands"
    const val BOOKINGS_CANCEL = "cancel-booking-commands"
    const val BOOKINGS_FINISH = "finish-booking-commands"
    const val BOOKING_OPTIONS = "booking-options"
    /**
     * The value "per-minute" shares nothing with the name, so searching values for
     * "booking-options" finds only BOOKING_OPTIONS and BOOKING_OPTIONS_NO_COST.
     */
    const val BOOKING_OPTIONS_COST = "per-minute"
    const val BOOKING_OPTIONS_NO_COST = "booking-options-no-cost"
    const val BOOKING_FIELDS_CONFIGURATION = "fields-configuration"

    // CONFIGURATIONS
    const val CONFIGURATION = "mobile-project"
    const val PROJECT = "project"
    const val PROFILE_CONFIGURATION = "profile-configurations"
    const val MAIN_MENU_CONFIGURATION = "main-menu-configuration"
    const val DEVICES = "devices"
    const val SERVICE = "service"
    const val IDENTITY_PROVIDER_CONFIGURATION = "identity-provider-mobile-config"
    const val SERVICE_CONFIGURATION = "customer-requirements-configurations"
    const val MOBILE_APP_SERVICE_CONFIGURATION = "mobile-app-service-configuration"

    // CARDS
    const val CARDS = "cards"

    // DOCUMENTS
    const val DOCUMENTS = "documents"

    // BASKETS
    const val BASKET = "baskets"
    const val BASKET_PRODUCT = "basket-products"
    const val BASKET_VOUCHER = "basket-vouchers"

    // PROFILES
    const val PROFILES = "profiles"

    // VOUCHERS
    const val USER_VOUCHERS = "user-vouchers"

    // PACKS
    const val CREDITS_PACK = "pack"
    const val PACK_PURCHASE = "pack-purchase-order"

    // PARKING-AREAS
    const val PARKING_AREAS = "parking-areas"

    // NOTIFICATIONS
    const val NOTIFICATIONS = "user-notification"

    // SSO
    const val SSO_REGISTER_USER = "register-sso-user"

    // SERVICE HOUR
    const val STATION_OPTIONS = "station-options"
    /**
     * The only camelCase value in the object, so the kebab-case pattern of the other names does
     * not apply to it.
     */
    const val DESTINATION_STATION = "destinationStation"
    const val STOP_OPTIONS = "stop-options"

    // MOTORCYCLE
    const val MOTORCYCLE_TURN_ON_COMMAND = "turn-on-motorcycle-commands"
    const val MOTORCYCLE_TURN_OFF_COMMAND = "turn-off-motorcycle-commands"
    const val MOTORCYCLE_OPEN_SEAT_COMMAND = "open-seat-motorcycle-commands"
    const val MOTORCYCLE_OPEN_STORAGE_COMMAND = "open-storage-compartment-commands"
    const val MOTORCYCLE_REQUEST_PAIRING_CODE_VERIFICATION = "pair-owners-with-motorcycle"
    const val MOTORCYCLE_REQUEST_PAIRING_CODE = "motorcycle-confirmation-codes"

    // COSTS
    const val COSTS = "costs"

    // PASSES
    const val PASS_PURCHASE = "pass-purchase-order"
    const val PASSES = "passes"

    // SHIFTS
    const val SHIFTS = "shifts"
    /**
     * PURCHASES sits under the SHIFTS header, and the shift commands continue below the ITINERARY
     * section.
     */
    const val PURCHASES = "purchases"

    const val SHIFT_COMPLETE_ACTION_COMMAND = "complete-shift-action-commands"
    const val SHIFT_CANCEL_ACTION_COMMAND = "cancel-shift-action-commands"

    // ITINERARY
    const val ITINERARY_ACTION = "itinerary-action"

    const val SHIFT_PAUSE_COMMAND = "pause-shift-commands"
    const val SHIFT_RESUME_COMMAND = "resume-shift-commands"
    /**
     * The value begins with "ready" rather than following the name's SHIFT_PICK_UP order.
     */
    const val SHIFT_PICK_UP_READY_STEP_COMMAND = "ready-shift-step-commands"
    const val SHIFT_FINISH_COMMAND = "finish-shift-commands"

    // SCAN CARD
    const val USER_SCAN_RFID_CARD = "user-rfid-card-scan-vehicle"

    // STOP STATIONS
    const val ITINERARY_STEPS = "itinerary-steps"

    // GIRACOIN
    const val GIRACOIN_BALANCE = "giracoin-balance"

    // VEHICLE DAMAGES
    const val VEHICLE_DAMAGES = "vehicle-damages"

    // VEHICLE VIEW
    const val VEHICLE_VIEW = "vehicle-view"
}
