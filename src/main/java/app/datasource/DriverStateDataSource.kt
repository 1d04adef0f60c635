package app.datasource

/**
 * Where the driver's state comes from (DriverStateRepositoryImpl).
 */
interface DriverStateDataSource
