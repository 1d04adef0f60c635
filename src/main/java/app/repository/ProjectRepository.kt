package app.repository

/**
 * The user's projects. ProjectRepositoryImpl holds its data source and nothing asks it for more
 * yet.
 */
interface ProjectRepository
