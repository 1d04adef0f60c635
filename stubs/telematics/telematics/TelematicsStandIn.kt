// Stand-in for the telematics backend's device session service (POST session/token).
package telematics

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Opens a session for each device that asks: the device keeps one id per phone identifier and gets
 * a new token (API key) and secret key with every session. `sessions` holds the token in force per
 * device id.
 */
class TelematicsStandIn private constructor(private val server: HttpServer) {
    val baseUrl: String get() = "http://localhost:${server.address.port}/"

    val sessions = ConcurrentHashMap<String, String>()
    private val deviceIds = ConcurrentHashMap<String, String>()
    private val gson = Gson()
    private val random = SecureRandom()

    private fun handle(exchange: HttpExchange) {
        val (status, body) = try {
            if (exchange.requestMethod != "POST" || exchange.requestURI.path != "/session/token") 404 to error("Not found")
            else openSession(gson.fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java))
        } catch (exception: RuntimeException) {
            400 to error(exception.message ?: "Bad request")
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun openSession(request: JsonObject?): Pair<Int, String> {
        val phone = request?.get("phoneUniqueIdentifier")?.takeUnless { it.isJsonNull }?.asString
        if (phone.isNullOrBlank()) return 400 to error("phoneUniqueIdentifier is missing")
        if (request.get("version")?.takeUnless { it.isJsonNull }?.asInt == null) return 400 to error("version is missing")
        val deviceId = deviceIds.getOrPut(phone) { "device-${UUID.randomUUID()}" }
        val token = randomHex(32)
        sessions[deviceId] = token
        val answer = JsonObject().apply {
            addProperty("version", request.get("version").asInt)
            addProperty("accountId", "account-$deviceId")
            addProperty("clientDeviceId", deviceId)
            addProperty("seed", randomHex(16))
            add("clearTextMessage", JsonObject().apply {
                addProperty("secretKey", randomHex(32))
                addProperty("apiKey", token)
                addProperty("url", baseUrl)
            })
        }
        return 201 to answer.toString()
    }

    private fun randomHex(bytes: Int) = ByteArray(bytes).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    private fun error(message: String) = JsonObject().apply { addProperty("error", message) }.toString()

    fun stop() = server.stop(0)

    companion object {
        fun start(port: Int): TelematicsStandIn {
            val server = HttpServer.create(InetSocketAddress("localhost", port), 0)
            return TelematicsStandIn(server).also { standIn ->
                server.createContext("/") { standIn.handle(it) }
                server.start()
            }
        }
    }
}
