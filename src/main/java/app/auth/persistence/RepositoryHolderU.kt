/*
 * Keeps a private ServiceRepository that is supplied at construction.
 */
package app.auth.persistence

import app.repository.ServiceRepository

class RepositoryHolderU(private val repository: ServiceRepository)
