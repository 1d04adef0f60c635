// Stand-in for the app's JSON:API backend: a local HTTP server answering the app's endpoints from BackendState (listed in README.md).
package backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Date

class BackendStandIn private constructor(private val server: HttpServer, val state: BackendState) {

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://localhost:$port"

    fun stop() {
        server.stop(0)
    }

    class Failure(val status: Int, val code: String, val title: String) : Exception(title)

    private class Call(val method: String, val path: String, val query: Map<String, String>, val body: Map<*, *>?, val token: String?, val userService: String? = null) {
        val attributes: Map<*, *> get() = (body?.get("data") as? Map<*, *>)?.get("attributes") as? Map<*, *> ?: emptyMap<String, Any>()
        val type: String? get() = (body?.get("data") as? Map<*, *>)?.get("type") as? String
        fun text(name: String): String = (attributes[name] as? String)?.takeIf { it.isNotBlank() } ?: throw Failure(422, "1001", "$name is missing")
    }

    private class Answer(val status: Int, val document: Any?)

    private val json = Moshi.Builder().build().adapter(Any::class.java)

    private fun handle(exchange: HttpExchange) {
        val answer = try {
            val raw = exchange.requestBody.readBytes().decodeToString()
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
                .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            val call = Call(exchange.requestMethod, exchange.requestURI.path, query, raw.takeIf { it.isNotBlank() }?.let { json.fromJson(it) as? Map<*, *> }, token,
                exchange.requestHeaders.getFirst("X-User-Service"))
            synchronized(state) { route(call) }
        } catch (failure: Failure) {
            Answer(failure.status, mapOf("errors" to listOf(mapOf("status" to failure.status.toString(), "code" to failure.code, "title" to failure.title))))
        } catch (e: Exception) {
            Answer(500, mapOf("errors" to listOf(mapOf("status" to "500", "code" to "500", "title" to e.toString()))))
        }
        val bytes = answer.document?.let { json.toJson(it).toByteArray() }
        exchange.responseHeaders.add("Content-Type", "application/vnd.api+json")
        exchange.sendResponseHeaders(answer.status, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
        exchange.close()
    }

    private fun route(call: Call): Answer {
        val segments = call.path.trim('/').split('/')
        fun matches(method: String, pattern: String): Boolean {
            val parts = pattern.trim('/').split('/')
            return call.method == method && parts.size == segments.size && parts.indices.all { parts[it].startsWith("{") || parts[it] == segments[it] }
        }
        return when {
            matches("POST", "/api/auth/commands") -> authCommand(call)
            matches("GET", "/api/users/me") -> user(call).let { ok(userResource(it)) }
            matches("GET", "/api/users/me/services") -> user(call).let { u -> ok(state.userServices[u.id].orEmpty().mapNotNull { id -> state.services.find { it.id == id } }.map(::serviceResource)) }
            matches("GET", "/api/services/{id}") -> { user(call); ok(serviceResource(state.services.find { it.id == segments[2] } ?: notFound())) }
            matches("GET", "/api/projects/{code}/configuration") -> { anyone(call); val p = state.projects.find { it.code == segments[2] } ?: notFound(); ok(resource("mobile-project", p.code, p.configuration)) }
            matches("GET", "/api/mobility-options") -> { anyone(call); ok(state.vehicleOptions.map(::vehicleOptionResource) + state.stationOptions.map(::stationOptionResource)) }
            matches("GET", "/api/mobility-options/{id}") -> { anyone(call); mobilityOption(segments[2], call.query["include"].orEmpty().split(',').filter { it.isNotBlank() }) }
            matches("GET", "/api/motorcycles/mine") -> user(call).let { u -> ok(motorcycleResource(state.motorcycles.firstOrNull { it.ownerId == u.id } ?: notFound())) }
            matches("POST", "/api/motorcycles/{id}/commands") -> motorcycleCommand(call, segments[2])
            matches("POST", "/api/motorcycle-confirmation-codes") -> requestPairingCode(call)
            matches("POST", "/api/pair-owners-with-motorcycle") -> pair(call)
            matches("GET", "/api/pois") -> { anyone(call); ok(state.pois.filter { call.userService == null || it.serviceId == call.userService }.map { resource("poi", it.id, mapOf("name" to it.name, "category" to it.category, "latitude" to it.latitude, "longitude" to it.longitude, "address" to it.address,
                "imageUrl" to it.imageUrl, "moreDetails" to it.moreDetails, "url" to it.url, "label" to it.label)) }) }
            matches("GET", "/api/user-notifications") -> notifications(call)
            matches("GET", "/api/user-rfid-card") -> user(call).let { u -> ok(cardResource(state.cards.find { it.userId == u.id } ?: notFound())) }
            matches("POST", "/api/user-rfid-card") -> linkCard(call)
            matches("DELETE", "/api/user-rfid-card/{id}") -> user(call).let { u -> if (!state.cards.removeAll { it.id == segments[2] && it.userId == u.id }) notFound(); Answer(204, null) }
            matches("POST", "/api/user-rfid-card-scan-vehicle") -> user(call).let { u ->
                val vehicleId = call.text("vehicleId")
                if (state.motorcycles.none { vehicleId == it.id || vehicleId == it.vin } && state.vehicles.none { it.id == vehicleId }) notFound()
                val scan = BackendState.CardScan(state.newId("scan"), u.id, vehicleId).also { state.cardScans.add(it) }
                Answer(201, document(scanResource(scan)))
            }
            matches("GET", "/api/user-rfid-card-scan-vehicle/{id}") -> user(call).let { u -> ok(scanResource(state.cardScans.find { it.id == segments[2] && it.userId == u.id } ?: notFound())) }
            matches("POST", "/api/phone-verification-codes") -> { user(call); val phone = call.text("phoneNumber"); state.phoneCodes[phone] = state.newCode().also { println("Phone code for $phone: $it") }; Answer(201, document(resource("phone-verification-codes", state.newId("code"), mapOf("phoneNumber" to phone)))) }
            matches("POST", "/api/phone-verifications") -> verifyPhone(call)
            matches("GET", "/api/bookings/{id}") -> user(call).let { u -> bookingAnswer(state.bookings.find { it.id == segments[2] && it.userId == u.id } ?: notFound()) }
            matches("POST", "/api/bookings/{id}/commands") -> cancelBooking(call, segments[2])
            matches("POST", "/api/vehicles/commands") -> vehicleAccess(call)
            else -> throw Failure(404, "001", "No endpoint ${call.method} ${call.path}")
        }
    }

    // Auth

    private fun authCommand(call: Call): Answer = when (call.type) {
        "sign-in" -> {
            val email = call.text("email"); val password = call.text("password")
            val user = state.users.find { it.email.equals(email, ignoreCase = true) && it.password == password } ?: throw Failure(401, "401", "Wrong email or password")
            val session = state.openSession(user.id)
            Answer(201, document(resource("sign-in", session.refreshToken.take(8), mapOf("accessToken" to session.accessToken, "refreshToken" to session.refreshToken, "userId" to user.id, "email" to user.email))))
        }
        "refresh-token" -> {
            val old = state.sessions.find { it.refreshToken == call.text("refreshToken") } ?: throw Failure(401, "401", "Unknown refresh token")
            state.sessions.remove(old)
            val session = state.openSession(old.userId)
            Answer(201, document(resource("refresh-token", session.refreshToken.take(8), mapOf("accessToken" to session.accessToken, "refreshToken" to session.refreshToken))))
        }
        "anonymous-token" -> {
            val project = state.projects.find { it.code == call.text("projectCode") } ?: notFound()
            val token = state.anonymousTokens.entries.find { it.value == project.code }?.key ?: state.newId("anonymous").also { state.anonymousTokens[it] = project.code }
            Answer(201, document(resource("anonymous-token", token, mapOf("token" to token, "name" to project.name, "projectCode" to project.code))))
        }
        "resend-sign-up-code" -> {
            val user = signUpUser(call)
            state.signUpCodes[user.email.lowercase()] = BackendState.SignUpCode(state.newCode(), System.currentTimeMillis())
                .also { println("Sign-up code for ${user.email} (${user.phoneNumber}): ${it.code}") }
            Answer(201, document(resource("resend-sign-up-code", state.newId("code"), mapOf("email" to user.email))))
        }
        "confirm-sign-up" -> confirmSignUp(call)
        "sign-out" -> { val user = user(call); state.sessions.removeAll { it.userId == user.id && it.accessToken == call.token }; Answer(204, null) }
        else -> throw Failure(422, "1001", "Unknown command ${call.type}")
    }

    /** Codes are sent to the user of the email; 6 wrong codes in total lock it (110), 3 on one code void it (131). */
    private fun signUpUser(call: Call): BackendState.User {
        val user = state.users.find { it.email.equals(call.text("email"), ignoreCase = true) } ?: throw Failure(404, "128", "Unknown email")
        if ((state.signUpWrongAttempts[user.email.lowercase()] ?: 0) >= 6) throw Failure(429, "110", "Too many attempts")
        return user
    }

    private fun confirmSignUp(call: Call): Answer {
        val user = signUpUser(call)
        val key = user.email.lowercase()
        val sent = state.signUpCodes[key] ?: throw Failure(422, "129", "No code was sent")
        if (System.currentTimeMillis() - sent.sentAt > 10 * 60_000L) throw Failure(422, "130", "The code has expired")
        if (sent.code != call.text("code")) {
            sent.wrongAttempts++
            state.signUpWrongAttempts[key] = (state.signUpWrongAttempts[key] ?: 0) + 1
            if (sent.wrongAttempts >= 3) state.signUpCodes.remove(key).also { throw Failure(422, "131", "Too many wrong codes") }
            throw Failure(422, "129", "Wrong code")
        }
        state.signUpCodes.remove(key)
        user.phoneVerified = true
        return Answer(201, document(resource("confirm-sign-up", state.newId("confirmation"), mapOf("email" to user.email))))
    }

    private fun user(call: Call): BackendState.User {
        val session = state.sessions.find { it.accessToken == call.token && it.expiresAt > System.currentTimeMillis() }
            ?: throw Failure(401, "401", "Not signed in or token expired")
        return state.users.first { it.id == session.userId }
    }

    private fun anyone(call: Call) {
        if (call.token == null || !state.anonymousTokens.containsKey(call.token)) user(call)
    }

    // Motorcycles

    private fun motorcycleCommand(call: Call, id: String): Answer {
        val user = user(call)
        val motorcycle = state.motorcycles.find { it.id == id && it.ownerId == user.id } ?: notFound()
        when (call.type) {
            "turn-on-motorcycle-commands" -> { if (motorcycle.turnedOn) conflict("Already on"); motorcycle.turnedOn = true; motorcycle.seatOpen = false }
            "turn-off-motorcycle-commands" -> { if (!motorcycle.turnedOn) conflict("Already off"); motorcycle.turnedOn = false }
            "open-seat-motorcycle-commands" -> { if (motorcycle.seatOpen) conflict("Seat already open"); motorcycle.seatOpen = true }
            else -> throw Failure(422, "1001", "Unknown command ${call.type}")
        }
        motorcycle.lastConnectionTime = Date()
        return Answer(201, document(resource(call.type!!, state.newId("command"), mapOf("status" to "done", "motorcycleId" to motorcycle.id))))
    }

    private fun requestPairingCode(call: Call): Answer {
        user(call)
        val vin = call.text("vin")
        val motorcycle = state.motorcycles.find { it.vin == vin } ?: notFound()
        if (motorcycle.ownerId != null) conflict("Motorcycle already paired")
        val expiresAt = System.currentTimeMillis() + 600_000
        state.confirmationCodes[vin] = state.newCode(digits = 8).also { println("Pairing code for $vin: $it") } to expiresAt
        return Answer(201, document(resource("motorcycle-confirmation-codes", state.newId("code"), mapOf("vin" to vin, "expiresAt" to state.formatDate(Date(expiresAt))))))
    }

    private fun pair(call: Call): Answer {
        val user = user(call)
        val vin = call.text("vin")
        val (code, expiresAt) = state.confirmationCodes[vin] ?: throw Failure(422, "1001", "No code requested")
        if (code != call.text("code") || expiresAt < System.currentTimeMillis()) throw Failure(422, "1001", "Wrong or expired code")
        val motorcycle = state.motorcycles.find { it.vin == vin } ?: notFound()
        state.motorcycles.filter { it.ownerId == user.id }.forEach { it.ownerId = null }
        motorcycle.ownerId = user.id
        state.confirmationCodes.remove(vin)
        return Answer(201, document(resource("pair-owners-with-motorcycle", state.newId("pairing"), mapOf("vin" to vin, "motorcycleId" to motorcycle.id))))
    }

    // Mobility options

    private fun mobilityOption(id: String, include: List<String>): Answer {
        state.vehicleOptions.find { it.id == id }?.let { option ->
            val included = mutableListOf<Map<String, Any?>>()
            if ("vehicle" in include) vehicleResource(option.vehicleType, option.vehicleId)?.let(included::add)
            if ("tariff" in include) state.tariffs.find { it.id == option.tariffId }?.let { included.add(resource("tariffs", it.id, mapOf("name" to it.name, "currency" to it.currency, "fees" to it.fees, "rates" to it.rates))) }
            return ok(vehicleOptionResource(option), included)
        }
        val option = state.stationOptions.find { it.id == id } ?: notFound()
        val included = mutableListOf<Map<String, Any?>>()
        if ("station" in include) state.stations.find { it.id == option.stationId }?.let {
            included.add(resource("station", it.id, mapOf("name" to it.name, "stationType" to it.stationType, "latitude" to it.latitude, "longitude" to it.longitude, "capacity" to it.capacity, "occupancy" to option.optionIds.size, "imageUrl" to "", "address" to it.address)))
        }
        if ("options.vehicle" in include) option.optionIds.mapNotNull { optionId -> state.vehicleOptions.find { it.id == optionId } }.forEach {
            included.add(vehicleOptionResource(it)); vehicleResource(it.vehicleType, it.vehicleId)?.let(included::add)
        }
        return ok(stationOptionResource(option), included)
    }

    private fun vehicleOptionResource(option: BackendState.VehicleOption) = resource(
        "vehicle-options", option.id,
        mapOf("cost" to mapOf("active" to option.active, "pause" to option.pause, "currency" to "EUR"), "energyGauge" to option.energyGauge, "engineType" to option.engineType),
        mapOf("vehicle" to link(option.vehicleType, option.vehicleId), "tariff" to option.tariffId?.let { link("tariffs", it) }).filterValues { it != null },
    )

    private fun vehicleResource(type: String, id: String): Map<String, Any?>? =
        if (type == "motorcycles") state.motorcycles.find { it.id == id }?.let(::motorcycleResource)
        else state.vehicles.find { it.id == id }?.let { resource(it.type, it.id, mapOf("name" to it.name, "model" to it.model)) }

    private fun stationOptionResource(option: BackendState.StationOption) = resource(
        "station-options", option.id, emptyMap(),
        mapOf("station" to link("station", option.stationId), "options" to mapOf("data" to option.optionIds.map { mapOf("type" to "vehicle-options", "id" to it) })),
    )

    // Notifications, cards, phone, bookings

    private fun notifications(call: Call): Answer {
        val user = user(call)
        val number = call.query["page[number]"]?.toIntOrNull() ?: 1
        val size = call.query["page[size]"]?.toIntOrNull() ?: 20
        if (number < 1 || size < 1) throw Failure(422, "1001", "Wrong page")
        val all = state.notifications.filter { it.userId == user.id }.sortedByDescending { it.notifiedOn }
        val page = all.drop((number - 1) * size).take(size).map { resource("user-notification", it.id, mapOf("notificationType" to it.type, "vehicleId" to it.vehicleId, "notifiedOn" to state.formatDate(it.notifiedOn))) }
        return Answer(200, mapOf("data" to page, "meta" to mapOf("total" to all.size)))
    }

    private fun linkCard(call: Call): Answer {
        val user = user(call)
        val number = call.text("cardNumber")
        if (state.cards.any { it.userId == user.id || it.cardNumber == number }) conflict("A card is already linked")
        val card = BackendState.Card(state.newId("card"), user.id, number, Date()).also { state.cards.add(it) }
        return Answer(201, document(cardResource(card)))
    }

    private fun verifyPhone(call: Call): Answer {
        val user = user(call)
        val phone = call.text("phoneNumber")
        if (state.phoneCodes[phone] == null || state.phoneCodes[phone] != call.text("code")) throw Failure(422, "1001", "Wrong code")
        state.phoneCodes.remove(phone)
        user.phoneNumber = phone; user.phoneVerified = true
        return Answer(201, document(resource("phone-verifications", state.newId("verification"), mapOf("phoneNumber" to phone, "verified" to true))))
    }

    private fun bookingAnswer(booking: BackendState.Booking): Answer {
        val vehicle = vehicleResource(booking.vehicleType, booking.vehicleId)
        return ok(resource(
            "bookings", booking.id,
            mapOf("status" to booking.status, "mode" to booking.mode, "reservationStart" to state.formatDate(booking.start), "reservationEnd" to state.formatDate(booking.end), "fields" to emptyList<Any>()),
            mapOf("vehicle" to link(booking.vehicleType, booking.vehicleId), "station" to booking.stationId?.let { link("station", it) }).filterValues { it != null },
        ), listOfNotNull(vehicle))
    }

    /** Access is granted to the vehicle of the user's reserved or active booking, found by its type and model. */
    private fun vehicleAccess(call: Call): Answer {
        val user = user(call)
        if (call.type != "vehicle-access-commands") throw Failure(422, "1001", "Unknown command ${call.type}")
        val vehicleType = call.text("vehicleType"); val model = call.text("model")
        val booking = state.bookings.find { booking ->
            booking.userId == user.id && booking.status in setOf("reserved", "active") && booking.vehicleType == vehicleType &&
                (state.motorcycles.find { it.id == booking.vehicleId }?.model ?: state.vehicles.find { it.id == booking.vehicleId }?.model) == model
        } ?: throw Failure(403, "403", "No booking of a $vehicleType $model")
        booking.vehicleAccessGranted = true
        return Answer(201, document(resource(call.type!!, state.newId("command"), mapOf("status" to "granted", "vehicleId" to booking.vehicleId))))
    }

    private fun cancelBooking(call: Call, id: String): Answer {
        val user = user(call)
        val booking = state.bookings.find { it.id == id && it.userId == user.id } ?: notFound()
        if (call.type != "cancel-booking-commands") throw Failure(422, "1001", "Unknown command ${call.type}")
        if (booking.status != "reserved") conflict("Booking is ${booking.status}")
        booking.status = "cancelled"
        return Answer(201, document(resource("cancel-booking-commands", state.newId("command"), mapOf("bookingId" to id))))
    }

    // Documents

    private fun userResource(user: BackendState.User) = resource("users", user.id, mapOf("email" to user.email, "name" to user.name, "phoneNumber" to user.phoneNumber, "phoneVerified" to user.phoneVerified, "privacyPolicyAccepted" to user.privacyPolicyAccepted))
    private fun serviceResource(service: BackendState.Service) = resource("service", service.id, mapOf("name" to service.name, "type" to service.type, "serviceType" to service.serviceType))
    private fun cardResource(card: BackendState.Card) = resource("user-rfid-card", card.id, mapOf("cardNumber" to card.cardNumber, "linkedOn" to state.formatDate(card.linkedOn)))
    private fun scanResource(scan: BackendState.CardScan) = resource("user-rfid-card-scan-vehicle", scan.id, mapOf("status" to if (scan.cardNumber == null) "pending" else "scanned", "vehicleId" to scan.vehicleId, "cardNumber" to scan.cardNumber))
    private fun motorcycleResource(m: BackendState.Motorcycle) = resource(
        "motorcycles", m.id,
        mapOf("vin" to m.vin, "model" to m.model, "gauge" to m.gauge, "range" to m.range, "odometer" to m.odometer, "co2" to m.co2, "location" to mapOf("latitude" to m.latitude, "longitude" to m.longitude),
            "lastConnectionTime" to state.formatDate(m.lastConnectionTime), "chargingBattery" to m.chargingBattery, "batteryOut" to m.batteryOut, "image" to m.image, "turnedOn" to m.turnedOn, "seatOpen" to m.seatOpen),
    )

    private fun resource(type: String, id: String, attributes: Map<String, Any?>, relationships: Map<String, Any?> = emptyMap()): Map<String, Any?> =
        mapOf("type" to type, "id" to id, "attributes" to attributes) + (if (relationships.isEmpty()) emptyMap() else mapOf("relationships" to relationships))

    private fun link(type: String, id: String) = mapOf("data" to mapOf("type" to type, "id" to id))
    private fun document(data: Any?, included: List<Any> = emptyList()) = if (included.isEmpty()) mapOf("data" to data) else mapOf("data" to data, "included" to included)
    private fun ok(data: Any?, included: List<Any> = emptyList()) = Answer(200, document(data, included))
    private fun notFound(): Nothing = throw Failure(404, "001", "Not found")
    private fun conflict(title: String): Nothing = throw Failure(409, "1000", title)

    companion object {
        /** Starts the stand-in on localhost at port (0: any free port) with the seed data. */
        fun start(port: Int, state: BackendState = BackendState()): BackendStandIn {
            val server = HttpServer.create(InetSocketAddress("localhost", port), 0)
            val backend = BackendStandIn(server, state)
            server.createContext("/") { backend.handle(it) }
            server.start()
            return backend
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val backend = start(args.firstOrNull()?.toInt() ?: 8089)
            println("Backend stand-in listening at ${backend.baseUrl}; sign in as rider@example.com / secret123")
            Thread.currentThread().join()
        }
    }
}
