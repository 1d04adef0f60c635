/*
 * Keeps a private PoiRepository that is supplied at construction.
 */
package app.auth.persistence

import app.state.PoiRepository

class PoisRepositoryHolder(private val poisRepository: PoiRepository)
