package carddata

import app.card.domain.CardLinkError
import app.card.domain.GetRfidCardScannedError
import app.card.domain.UnlinkCardError
import app.cardmodel.LinkCardRequest
import app.cardmodel.LinkedCard
import app.config.requireAppConfig
import app.errors.ClientError
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import result.Result
import seat.code.emobility.api.ErrorCodes
import seat.code.emobility.api.JsonType
import java.io.IOException

/**
 * The user's RFID card at the backend: a scan started at a vehicle, its state, a card linked by
 * number, and unlinking. Calls go through the app's HTTP client (session, project and error
 * interceptors); backend errors arrive as ClientError codes.
 */
class CardLinkDataSource(private val client: OkHttpClient) {

    fun linkScanCard(request: LinkCardRequest): Result<CardLinkError, LinkedCard> = try {
        val scan = post(SCAN_PATH, JsonType.USER_SCAN_RFID_CARD, JSONObject().put("vehicleId", request.vin))
        Result.Success(LinkedCard(scan.getString("id")))
    } catch (e: ClientError) {
        Result.Failure(if (e.code == ErrorCodes.ENTITY_NOT_FOUND || e.code == ErrorCodes.UNPROCESSABLE_ENTITY) CardLinkError.VehicleNotFound else CardLinkError.Unknown)
    } catch (e: IOException) {
        Result.Failure(CardLinkError.NetworkError)
    }

    fun linkCard(cardNumber: String): Result<CardLinkError, Unit> = try {
        post(CARD_PATH, JsonType.USER_RFID_CARD, JSONObject().put("cardNumber", cardNumber))
        Result.Success(Unit)
    } catch (e: ClientError) {
        Result.Failure(if (e.code == ErrorCodes.CONFLICT) CardLinkError.CardAlreadyLinked else CardLinkError.Unknown)
    } catch (e: IOException) {
        Result.Failure(CardLinkError.NetworkError)
    }

    /**
     * The number of the card once one was held to the vehicle; WaitingForCard while the scan is
     * pending.
     */
    fun checkRfidCardScanned(actionId: String): Result<GetRfidCardScannedError, String> = try {
        val scan = get("$SCAN_PATH/$actionId").getJSONObject("attributes")
        if (scan.optString("status") == SCANNED) Result.Success(scan.getString("cardNumber"))
        else Result.Failure(GetRfidCardScannedError.WaitingForCard)
    } catch (e: ClientError) {
        Result.Failure(
            when (e.code) {
                ErrorCodes.WAITING_USER_TO_SCAN_CARD -> GetRfidCardScannedError.WaitingForCard
                ErrorCodes.ENTITY_NOT_FOUND, ErrorCodes.SCAN_CARD_TIMEOUT -> GetRfidCardScannedError.CardNotFound
                UNAUTHORIZED -> GetRfidCardScannedError.UserNotAuthenticated
                else -> GetRfidCardScannedError.GenericError
            }
        )
    } catch (e: IOException) {
        Result.Failure(GetRfidCardScannedError.GenericNetworkError)
    }

    /**
     * Unlinks the card the user has; CardNotFound when there is none.
     */
    fun unlinkCard(): Result<UnlinkCardError, Unit> = try {
        val card = get(CARD_PATH)
        call(request("$CARD_PATH/${card.getString("id")}").delete().build())
        Result.Success(Unit)
    } catch (e: ClientError) {
        Result.Failure(if (e.code == ErrorCodes.ENTITY_NOT_FOUND) UnlinkCardError.CardNotFound else UnlinkCardError.GenericError)
    } catch (e: IOException) {
        Result.Failure(UnlinkCardError.GenericNetworkError)
    }

    private fun get(path: String): JSONObject = call(request(path).get().build())

    private fun post(path: String, type: String, attributes: JSONObject): JSONObject {
        val document = JSONObject().put("data", JSONObject().put("type", type).put("attributes", attributes))
        return call(request(path).post(document.toString().toRequestBody()).build())
    }

    private fun request(path: String) = Request.Builder().url(requireAppConfig().baseUrl.trimEnd('/') + path)

    /**
     * The "data" object of the answer; empty for an answer without a body.
     */
    private fun call(request: Request): JSONObject = client.newCall(request).execute().use { response ->
        val body = response.body?.string().orEmpty()
        if (body.isBlank()) JSONObject() else JSONObject(body).getJSONObject("data")
    }

    private companion object {
        const val CARD_PATH = "/api/user-rfid-card"
        const val SCAN_PATH = "/api/user-rfid-card-scan-vehicle"
        const val SCANNED = "scanned"
        const val UNAUTHORIZED = "401"
    }
}
