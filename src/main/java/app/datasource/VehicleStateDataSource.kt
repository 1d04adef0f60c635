package app.datasource

/**
 * Where the vehicle's state comes from (VehicleStateRepositoryImpl).
 */
interface VehicleStateDataSource
