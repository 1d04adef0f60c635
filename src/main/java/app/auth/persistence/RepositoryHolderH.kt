/*
 * Keeps a private BookingRepository that is supplied at construction.
 */
package app.auth.persistence

import app.booking.BookingRepository

class RepositoryHolderH(private val repository: BookingRepository)
