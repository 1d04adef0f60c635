/*
 * Keeps a private MainStateResettable repository that is supplied at construction.
 */
package app.auth.persistence

import app.state.MainStateResettable

class RepositoryHolderX(private val repository: MainStateResettable)
