package app.repository

/**
 * The project's services, kept beside the user's own (UserServiceRepository).
 */
interface UserServiceDataRepository
