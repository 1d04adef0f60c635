/*
 * Its superType is the OkHttpClient key that RetrofitProvider resolves from the container.
 */
package seat.code.emobility.api.di

import okhttp3.OkHttpClient
import typereference.TypeReference

class RetrofitProviderHttpClientType : TypeReference<OkHttpClient>()
