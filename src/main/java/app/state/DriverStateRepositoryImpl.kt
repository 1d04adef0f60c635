/*
 * Implements DriverStateRepository, backed by the given driver-state data source.
 */
package app.state

import app.datasource.DriverStateDataSource

class DriverStateRepositoryImpl(
    private val datasource: DriverStateDataSource
) : DriverStateRepository
