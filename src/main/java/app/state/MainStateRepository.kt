package app.state

/**
 * The driver's main state; MainStateRepositoryImpl holds it.
 */
interface MainStateRepository
