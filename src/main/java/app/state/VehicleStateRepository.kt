package app.state

/**
 * The vehicle's state; VehicleStateRepositoryImpl reads it from its data source.
 */
interface VehicleStateRepository
