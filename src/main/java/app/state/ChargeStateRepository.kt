package app.state

/**
 * The charge state of the current booking; ChargeStateRepositoryImpl holds it.
 */
interface ChargeStateRepository
