/*
 * Captures okhttp3.Cache as the type argument of a TypeReference subclass.
 */
package seat.code.emobility.api.di

import okhttp3.Cache
import typereference.TypeReference

class HttpCacheType : TypeReference<Cache>()
