/*
 * Describes a concrete vehicle with identifiers, provider and an optional engine assistant level.
 * It has value equality over all seven properties, a matching hashCode and a string form that
 * lists every field.
 */
package app.auth.request

class Vehicle(
    val vehicleId: String,
    val vehicleType: VehicleType,
    val model: String,
    val licensePlate: String,
    val provider: String,
    val vin: String,
    val engineAssistantLevel: EngineAssistantLevel?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Vehicle) return false

        if (vehicleId != other.vehicleId) return false
        if (vehicleType != other.vehicleType) return false
        if (model != other.model) return false
        if (licensePlate != other.licensePlate) return false
        if (provider != other.provider) return false
        if (vin != other.vin) return false
        // engineAssistantLevel may be null; null equals only null here, and in hashCode it
        // contributes 0.
        if (engineAssistantLevel != other.engineAssistantLevel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = vehicleId.hashCode()
        result = 31 * result + vehicleType.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + licensePlate.hashCode()
        result = 31 * result + provider.hashCode()
        result = 31 * result + vin.hashCode()
        result = 31 * result + (engineAssistantLevel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // licensePlate and vin are printed in full, so any log line containing a Vehicle carries
        // them.
        return "Vehicle(vehicleId=$vehicleId, vehicleType=$vehicleType, model=$model, licensePlate=$licensePlate, provider=$provider, vin=$vin, engineAssistantLevel=$engineAssistantLevel)"
    }
}
