/*
 * Retrofit contract for bookings: reads one with its relations included, and posts commands such
 * as cancel.
 */
package seat.code.emobility.api.booking

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import seat.code.emobility.api.booking.model.BookingApiModel
import seat.code.emobility.api.booking.model.CancelBookingApiModel

internal interface BookingRetrofitService {
    /**
     * The include query is fixed in the path; only the id is substituted.
     */
    @GET("/api/bookings/{id}?include=vehicle,station,cost,fields")
    fun getBooking(@Path("id") id: String): Call<BookingApiModel>

    @POST("/api/bookings/{id}/commands")
    fun cancel(@Path("id") id: String, @Body command: CancelBookingApiModel): Call<Unit>
}
