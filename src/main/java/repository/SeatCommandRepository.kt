/*
 * Maps each motorcycle command to a JSON:API resource type and posts it synchronously to the
 * motorcycle's command endpoint; send turns the Retrofit outcome into a Result.
 */
package repository

import app.vehicle.ActionState
import jsonapi.Resource
import jsonapi.Type
import result.Result
import result.failure
import result.success
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import seat.code.emobility.api.JsonType

/**
 * Sends the motorcycle commands to the backend. A command the backend refuses, or one that
 * cannot reach it, gives ActionState.Unknown with the cause.
 */
class SeatCommandRepository(retrofit: Retrofit) {
    private val service = retrofit.create(MotorcycleCommandsService::class.java)

    fun turnOn(id: String): Result<ActionState, Unit> = send(id, TurnOnCommand())

    fun turnOff(id: String): Result<ActionState, Unit> = send(id, TurnOffCommand())

    fun openSeat(id: String): Result<ActionState, Unit> = send(id, OpenSeatCommand())

    /**
     * execute blocks the calling thread; any throw, including network and serialization errors, is
     * caught and becomes a failure instead of escaping.
     */
    private fun send(id: String, command: Resource): Result<ActionState, Unit> = try {
        val response = service.send(id, command).execute()
        // A non-2xx answer is wrapped in HttpException, so callers see the status through the same
        // Unknown state.
        if (response.isSuccessful) success(Unit) else failure(ActionState.Unknown(HttpException(response)))
    } catch (error: Throwable) {
        failure(ActionState.Unknown(error))
    }

    internal interface MotorcycleCommandsService {
        @POST("/api/motorcycles/{id}/commands")
        fun send(@Path("id") id: String, @Body command: Resource): Call<Unit>
    }

    /**
     * The command classes carry no attributes; only the annotated type tells the backend which
     * command to run.
     */
    @Type(type = JsonType.MOTORCYCLE_TURN_ON_COMMAND)
    class TurnOnCommand : Resource()

    @Type(type = JsonType.MOTORCYCLE_TURN_OFF_COMMAND)
    class TurnOffCommand : Resource()

    @Type(type = JsonType.MOTORCYCLE_OPEN_SEAT_COMMAND)
    class OpenSeatCommand : Resource()
}
