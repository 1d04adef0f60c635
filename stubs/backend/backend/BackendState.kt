// Stand-in for the app's JSON:API backend: its data, kept in memory, seeded small; tests change it through these members.
package backend

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.random.Random

class BackendState {
    class User(val id: String, var email: String, var password: String, var name: String, var phoneNumber: String? = null, var phoneVerified: Boolean = false, var privacyPolicyAccepted: Boolean = true)
    class Service(val id: String, val name: String, val type: String, val serviceType: String)
    class Motorcycle(
        val id: String, val vin: String, val model: String, var ownerId: String?, var gauge: Int, var range: Int, var odometer: Int,
        var latitude: Double, var longitude: Double, var lastConnectionTime: Date,
        var chargingBattery: Boolean = false, var batteryOut: Boolean = false, var turnedOn: Boolean = false, var seatOpen: Boolean = false,
        var co2: Int = 0, var image: String = "",
    )
    class Vehicle(val id: String, val type: String, val name: String, val model: String)
    class VehicleOption(val id: String, val vehicleType: String, val vehicleId: String, val active: Double, val pause: Double, val energyGauge: Int, val engineType: String, val tariffId: String?)
    class Tariff(val id: String, val name: String, val currency: String, val fees: List<Map<String, Any>>, val rates: List<Map<String, Any>>)
    class Station(val id: String, val name: String, val stationType: String, val latitude: Double, val longitude: Double, val capacity: Int, val address: String)
    class StationOption(val id: String, val stationId: String, val optionIds: List<String>)
    class Poi(val id: String, val name: String, val category: String, val latitude: Double, val longitude: Double, val address: String,
               val serviceId: String, val imageUrl: String, val moreDetails: String?, val url: String?, val label: String?)
    class Notification(val id: String, val userId: String, val type: String, val vehicleId: String, val notifiedOn: Date)
    class Card(val id: String, val userId: String, val cardNumber: String, val linkedOn: Date)
    class CardScan(val id: String, val userId: String, val vehicleId: String, var cardNumber: String? = null)
    class Booking(val id: String, val userId: String, var status: String, val mode: String, val start: Date, val end: Date, val vehicleType: String, val vehicleId: String, val stationId: String?, var vehicleAccessGranted: Boolean = false)
    class Project(val code: String, val name: String, val configuration: Map<String, Any?>)
    class Session(val userId: String, var accessToken: String, var refreshToken: String, var expiresAt: Long)

    val users = mutableListOf(User("user-1", "rider@example.com", "secret123", "Rider One"))
    val services = mutableListOf(
        Service("service-1", "Motorcycle sharing", "REALTIME", "MOTORCYCLE"),
        Service("service-2", "Scheduled cars", "SCHEDULED", "CAR"),
    )
    val userServices = mutableMapOf("user-1" to mutableListOf("service-1", "service-2"))
    val motorcycles = mutableListOf(
        Motorcycle("moto-1", "VSSMOTO0000000001", "S01", "user-1", 80, 64, 1234, 41.3874, 2.1686, Date(), co2 = 12400, image = "http://localhost:8089/images/moto-1.png"),
        Motorcycle("moto-2", "VSSMOTO0000000002", "S01", null, 55, 40, 87, 41.3900, 2.1700, Date(), co2 = 850, image = "http://localhost:8089/images/moto-2.png"),
    )
    val vehicles = mutableListOf(Vehicle("bicycle-1", "bicycles", "Bicycle 1", "City"))
    val tariffs = mutableListOf(
        Tariff("tariff-1", "Per minute", "EUR", listOf(mapOf("name" to "unlock", "amount" to 0.5)), listOf(mapOf("name" to "ride", "amount" to 0.26, "unit" to "minute")))
    )
    val vehicleOptions = mutableListOf(
        VehicleOption("option-1", "motorcycles", "moto-1", 0.26, 0.10, 80, "Electric", "tariff-1"),
        VehicleOption("option-2", "bicycles", "bicycle-1", 0.05, 0.0, 0, "no-engine", null),
    )
    val stations = mutableListOf(Station("station-1", "Central station", "bicycle", 41.3851, 2.1734, 20, "Placa Catalunya 1"))
    val stationOptions = mutableListOf(StationOption("station-option-1", "station-1", listOf("option-2")))
    val pois = mutableListOf(
        Poi("poi-1", "Charging point Diagonal", "charging", 41.3947, 2.1485, "Avinguda Diagonal 500", "service-1",
            "http://localhost:8089/images/poi-1.png", "Open 24 h, 4 sockets", "https://example.com/poi-1", "Directions"),
        Poi("poi-2", "Workshop Poblenou", "workshop", 41.4036, 2.1920, "Carrer de Pujades 100", "service-1",
            "http://localhost:8089/images/poi-2.png", null, null, null),
        Poi("poi-3", "Parking Port", "parking", 41.3755, 2.1801, "Moll de la Fusta 2", "service-2",
            "http://localhost:8089/images/poi-3.png", null, null, null),
    )
    val notifications = mutableListOf(
        Notification("notification-1", "user-1", "battery-low", "moto-1", Date(System.currentTimeMillis() - 3_600_000)),
        Notification("notification-2", "user-1", "impact", "moto-1", Date(System.currentTimeMillis() - 7_200_000)),
        Notification("notification-3", "user-1", "maintenance", "moto-1", Date(System.currentTimeMillis() - 86_400_000)),
    )
    val cards = mutableListOf<Card>()
    val cardScans = mutableListOf<CardScan>()
    val bookings = mutableListOf(
        Booking("booking-1", "user-1", "reserved", "realtime", Date(), Date(System.currentTimeMillis() + 3_600_000), "motorcycles", "moto-1", null)
    )
    val projects = mutableListOf(
        Project(
            "demo", "Demo project", mapOf(
                "menuItems" to listOf(
                    mapOf("type" to "notifications", "label" to "Notifications", "url" to null, "visible" to true),
                    mapOf("type" to "help", "label" to "Help", "url" to "http://localhost:8089/help", "visible" to true),
                ),
                "fields" to listOf(mapOf("name" to "PHONE", "optional" to false, "editable" to true, "validation" to null)),
                "documents" to emptyList<Any>(),
                "paymentMethodEnabled" to false,
            )
        )
    )
    val sessions = mutableListOf<Session>()
    val anonymousTokens = mutableMapOf<String, String>()
    val confirmationCodes = mutableMapOf<String, Pair<String, Long>>()
    val phoneCodes = mutableMapOf<String, String>()
    /** Sign-up confirmation codes by email; a user's wrong codes in total, which lock the confirmation at 6. */
    class SignUpCode(val code: String, val sentAt: Long, var wrongAttempts: Int = 0)
    val signUpCodes = mutableMapOf<String, SignUpCode>()
    val signUpWrongAttempts = mutableMapOf<String, Int>()

    /** Lifetime of new access tokens. */
    var accessTokenLifetimeMillis = 3_600_000L

    // Test API

    /** The pairing code last sent for this VIN (what the owner would receive). */
    fun confirmationCode(vin: String): String? = confirmationCodes[vin]?.first

    /** The verification code last sent to this phone number. */
    fun phoneCode(phoneNumber: String): String? = phoneCodes[phoneNumber]

    /** The sign-up confirmation code last sent by SMS to this user. */
    fun signUpCode(email: String): String? = signUpCodes[email.lowercase()]?.code

    /** Makes every access token issued so far expired, as time would. */
    fun expireAccessTokens() = sessions.forEach { it.expiresAt = 0 }

    /** A card held to the reader of a vehicle: completes the user's pending scan there and links the card. */
    fun scanCard(vehicleId: String, cardNumber: String) {
        val scan = cardScans.lastOrNull { it.vehicleId == vehicleId && it.cardNumber == null } ?: return
        scan.cardNumber = cardNumber
        cards.removeAll { it.userId == scan.userId }
        cards.add(Card(newId("card"), scan.userId, cardNumber, Date()))
    }

    // Used by the server

    fun newId(prefix: String) = "$prefix-${UUID.randomUUID().toString().take(8)}"

    fun newCode(digits: Int = 6) = (1..digits).joinToString("") { Random.nextInt(0, 10).toString() }

    fun openSession(userId: String): Session =
        Session(userId, UUID.randomUUID().toString(), UUID.randomUUID().toString(), System.currentTimeMillis() + accessTokenLifetimeMillis)
            .also { sessions.add(it) }

    fun formatDate(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
}
