package seat.code.emobility.api.vehicle.motorcycle

import seat.code.emobility.api.vehicle.motorcycle.model.MotorcycleApiModel

interface MotorcyclesApi {
    /**
     * The signed-in user's motorcycle. Throws TimeoutError, ParseError or another CodedException.
     */
    fun getMine(): MotorcycleApiModel
}
