/*
 * Keeps a private MainStateResettable, which is imported here under the alias TripRepository.
 */
package app.auth.persistence

import app.state.MainStateResettable as TripRepository

class RepositoryHolderI(private val repository: TripRepository)
