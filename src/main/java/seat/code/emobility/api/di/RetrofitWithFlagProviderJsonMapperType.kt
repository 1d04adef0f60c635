/*
 * Its superType is the Moshi key that RetrofitWithFlagProvider resolves from the container.
 */
package seat.code.emobility.api.di

import com.squareup.moshi.Moshi
import typereference.TypeReference

class RetrofitWithFlagProviderJsonMapperType : TypeReference<Moshi>()
