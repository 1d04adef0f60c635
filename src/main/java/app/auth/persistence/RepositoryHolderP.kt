/*
 * Keeps a private BookingRepository that is supplied at construction.
 */
package app.auth.persistence

import app.booking.BookingRepository

class RepositoryHolderP(private val repository: BookingRepository)
