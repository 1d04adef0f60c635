/*
 * Creates the OkHttp response Cache, taking the cache directory from the DI container and the size
 * limit in bytes from the constructor.
 */
package seat.code.emobility.api.di

import okhttp3.Cache
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import java.io.File

internal class HttpCacheProvider(private val cacheSizeInBytes: Long) : (NoArgBindingDI<Any>) -> Cache {
    /**
     * The directory is looked up through HttpCacheProviderFileType's superType with a null tag.
     * Only an untagged File binding matches, and each call builds a new Cache.
     */
    override fun invoke(scope: NoArgBindingDI<Any>): Cache =
        Cache(
            scope.directDI.Instance(
                typeToken(HttpCacheProviderFileType().superType) as JVMTypeToken<File>,
                null
            ),
            cacheSizeInBytes,
        )
}
