package app.state

/**
 * The driver's state; DriverStateRepositoryImpl reads it from its data source.
 */
interface DriverStateRepository
