/*
 * Its superType is the File key that HttpCacheProvider resolves as the cache directory.
 */
package seat.code.emobility.api.di

import typereference.TypeReference
import java.io.File

class HttpCacheProviderFileType : TypeReference<File>()
