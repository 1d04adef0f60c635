/*
 * Implements VehicleStateRepository, backed by the given vehicle-state data source.
 */
package app.state

import app.datasource.VehicleStateDataSource

class VehicleStateRepositoryImpl(private val dataSource: VehicleStateDataSource) : VehicleStateRepository
