/*
 * Retrofit description of the paged user-notifications endpoint, using JSON:API page[number] and
 * page[size] query names.
 */
package seat.code.emobility.api.notifications

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import seat.code.emobility.api.notifications.model.NotificationApiModel

internal interface NotificationRetrofitService {
    /**
     * The leading slash makes the path absolute, replacing any path in the base URL.
     */
    @GET("/api/user-notifications")
    fun getUserNotifications(
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
    ): Call<List<NotificationApiModel>>
}
