/*
 * Holds numeric error codes as string constants, grouped by section comments into users, vouchers,
 * bookings, passes, cards, baskets, card scanning, vehicles and shifts. Each is a const val, so it
 * can serve as a when branch or an annotation argument. Comparison is by exact string, so a code
 * matches only its exact spelling, including leading zeros.
 */
package seat.code.emobility.api

/**
 * No two constants here share a value, so no code maps to two names.
 */
object ErrorCodes {
    /**
     * Kept as text with its leading zeros: "001" and "1" are different strings, and parsing this
     * one to Int would turn it into 1.
     */
    const val ENTITY_NOT_FOUND = "001"
    const val UNPROCESSABLE_ENTITY = "1001"
    const val CONFLICT = "1000"
    const val PROFILE_DOES_NOT_EXIST = "120"
    const val USER_HAS_A_PENDING_PAYMENT = "191"
    const val VOUCHER_ALREADY_EXISTS = "800"
    const val VOUCHER_DISABLED = "801"
    const val VOUCHER_EXPIRED = "802"
    const val VOUCHER_FAILED = "803"
    const val VOUCHER_NOT_ACTIVE = "804"
    const val VOUCHER_NOT_FOUND = "805"
    /**
     * Each of 222 to 226 pairs by name with one of 801 to 805 (NOT_FOUND 222/805, NOT_ACTIVE
     * 223/804, DISABLED 224/801, EXPIRED 225/802, FAILED 226/803), so code that handles one
     * voucher state has two values to test; the basket section adds 939 to 945 for similar names.
     */
    const val VOUCHER_NOT_ACTIVE_LEGACY = "223"
    const val VOUCHER_NOT_FOUND_LEGACY = "222"
    const val VOUCHER_DISABLED_LEGACY = "224"
    const val VOUCHER_EXPIRED_LEGACY = "225"
    const val VOUCHER_FAILED_LEGACY = "226"
    const val PAYMENT_METHOD_NOT_ENABLED = "172"
    const val USERS_DOES_NOT_EXIST = "138"
    /**
     * A separate code from USERS_EXCEEDED_ATTEMPTS ("131"), so a check for one does not catch the
     * other.
     */
    const val USERS_TOO_MANY_ATTEMPTS = "110"
    const val USERS_TOO_YOUNG = "124"
    const val USERS_INVALID_EMAIL = "117"
    const val USERS_INVALID_LOCALE = "118"
    const val USERS_INVALID_PHONE = "119"
    const val USERS_INVALID_PASSWORD = "137"
    const val USERS_MISMATCH_CONFIRMATION_CODE = "129"
    const val USERS_EXPIRATION_CONFIRMATION_CODE = "130"
    const val USERS_EXCEEDED_ATTEMPTS = "131"
    const val USERS_EMAIL_NOT_EXISTS = "128"
    const val USERS_USER_NOT_CONFIRMED = "104"
    const val USERS_INVALID_CREDENTIALS = "103"
    const val USERS_INVALID_FLAT = "121"
    const val USERS_INVITATION_CODE_REQUIRED = "173"
    const val USERS_INVALID_EMAIL_OR_AND_INVITATION_CODE = "174"

    // booking
    const val BOOKING_ALREADY_EXISTS = "201"
    /**
     * Booking codes are spread over three sections, this one, "bookings" and a second "booking"
     * further down, and are mostly in the 2xx range but are not listed in numeric order.
     */
    const val BOOKING_ALREADY_FINISHED = "209"
    const val BOOKING_PARKING_AREA_NOT_ALLOWED = "205"
    const val BOOKING_VEHICLE_LOCK_ERROR = "211"
    const val BOOKING_RESERVATION_EXPIRED = "203"
    const val BOOKING_COOLDOWN_ERROR = "266"
    const val BOOKING_MISSING_TRIP_DETAILS = "235"
    const val BOOKING_DATES_OUT_OF_RANGE = "232"
    const val BOOKING_DATES_OVERLAP_EXISTING_BOOKING = "233"

    // pass
    const val GENERAL_PASS_ERROR = "1100"
    const val PASS_OUT_OF_VALIDITY_DATE_ERROR = "1101"
    const val PASS_OUT_OF_TRIPS_ERROR = "1102"
    /**
     * Lies outside the 1100 to 1106 range of its neighbours, as does
     * PASS_RENEWABLE_ALREADY_PURCHASED ("1018") in the second pass section, so number ranges are
     * not a reliable way to tell areas apart.
     */
    const val PASS_EXPIRED = "2117"

    // bookings
    const val BOOKING_VEHICLE_NOT_AVAILABLE = "204"
    const val BOOKING_PROFILE_NOT_VERIFIED = "202"
    const val BOOKING_USER_DEACTIVATED_ERROR = "217"

    /**
     * Sits outside any section, next to the scan-card codes 2125 and 2126 further down.
     */
    const val WAITING_USER_TO_SCAN_CARD = "2124"

    // user
    const val CARD_ALREADY_EXISTS = "197"
    const val USER_HAS_NO_CARD_LINKED = "196"
    const val USER_HAS_ANOTHER_CARD_LINKED = "198"
    const val USER_HAS_AN_ACTIVE_TRIP = "190"

    // pass
    const val PASS_PURCHASE_ORDER_NOT_FOUND = "1105"
    const val PASS_DOES_NOT_BELONG_TO_USER = "1103"
    const val PASS_RENEWABLE_ALREADY_PURCHASED = "1018"
    const val PASS_INVALID_PASS_PURCHASE_ORDER_ID = "1104"
    const val PASS_PURCHASE_ORDER_WITH_INVALID_STATE = "1106"

    // baskets
    const val BASKET_USER_PENDING_VERIFICATION = "946"
    const val BASKET_USER_NOT_EXISTS = "951"
    const val BASKET_PRODUCT_IS_INACTIVE = "934"
    /**
     * The name is used as it stands; the value follows the 9xx pattern of the other basket codes.
     */
    const val BASKET_ALREADY_EXITS = "927"
    const val BASKET_PRODUCT_NOT_ADDED = "930"
    const val BASKET_USER_HAS_AN_ACTIVE_RENEWABLE_PURCHASE_PRODUCT = "931"
    const val BASKET_CURRENT_TIME_IS_OUT_OF_PURCHASABLE_PERIOD = "935"
    const val BASKET_PAYMENT_FAILED = "936"
    const val BASKET_VOUCHER_DISABLED = "944"
    const val BASKET_VOUCHER_EXPIRED = "945"
    const val BASKET_VOUCHER_INVALID_ON_SERVICE = "950"
    const val BASKET_USER_NOT_VALID = "947"
    const val BASKET_VOUCHER_NOT_VALID = "939"
    const val CUSTOMER_NOT_MATCH_VALIDATION_RULES = "953"
    const val BASKET_VOUCHER_NOT_ACTIVE = "940"
    const val VOUCHER_NOT_MATCH_VALIDATION_RULES = "952"

    // scan card
    const val SCAN_CARD_TIMEOUT = "2126"
    const val SCAN_CARD_ALREADY_LINKED = "2125"

    // booking
    const val BOOKING_USER_REJECTED_ERROR = "218"
    const val BOOKING_VEHICLE_PARKING_ERROR = "213"
    const val BOOKING_VEHICLE_UNLOCK_ERROR = "212"
    const val BOOKING_RESUME_TRIP_NOT_ALLOWED = "207"
    const val BOOKING_SERVICE_NOT_AVAILABLE_ERROR = "216"
    const val BOOKING_NO_PERMISSION_ERROR = "257"
    const val BOOKING_VEHICLE_NOT_IN_A_STATION_AREA_ERROR = "256"
    const val BOOKING_OUTSIDE_SERVICE_HOURS = "265"
    const val BOOKING_NEW_RESERVATION_DATES_NOT_AVAILABLE = "253"
    const val BOOKING_VEHICLE_LOCK_REQUIRED_ERROR = "254"
    /**
     * These two sit in the booking section although 1412 falls among the shift codes 1400 to 1414
     * and 315 among the vehicle codes 311 to 319.
     */
    const val PICK_UP_IS_NOT_COMPLETED = "1412"
    const val VIN_ALREADY_LINKED = "315"
    const val BOOKING_TRIP_DETAILS_REQUIRED = "234"


    // availibility
    const val BOOKING_VEHICLE_NOT_AVAILABLE_FOR_PREFERENCES = "231"
    const val USER_DOES_NOT_HAVE_VALID_PASSES = "255"

    // vehicle
    const val VEHICLE_ALREADY_IN_LINKING_PROCESS = "200"
    const val VEHICLE_INVALID_TYPE = "311"
    const val VEHICLE_INVALID_FIELD = "312"
    const val VEHICLE_INVALID_FILTER = "314"
    const val VEHICLE_INVALID_PAGE_NUMBER = "318"
    const val VEHICLE_INVALID_PAGE_SIZE = "319"

    // Shifts
    const val SHIFT_NOT_FOUND = "1400"
    const val SHIFT_VEHICLE_NOT_EXITS = "1401"
    const val SHIFT_VEHICLE_NOT_AVAILABLE = "1402"
    const val SHIFT_USER_HAS_AN_ACTIVE_SHIFT = "1403"
    const val SHIFT_ALREADY_ACTIVE_SHIFT = "1404"
    const val SHIFT_ALREADY_PAUSED_SHIFT = "1405"
    const val SHIFT_ALREADY_FINISHED_SHIFT = "1406"
    const val SHIFT_ACTION_ALREADY_COMPLETED = "1410"
    const val SHIFT_ACTION_ALREADY_CANCELLED = "1411"
    const val SHIFT_STEP_NOT_VALID = "1414"
}
