/*
 * Retrofit asks each converter factory for a String converter per parameter type; this one answers
 * only for java.util.Date.
 */
package seat.code.emobility.api.instrumentation.converter

import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Writes Date query and path values as ISO-8601 UTC text, e.g. 2024-05-01T10:00:00.000Z.
 */
class DateQueryConverterFactory : Converter.Factory() {
    override fun stringConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, String>? {
        // An exact class match, so Date subclasses are not handled here; returning null lets
        // Retrofit try its other factories.
        if (type != Date::class.java) return null
        // A new SimpleDateFormat for each value, because that class keeps mutable state and is not
        // thread-safe.
        return Converter<Date, String> { date ->
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(date)
        }
    }
}
