/*
 * Keeps a private SessionRepository that is supplied at construction.
 */
package app.auth.persistence

import app.repository.SessionRepository

class RepositoryHolderW(private val repository: SessionRepository)
