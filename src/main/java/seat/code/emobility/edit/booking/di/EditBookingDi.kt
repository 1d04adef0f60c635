/*
 * Container for the edit-booking screen: the app module plus a booking repository created anew on
 * every request.
 */
package seat.code.emobility.edit.booking.di

import app.booking.BookingRepository
import app.booking.BookingRepositoryImpl
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider

val editBookingDi = DI {
    extend(app.di.diModule)
    bind<BookingRepository>() with provider { BookingRepositoryImpl(instance()) }
}
